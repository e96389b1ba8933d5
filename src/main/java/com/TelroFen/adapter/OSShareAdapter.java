/*
 * Renders a list of shares with avatar, name, text, time, a picture strip, inline replies and an
 * upvote toggle. getView fills a recycled ViewHolder from the Share at each position and rebuilds
 * the picture and reply children on every bind. The upvote display merges the share's own fields
 * with per-share entries cached in DataStore under tag, so a cached vote changes the shown count
 * and state. The current user's replies get a long-press that opens a delete popup. Pictures open
 * PhotoPreviewActivity through listeners that call back into this adapter.
 */
package com.TelroFen.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.CytaRa.activity.PhotoPreviewActivity;
import com.CytaRa.model.PhotoModel;
import com.CytaRa.util.CommonUtils;
import com.Roundedimageview.CircleImageView;
import com.AlroRio.GetUserInfoForNew;
import com.Utils.ImageLoderUtil;
import com.Utils.TimeFormatUtils;
import com.Utils.ZZSpannableFactory;
import com.Mivozo.MicroShare.ShareUpVoteEntity;
import com.Mivozo.service.ShelfCityService;
import com.jg.weixue.R;
import com.jg.weixue.model.DataStore;
import com.jg.weixue.model.Picture;
import com.jg.weixue.model.Share;
import com.jg.weixue.model.ShareReply;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OSShareAdapter extends BaseAdapter {

	/**
	 * Mutated in place by setmShares and appendShares; getShareList returns this same instance.
	 */
	List<Share> shares;

	private LayoutInflater inflater;

	private ImageLoader imageLoader;

	private DisplayImageOptions options;

	/**
	 * Reassigned for each single-picture share, so it refers only to the most recently built one.
	 */
	private ImageView singlePicView;

	/**
	 * Shared by show-more and the reply area, and each such view carries its list position as its
	 * tag.
	 */
	private View.OnClickListener itemClickListener;

	Context mContext;

	/**
	 * True shows show-more; it also hides the comment layout when a share has no replies.
	 */
	private boolean isOwnerView = false;

	ShelfCityService service;

	private int pageSize = 11;
	/**
	 * Key into DataStore's share table for cached upvotes; until setLabelTag runs it is null.
	 */
	String tag;
	/**
	 * Holds the latest popup; each showDeleteReplyPopup call replaces it.
	 */
	PopupWindow deletePopup;

	/**
	 * A ReplyDeleteHandler built with this adapter, held for the adapter's lifetime.
	 */
	Handler handler = new ReplyDeleteHandler(this);

	public void setClickListener(View.OnClickListener listener) {
		this.itemClickListener = listener;
	}

	public void setLabelTag(String tag) {
		this.tag = tag;
	}

	public OSShareAdapter(List<Share> shares, Context mContext,
			boolean isownnerview) {
		super();
		this.shares = shares;
		this.mContext = mContext;
		inflater = LayoutInflater.from(mContext);
		imageLoader = ImageLoader.getInstance();
		options = ImageLoderUtil.getImageOptions();
		service = new ShelfCityService();
		this.isOwnerView = isownnerview;

	}

	/**
	 * Replaces the contents instead of the reference, so holders of getShareList see the new data;
	 * both branches add the whole list.
	 */
	public void setmShares(List<Share> list) {
		if (!shares.isEmpty()) {
			shares.clear();
			shares.addAll(list);
		} else {
			shares.addAll(list);
		}
		notifyDataSetChanged();
	}

	/**
	 * A null list is replaced by a new copy of the incoming items; otherwise they are appended.
	 */
	public void appendShares(List<Share> list) {
		if (shares == null)
			shares = new ArrayList<Share>(list);
		else
			shares.addAll(list);
		notifyDataSetChanged();
	}

	/**
	 * Adds num to the share's review count, e.g. 4 with num -1 gives 3; a position at or past the
	 * end does nothing.
	 */
	public void upDateShareList(int postion, int num) {
		if (shares.size() > postion) {
			Share share = shares.get(postion);
			share.setSubShareReviewCount(share.getSubShareReviewCount() + num);
			notifyDataSetChanged();
		}
	}

	public List<Share> getShareList() {
		return shares;
	}

	@Override
	public int getCount() {
		return shares.size();
	}

	@Override
	public Object getItem(int position) {
		return shares.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Position doubles as the id, so ids are not tied to share identity.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Views are looked up once per inflated row and reused through the tag on recycled rows.
		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.activity_our_school_share_item, parent, false);
			holder = new ViewHolder();
			holder.avatarImg = (CircleImageView) convertView
					.findViewById(R.id.share_user_thumb_img);
			holder.userName = (TextView) convertView
					.findViewById(R.id.user_name);
			holder.shareContent = (TextView) convertView
					.findViewById(R.id.share_content);
			holder.showMoreText = (TextView) convertView
					.findViewById(R.id.showmore_content);
			holder.picsLayout = (LinearLayout) convertView
					.findViewById(R.id.pics);
			holder.shareDate = (TextView) convertView
					.findViewById(R.id.share_date);
			holder.answerNum = (TextView) convertView
					.findViewById(R.id.answer_num);
			holder.answerShareLayout = (LinearLayout) convertView
					.findViewById(R.id.answer_share_layout);
			holder.answerShareButton = (ImageButton) convertView
					.findViewById(R.id.answer_share_img);
			holder.moreButton = (ImageButton) convertView
					.findViewById(R.id.threesmll);
			holder.answersLayout = (LinearLayout) convertView
					.findViewById(R.id.answers);
			holder.commentLayout = (LinearLayout) convertView
					.findViewById(R.id.activity_our_school_comment_layout);
			holder.upvoteLayout = (LinearLayout) convertView
					.findViewById(R.id.share_upvote_layout);
			holder.upvoteCheck = (RadioButton) convertView
					.findViewById(R.id.share_ok_img);

			holder.upvoteText = (TextView) convertView
					.findViewById(R.id.share_ok_txt);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final Share s = shares.get(position);

		String shareupvote = s.getUpvote();//赞的人数
		String shareisupvote = s.getShareisupvote(); // 判断用户是否点赞
		// An empty count is normalized to "0", so the parseInt calls below always get digits from
		// this branch.
		if (!TextUtils.isEmpty(shareupvote)) {
			holder.upvoteText.setText(shareupvote);
		}else{
			holder.upvoteText.setText("0");
			shareupvote = "0";
		}

		holder.upvoteCheck
				.setOnCheckedChangeListener(new UpvoteCheckListener(
						this, s, holder));

		// Cached vote entries exist only for tags in DataStore's table; otherwise the share's own
		// flag alone decides.
		if (DataStore.getInstance().getShareHashTable().containsKey(tag)) {
			ShareUpVoteEntity entity = (ShareUpVoteEntity) DataStore
					.getInstance().getShareHash(tag).get(s.getId());
			if (entity != null) {
				boolean o = entity.isUpVote();
				if (!TextUtils.isEmpty(shareisupvote)) {
					// The share already says upvoted, so its count is shown unchanged.
					if (shareisupvote.equals("1")) {
						holder.upvoteCheck.setChecked(true);
						holder.upvoteText.setText(shareupvote);
						holder.upvoteText.setTextColor(mContext.getResources()
								.getColor(R.color.public_zan));
					} else {
						// The share says not upvoted but the cache holds a vote, so the count is
						// shown one higher, e.g. "7" shows as 8.
						if (o) {
							int upvote = Integer.parseInt(shareupvote);
							++upvote;
							holder.upvoteText.setText(upvote + "");
							holder.upvoteText.setTextColor(mContext
									.getResources()
									.getColor(R.color.public_zan));
							holder.upvoteCheck.setChecked(true);
						} else {
							holder.upvoteText.setTextColor(mContext
									.getResources().getColor(R.color.bf));
							holder.upvoteCheck.setChecked(false);
							holder.upvoteText.setText(shareupvote);
						}

					}
				} else {
					// Same rule when the share has no upvote flag: a cached vote adds one to the
					// count.
					if (o) {
						holder.upvoteText.setText((Integer.parseInt(shareupvote) + 1) + "");
						holder.upvoteCheck.setChecked(true);
						holder.upvoteText.setTextColor(mContext
								.getResources().getColor(R.color.public_zan));
					} else {
						holder.upvoteCheck.setChecked(false);
						holder.upvoteText.setText(shareupvote);
						holder.upvoteText.setTextColor(mContext
								.getResources().getColor(R.color.bf));
					}
				}
			} else {
				// With no cached entry, only the flag "1" checks the box and uses the upvote
				// colour; anything else, null included, shows it unchecked.
				holder.upvoteCheck.setChecked("1".equals(shareisupvote));
				holder.upvoteText.setText(shareupvote);
				holder.upvoteText.setTextColor(mContext.getResources().getColor(
						"1".equals(shareisupvote) ? R.color.public_zan : R.color.bf));
			}
		} else {
			holder.upvoteCheck.setChecked("1".equals(shareisupvote));
			holder.upvoteText.setText(shareupvote);
			holder.upvoteText.setTextColor(mContext.getResources().getColor(
					"1".equals(shareisupvote) ? R.color.public_zan : R.color.bf));
		}

		holder.avatarImg.setOnClickListener(new OpenAddressBookListener(this,
				s));

		String userImg = s.getShareByUserNameUrl();
		if (TextUtils.isEmpty(userImg)) {
			// An empty avatar URL falls back to a drawable URI that the image loader resolves.
			userImg = "drawable://2130837677";
		}
		imageLoader.displayImage(userImg, holder.avatarImg, options);
		if (!TextUtils.isEmpty(s.getShareByUserName())) {
			holder.userName.setText(s.getShareByUserName());
		} else {
			holder.userName.setText("匿名用户");
		}
		holder.shareContent.setText(s.getShareContent() + "");

		if (!TextUtils.isEmpty(s.getCreateTime())) {
			String formatTime = TimeFormatUtils
					.getFormatTimeHour(s.getCreateTime());
			holder.shareDate.setText(formatTime);
		} else {
			holder.shareDate.setText("");
		}

		// Both views carry the position as tag for itemClickListener to find the share.
		holder.showMoreText.setTag(position);
		holder.showMoreText.setOnClickListener(itemClickListener);
		holder.answerShareLayout.setTag(position);
		holder.answerShareLayout.setOnClickListener(itemClickListener);
		// Recycled rows still hold children from their previous share, so they are cleared before
		// new pictures are added.
		holder.picsLayout.removeAllViews();

		List<Picture> pics = s.getSharePictures();
		if (pics != null && pics.size() > 0) {
			addPictures(holder.picsLayout, pics, s.getId());
		} else {
			holder.picsLayout.removeAllViews();
		}
		holder.answersLayout.removeAllViews();
		List<ShareReply> replys = s.getReviewcontent();
		if (replys != null && replys.size() > 0) {
			for (int i = 0; i < replys.size(); i++) {
				final ShareReply reply = replys.get(i);
				final int pos = i;
				// Author name with a colon and reply text become two spans styled by
				// ShareReply.styles.
				String reviewContent[] = {
						reply.getShareByUserName() + ":",
						reply.getShareContent() };
				TextView t = new TextView(mContext, null);
				t.setLayoutParams(new LinearLayout.LayoutParams(
						LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
				t.setBackgroundResource(R.drawable.btn_selector_share_reply_item);
				t.setPadding(10, 10, 10, 10);
				t.setText(ZZSpannableFactory.createSpannableStringFromFactory(
						mContext, reviewContent, ShareReply.styles));
				// Only replies whose customer id matches the current user get long-press delete,
				// which receives the share position and reply index.
				if (!TextUtils.isEmpty(reply.getCustomerid())) {
					if (reply.getCustomerid().equals(
							GetUserInfoForNew.getUserId())) { // 判断是否当前用户的回复
						t.setOnLongClickListener(new ReplyLongClickListener(
								this, reply, position, pos, t));
					}

				}
				holder.answersLayout.addView(t);
			}
			holder.answerNum.setText("" + s.getSubShareReviewCount());
			if (replys.size() < 1) {
				holder.moreButton.setVisibility(View.GONE);
				if (isOwnerView) {
					holder.commentLayout.setVisibility(View.GONE);
				} else {
					holder.commentLayout.setVisibility(View.VISIBLE);
				}
			} else {
				// With at least one reply, the more button shows and the comment layout hides.
				holder.moreButton.setVisibility(View.VISIBLE);
				holder.commentLayout.setVisibility(View.GONE);
			}
		} else {
			// With no replies the count reads 0 and the comment layout shows only outside the
			// owner view.
			holder.answerNum.setText("0");
			holder.moreButton.setVisibility(View.GONE);
			if (isOwnerView) {
				holder.commentLayout.setVisibility(View.GONE);
			} else {
				holder.commentLayout.setVisibility(View.VISIBLE);
			}
		}
		if (isOwnerView) {
			holder.showMoreText.setVisibility(View.VISIBLE);
		} else {
			holder.showMoreText.setVisibility(View.GONE);
		}

		return convertView;
	}

	/**
	 * Builds a popup with one delete action wired to DeleteReplyListener with the share position
	 * and reply index. It is shown at the horizontal centre of parent and 45 pixels above parent's
	 * top. For example, parent at (100, 800) and 300 wide gives (250, 755).
	 */
	final void showDeleteReplyPopup(View parent, ShareReply reply,
			int sharePosition, int pos, TextView t) {
		View view = View
				.inflate(mContext, R.layout.share_delete_comment_layout, null);
		View deleteReply = view
				.findViewById(R.id.tv_share_delete_comment);
		deleteReply.setOnClickListener(new DeleteReplyListener(this, reply,
				sharePosition, pos, t));
		deletePopup = new PopupWindow(view, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		// 设置点击弹窗外隐藏自身
		deletePopup.setBackgroundDrawable(new ColorDrawable(0));
		deletePopup.setOutsideTouchable(true);
		deletePopup.setTouchable(true);
		deletePopup.setFocusable(true);
		int location[] = new int[2];
		parent.getLocationOnScreen(location);
		deletePopup.showAtLocation(parent, Gravity.NO_GRAVITY,
				location[0] + parent.getMeasuredWidth() / 2, location[1] - 45);
		// The listener gets this adapter, so it can act on the popup's dismissal.
		deletePopup.setOnDismissListener(new PopupDismissListener(this));
	}

	class ViewHolder {
		CircleImageView avatarImg;
		TextView userName;
		TextView shareContent;
		TextView showMoreText;
		TextView shareDate;
		TextView answerNum;
		LinearLayout answerShareLayout;
		ImageButton answerShareButton;
		ImageButton moreButton;
		LinearLayout answersLayout;// 回答列表
		LinearLayout picsLayout;
		LinearLayout commentLayout;
		LinearLayout upvoteLayout;//点赞按钮的layout id
		RadioButton upvoteCheck;// 是否赞
		TextView upvoteText;// 赞了文字
	}

	/**
	 * One picture gets a wrap-content view with 20-pixel right and bottom margins. Several get
	 * 200x200 FIT_XY views that each carry their index. An empty or null list adds nothing.
	 */
	private void addPictures(LinearLayout container,
			final List<Picture> pictures, String shareId) {

		if (pictures == null || pictures.size() == 0) {
			return;
		}
		if (pictures.size() == 1) {

			singlePicView = new ImageView(mContext, null);
			LinearLayout.LayoutParams ivLp = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			ivLp.setMargins(0, 0, 20, 20);
			singlePicView.setLayoutParams(ivLp);
			container.addView(singlePicView);
			imageLoader.displayImage(pictures.get(0).getDefaultPicture(),
					singlePicView, options);
			singlePicView.setOnClickListener(new ShareListClickListener(this,
					pictures, shareId));

		} else {
			int position = 0;
			LinearLayout.LayoutParams distanceLp = new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			distanceLp.setMargins(0, 0, 0, 0);
			// In the multi-picture case the container's own params become match-parent width with
			// zero margins.
			container.setLayoutParams(distanceLp);
			// Setup layout for pics
			LinearLayout.LayoutParams ivLp = new LinearLayout.LayoutParams(200,
					200);
			ivLp.setMargins(0, 0, 5, 10);

			for (Picture p : pictures) {
				ImageView pic = new ImageView(mContext, null);
				pic.setScaleType(ImageView.ScaleType.FIT_XY);
				pic.setLayoutParams(ivLp);
				container.addView(pic);
				imageLoader.displayImage(p.getDefaultPicture(), pic, options);
				// The picture index goes with the click, so the preview can open at the tapped
				// picture.
				pic.setOnClickListener(new SharePositionClickListener(this,
						position, pictures, shareId));
				position++;
			}
		}

	}

	/**
	 * Fills the preview from each Picture's getPicture, not the getDefaultPicture the list shows,
	 * and passes pos to CommonUtils.launchActivity; mContext must be an Activity for the cast.
	 */
	void openPhotoPreview(int pos, List<Picture> pcitures, String shareId) {
		List<PhotoModel> photos = new ArrayList<PhotoModel>();

		for (int i = 0; i < pcitures.size(); i++) {
			Picture p = pcitures.get(i);
			PhotoModel photoModel = new PhotoModel();
			photoModel.setOriginalPath(p.getPicture());
			photos.add(photoModel);
		}
		Bundle bundle = new Bundle();
		// ArrayList implements Serializable, so this cast holds for the list built above.
		bundle.putSerializable("photos", (Serializable) photos);
		bundle.putBoolean("isShow", false);
		bundle.putString("share", "share");
		bundle.putString("Quaviren", "1");
		bundle.putString("QuavirenId", shareId);
		CommonUtils.launchActivity((Activity) mContext,
				PhotoPreviewActivity.class, bundle, pos);
	}

}
