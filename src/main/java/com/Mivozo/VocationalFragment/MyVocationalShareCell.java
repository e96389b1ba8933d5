/*
 * Builds one list row for a Share. It inflates the row layout into itself, binds the avatar, the
 * text and a reformatted creation time, then adds one image view per picture. Tapping a picture
 * passes the picture list to a click listener, and tapping the row opens the detail screen for a
 * result. All binding happens once in the constructor, so a cell only ever shows the Share it was
 * built with.
 */
package com.Mivozo.VocationalFragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.TelroFen.activity.OSShareDetailActivity;
import com.Utils.ImageLoderUtil;
import com.XUtils.ViewUtils;
import com.XUtils.view.annotation.ViewInject;
import com.XUtils.view.annotation.event.OnClick;
import com.Mivozo.service.ShelfCityService;
import com.jg.weixue.R;
import com.jg.weixue.model.Picture;
import com.jg.weixue.model.Share;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class MyVocationalShareCell extends FrameLayout {

	private Share mShare;
	Context mContext;
	@ViewInject(R.id.share_user_thumb_img)
	private ImageView shareUserThumbImg;
	@ViewInject(R.id.share_content)
	private TextView shareContentView;
	@ViewInject(R.id.pics)
	private LinearLayout picturesLayout;

	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;
	@ViewInject(R.id.share_date)
	private TextView shareDateView;

	private ImageView bigPicView;
	private ShelfCityService shelfCityService;
	/**
	 * VocationMyShareActivity, whose context these cells get from its adapter, compares its
	 * results against the same 112.
	 */
	private int requestCode = 112;

	private FrameLayout itemView;

	public MyVocationalShareCell(Context context, AttributeSet attrs, Share share) {
		super(context, attrs);
		this.mContext = context;
		this.mShare = share;
		// Inflating with this cell as root attaches the layout and returns the cell itself, so the
		// cast holds and injection can fill the @ViewInject fields.
		itemView = (FrameLayout) LayoutInflater.from(mContext)
				.inflate(R.layout.myshare_tablecell, this);
		ViewUtils.inject(itemView);
		this.imageLoader = ImageLoader.getInstance();
		this.displayOptions = ImageLoderUtil.getImageOptions();
		shelfCityService = new ShelfCityService();
		this.bigPicView = (ImageView) this.findViewById(R.id.bigpic);

		// init reads mShare and the injected views, so it has to come last.
		init();

	}

	private void init() {
		if (!TextUtils.isEmpty(mShare.getShareByUserNameUrl())) {
			this.imageLoader.displayImage(mShare.getShareByUserNameUrl(),
					shareUserThumbImg, displayOptions);
		}

		if (!TextUtils.isEmpty(mShare.getShareContent())) {
			this.shareContentView.setText(mShare.getShareContent());
		}
		// Only timestamps containing AM or PM are shown; any other format leaves the date view
		// blank.
		if (!TextUtils.isEmpty(mShare.getCreateTime())) {
			String shareDate = mShare.getCreateTime();
			if (shareDate.toUpperCase().contains("AM")) {
				// AM times show their first 16 characters, with hour 12 (midnight) as 00.
				this.shareDateView.setText(shareDate.substring(0, 16).replace(" 12:", " 00:"));
			} else if (shareDate.toUpperCase().contains("PM")) {
				// For PM the first ten characters are the date and characters 11 to 18 the time.
				// The hour is characters 11 and 12 moved to the 24-hour clock and the minutes are
				// characters 14 and 15, so a time part "03:45:00" becomes "15:45".
				String shareDate1 = shareDate.substring(0, 10);
				String shareDate2 = shareDate.substring(12, 19);
				String time = shareDate1
						+ " "
						+ (Integer.parseInt(shareDate.substring(11, 13).trim()) % 12 + 12)
						+ ":" + shareDate2.substring(2, 4);

				this.shareDateView.setText(time);
			}
		}

		loadPictures();
	}

	private void loadPictures() {

		List<Picture> pictures = mShare.getSharePictures();
		LinearLayout.LayoutParams params = null;
		// With a null or empty picture list the strip stays empty.
		if (pictures == null || pictures.size() == 0)
			return;

		// A single picture keeps its natural size with 20 px margins, loads the default picture
		// URL, and its listener gets the whole list.
		if (pictures.size() == 1) {
			ImageView imageView = new ImageView(mContext, null);
			params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);

			params.setMargins(20, 20, 20, 20);
			imageView.setLayoutParams(params);
			this.picturesLayout.addView(imageView);

			this.imageLoader.displayImage(pictures.get(0).getDefaultPicture(),
					imageView);
			imageView
					.setOnClickListener(new ShareCellPhotoListClickListener(this,
							pictures));

		} else {
			// With several pictures the strip fills the width with a 20 px left margin. Each
			// picture becomes a 200 by 200 px thumbnail stretched to fit, and all thumbnails share
			// one params object.
			params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			params.setMargins(20, 0, 0, 0);
			picturesLayout.setLayoutParams(params);

			LinearLayout.LayoutParams pictureParams = new LinearLayout.LayoutParams(
					200, 200);
			pictureParams.setMargins(0, 5, 5, 5);
			int index = 0;
			for (Picture picture : pictures) {
				ImageView imageView = new ImageView(mContext, null);
				imageView.setScaleType(ImageView.ScaleType.FIT_XY);
				imageView.setLayoutParams(pictureParams);
				this.picturesLayout.addView(imageView);

				this.imageLoader.displayImage(picture.getPicture(), imageView);

				// Each listener gets its picture's position, so three pictures pass indexes 0, 1
				// and 2.
				imageView
						.setOnClickListener(new ShareCellPhotoIndexClickListener(this,
								pictures, index));
				index++;
			}

		}
	}

	/**
	 * The Share travels as a Serializable extra under "Share" with tag "-1". The context must be
	 * an Activity for the cast, and the result returns there with request code 112.
	 */
	@OnClick(R.id.all_rl)
	public void onClick(View v) {
		Intent intent = new Intent(this.mContext, OSShareDetailActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("Share", mShare);
		intent.putExtras(bundle);
		intent.putExtra("tag", "-1");
		((Activity) this.mContext).startActivityForResult(intent, requestCode);
	}

}
