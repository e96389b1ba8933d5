/*
 * Abstract row for a Share with replies. The constructor inflates activity_our_school_share_item
 * into this RelativeLayout and looks up each child by id. It then fills in the avatar, name,
 * content, a 24-hour timestamp and the thumbnails. Taps go to separate listener classes that
 * receive this cell. The public and protected fields are left visible to those listeners and to
 * subclasses. init runs inside this constructor, before any subclass constructor body, so subclass
 * fields are still unset while the row is filled.
 */
package com.Mivozo.MicroShare;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.Mivozo.service.ShelfCityService;
import com.jg.weixue.R;
import com.jg.weixue.model.Picture;
import com.jg.weixue.model.Share;
import com.jg.weixue.model.ShareReply;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public abstract class ShareCell extends RelativeLayout{

	private ImageView userThumbImage;
	private TextView userNameText;
	private TextView contentText;
	private TextView showMoreText;
	private LinearLayout picsLayout;
	private TextView dateText;
	protected TextView answerNum;

	private ImageView singlePicView;

	protected int pageNum = 1;
	private ImageButton answerButton;
	protected LinearLayout replysLayout;
	public List<ShareReply> tempReplys;// 用来存储回复
	public int replayNum = 0;// 用来存储回复的数目
	AddShareReplyCallBack replyCallback;

	private TextView enterDetailText;
	public Context mContext;
	private RelativeLayout rootView;
	public Share mShare;

	private ImageLoader imageLoader;

	public ShelfCityService service;

	protected ImageView bigPic;
	protected ImageView smallthree;

	public int getReplayNum() {
		return replayNum;
	}

	public void setReplayNum(int replayNum) {
		this.replayNum = replayNum;
		// Updates the count and the label together; for 3 the label reads "3人回答 | ". answerNum is
		// already bound, because the constructor always runs initViews first.
		answerNum.setText(replayNum + "人回答" + " | ");
	}

	public ShareCell(Context context, AttributeSet atts, final Share share, AddShareReplyCallBack replyCallback) {
		super(context, atts);
		this.replyCallback = replyCallback; 
		mContext = context;
		rootView = (RelativeLayout) LayoutInflater.from(mContext).inflate(
				R.layout.activity_our_school_share_item, this);
		mShare = share;
		imageLoader = ImageLoader.getInstance();
		service = new ShelfCityService();
		bigPic = (ImageView)findViewById(R.id.bigpic);
		smallthree = (ImageView)this.findViewById(R.id.threesmll);
		init();
	}

	private void init() {
		// initViews must come first, since every view field used below is null until it looks them
		// up.
		initViews();

		// Loaded with no empty check, unlike the name and content below.
		imageLoader.displayImage(mShare.getShareByUserNameUrl(),
				userThumbImage);
		if (!TextUtils.isEmpty(mShare.getShareByUserName())) {
			userNameText.setText(mShare.getShareByUserName());
		} else {
			// A blank name shows the fixed anonymous label.
			userNameText.setText("匿名用户");
		}


		if (!TextUtils.isEmpty(mShare.getShareContent())) {
			contentText.setText(mShare.getShareContent());
		}
		if (!TextUtils.isEmpty(mShare.getCreateTime())) {
			String dateTimeStr = mShare.getCreateTime();

			// Same parsing as MyShareCell. AM keeps the first 16 characters, with hour 12 as 00.
			// PM reads the two hour digits at 11–12 and the minutes at 14–15, then adds 12 unless
			// the hour is 12, so " 03:25:00 PM" after a 10-character date becomes " 15:25". With
			// neither marker the date view stays unset.
			// The string must be long enough for these substrings.
			if (dateTimeStr.toUpperCase().contains("AM")) {
				String newDateTime = dateTimeStr.substring(0, 16).replace(" 12:", " 00:");
				dateText.setText(newDateTime);
			} else if (dateTimeStr.toUpperCase().contains("PM")) {
				String dateStr = dateTimeStr.substring(0, 10);
				String timeStr = dateTimeStr.substring(12, 19);
				String hoursStr = dateTimeStr.substring(11, 13);
				String minutesStr = timeStr.substring(2, 4);
				int hours = Integer.parseInt(hoursStr) % 12 + 12;
				String newDateTime = dateStr + " " + hours + ":" + minutesStr;
				dateText.setText(newDateTime);
			}
		}

		showPictures();

	}

	private void initViews() {
		userThumbImage = (ImageView) this.findViewById(R.id.share_user_thumb_img);
		userNameText = (TextView) this.findViewById(R.id.user_name);
		contentText = (TextView) this.findViewById(R.id.share_content);
		showMoreText = (TextView) this.findViewById(R.id.showmore_content);
		showMoreText.setOnClickListener(new ShareCellDetailClickListener(this));
		picsLayout = (LinearLayout) this.findViewById(R.id.pics);
		dateText = (TextView) this.findViewById(R.id.share_date);
		answerNum = (TextView) this.findViewById(R.id.answer_num);
		answerButton = (ImageButton) this.findViewById(R.id.answer_share_img);
		answerButton.setOnClickListener(new ShareCellReplyClickListener(this));
		replysLayout = (LinearLayout) this.findViewById(R.id.answers);
		enterDetailText = (TextView) this.findViewById(R.id.enterDetailRely);
	}

	private void showPictures() {
		List<Picture> pictures = mShare.getSharePictures();
		if (pictures == null || pictures.size() == 0) {
			return;
		}
		if (pictures.size() == 1) {
			
			// Unlike the multi-picture views, this one is kept in a field, so it stays reachable
			// after showPictures returns.
			singlePicView = new ImageView(mContext, null);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.setMargins(0, 0, 20, 20);
			singlePicView.setLayoutParams(layoutParams);
			picsLayout.addView(singlePicView);
			imageLoader.displayImage(pictures.get(0).getDefaultPicture(),
					singlePicView);
			final List<Picture> urlString = pictures;
			// This listener gets the cell and the whole list but no index.
			singlePicView.setOnClickListener(new ShareCellPhotoClickListener(this, urlString));
			} else {
			// 设置picsLayout的布局，包括margin值的设定
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.setMargins(0, 0, 0, 0);
			// Resets the strip to full width with no margins for the multi-picture layout.
			picsLayout.setLayoutParams(layoutParams);
			LinearLayout.LayoutParams imgParam = new LinearLayout.LayoutParams(200, 200);
			// This one params object is shared by all thumbnails, so each is 200x200 with a 5px
			// right and 10px bottom gap.
			imgParam.setMargins(0, 0, 5, 10);
			int i = 0;
			for (Picture pic : pictures) {

				ImageView img = new ImageView(mContext, null);
				img.setScaleType(ImageView.ScaleType.FIT_XY);
				img.setLayoutParams(imgParam);
				picsLayout.addView(img);
				imageLoader.displayImage(pic.getPicture(), img);
				final int index = i;
				final List<Picture> urlString = pictures;
				// Each listener holds its own fixed index, so with four pictures they carry 0 to 3
				// along with the full list.
				img.setOnClickListener(new ShareCellIndexPhotoClickListener(this, urlString, index));
				
				i++;
			}
		}

	}

	/**
	 * Package-private and abstract, so only subclasses in this package can implement it. The new
	 * replies arrive as a list.
	 */
	abstract void onLoadMoreReplyFinish(List<ShareReply> newReplys);

	

}
