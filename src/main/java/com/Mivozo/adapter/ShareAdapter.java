/*
 * Binds share posts to list rows: avatar, author name, time, text, product name, comment count and
 * an optional grid of pictures. The officeTag flag, set through setOfficeTag, switches getView
 * between two sets of fields and two avatar listeners, ShareUserClickListener and
 * ShareCustomerClickListener. Picture taps in the grid go to a ShareItemClickListener built with
 * this adapter and that post's pictures. showPhotos turns a picture list and a tapped position
 * into PhotoModel objects and opens PhotoPreviewActivity through CommonUtils.launchActivity.
 */
package com.Mivozo.adapter;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.CytaRa.activity.PhotoPreviewActivity;
import com.CytaRa.model.PhotoModel;
import com.CytaRa.util.CommonUtils;
import com.Login.MyApplication;
import com.Utils.ImageLoderUtil;
import com.Utils.TimeFormatUtils;
import com.Mivozo.utils.TimeUtils;
import com.Mivozo.widget.NoScrollGridView;
import com.Mivozo.widget.RoundImageView;
import com.jg.weixue.R;
import com.jg.weixue.model.Picture;
import com.jg.weixue.model.Share;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 现场吧适配器
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class ShareAdapter extends BaseAdapter {


	/**
	 * Also used to build each grid adapter, and cast to Activity in showPhotos, so it must be an
	 * Activity there.
	 */
	Context context;
	private List<Share> shares;
	private LayoutInflater mInflater;
	private ImageLoader imageLoader;
	private DisplayImageOptions imageOptions;

	/**
	 * Leaves shares null; setShares must run before the adapter is attached, because getCount
	 * calls shares.size().
	 */
	public ShareAdapter(Context context) {
		super();
		this.context = context;
		this.mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		imageLoader = MyApplication.getInstance().getImageLoader();
		imageOptions = ImageLoderUtil.getRoundedImageOptions2();
	}

	public ShareAdapter(Context context, List<Share> shares) {
		super();
		this.context = context;
		this.shares = shares;
		this.mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		imageLoader = MyApplication.getInstance().getImageLoader();
		imageOptions = ImageLoderUtil.getRoundedImageOptions2();
	}

	/**
	 * Replaces the list reference only; the list view is not notified here.
	 */
	public void setShares(List<Share> shares) {
		this.shares = shares;
	}

	public List<Share> getShares() {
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
		// The position is reused as the id, so ids shift whenever the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ShareViewHolder holder;
		if (convertView == null) {
			// Inflating against the parent with attachToRoot false applies the list's layout
			// params to the row without adding it to the parent.
			convertView = mInflater.inflate(R.layout.item_detailshare, parent, false);
			holder = new ShareViewHolder();
			holder.avatar = (RoundImageView) convertView.findViewById(R.id.fragment_share_user_img);
			holder.dateText = (TextView) convertView.findViewById(R.id.fragment_share_tv_date);
			holder.name = (TextView) convertView.findViewById(R.id.fragment_share_tv_user_name);
			// Fake bold is set once, at inflation, and stays on the paint when the row is
			// recycled.
			holder.name.getPaint().setFakeBoldText(true);
			holder.title = (TextView) convertView.findViewById(R.id.fragment_share_tv_item_title);
			holder.contentText = (TextView) convertView.findViewById(R.id.fragment_share_tv_item_content);
			holder.articleButton = (Button) convertView.findViewById(R.id.fragment_share_tv_holearticle);
			holder.fromText = (TextView) convertView.findViewById(R.id.fragment_share_tv_from);
			holder.comeText = (TextView) convertView.findViewById(R.id.fragment_share_tv_come);
			holder.commentCountText = (TextView) convertView.findViewById(R.id.fragment_share_tv_comment);
			holder.contentLayout = (LinearLayout) convertView.findViewById(R.id.fragment_share_content_rel);
			holder.commentLayout = (RelativeLayout) convertView.findViewById(R.id.fragment_share_btn_comment_rel);
			holder.imageGrid = (NoScrollGridView) convertView.findViewById(R.id.fragment_shared_img_gridview);
			convertView.setTag(holder);
		} else {
			holder = (ShareViewHolder) convertView.getTag();
		}

		Share share = shares.get(position);
		// The .gif check uses contains, so a URL with that text anywhere, not only at the end,
		// also gets the fallback.
		String url0 = share.getShareByUserNameUrl();
		// empty or animated avatars fall back to the default drawable
		if (TextUtils.isEmpty(url0) || url0.contains(".gif")) {
			url0 = "drawable://2130837905";
		}
		imageLoader.displayImage(url0, holder.avatar, imageOptions);
		// The flag is read at bind time: true shows the nickname, a TimeFormatUtils time and
		// ShareUserClickListener; false shows the shared-by name, a TimeUtils conversion and
		// ShareCustomerClickListener. Rows already on screen switch only when they are bound
		// again.
		if(officeTag){
			holder.avatar.setOnClickListener(new ShareUserClickListener(this,share));
			// An empty create time clears the date view.
			if(!TextUtils.isEmpty(share.getCreateTime())){
				String timeStr = TimeFormatUtils.getFormatTimeDayNew(share.getCreateTime());
				holder.dateText.setText(timeStr);

			} else {
				holder.dateText.setText("");
			}
			holder.name.setText(share.getNickName());
		}else{
			holder.avatar.setOnClickListener(new ShareCustomerClickListener(this,share));
			if (!TextUtils.isEmpty(share.getCreateTime())) {
				// Converts from a 12-hour pattern with an AM/PM marker to a 24-hour pattern with
				// hours and minutes.
				String time = TimeUtils.getStrToFormat(share.getCreateTime(), "yyyy/MM/dd hh:mm:ss aa","yyyy-MM-dd HH:mm");
				holder.dateText.setText(time);
			} else {
				holder.dateText.setText("");
			}
			holder.name.setText(share.getShareByUserName());
		}
		String content = share.getShareContent();
		// The share content goes into the title view; contentText only gets its line limit here
		// and no text.
		holder.title.setText(content);

		holder.contentText.setMaxLines(10);

		holder.fromText.setText(share.getProductName());

		// Concatenating with "" hands setText a string, so a numeric count is never read as a
		// string resource id.
		holder.commentCountText.setText("" + share.getSubShareReviewCount());

		List<Picture> pictures = share.getSharePictures();
		// A new CommentImgGvAdapter is built on every bind. A null or empty picture list hides the
		// grid, so a recycled row does not show another post's images.
		if (pictures != null && pictures.size() > 0) {
			holder.imageGrid.setVisibility(View.VISIBLE);
			CommentImgGvAdapter gvAdapter = new CommentImgGvAdapter(pictures, context);
			holder.imageGrid.setAdapter(gvAdapter);
			// The listener captures this row's pictures, so a tap always refers to the post now
			// shown.
			holder.imageGrid.setOnItemClickListener(new ShareItemClickListener(this,pictures));
		} else {
			holder.imageGrid.setVisibility(View.GONE);
		}

		return convertView;
	}

	class ShareViewHolder {

		RoundImageView avatar;

		TextView name;

		TextView dateText;

		TextView title;

		TextView contentText;

		Button articleButton;

		TextView comeText;

		TextView fromText;

		TextView commentCountText;

		LinearLayout contentLayout;

		RelativeLayout commentLayout;

		NoScrollGridView imageGrid;

	}

	/**
	 * Defaults to false, which selects the customer-style fields and listener until setOfficeTag
	 * changes it.
	 */
	private boolean officeTag = false;

	public void setOfficeTag(boolean officeTag){
		this.officeTag = officeTag;
	}

	/**
	 * Each Picture's getPicture value becomes a PhotoModel original path, in list order, so the
	 * position passed in indexes the same image. The bundle carries the models under "photos",
	 * false under "isShow" and "share" under "share", and the position goes to launchActivity.
	 */
	final void showPhotos(int position,List<Picture> pictures) {
		List<PhotoModel> photoModels = new ArrayList<>();
		for(int i=0;i<pictures.size();i++){
			Picture picture = (Picture)pictures.get(i);
			PhotoModel photoModel = new PhotoModel();
			photoModel.setOriginalPath(picture.getPicture());
			photoModels.add(photoModel);
		}
		Bundle bundle = new Bundle();
		// The cast works because photoModels is an ArrayList, which is Serializable.
		bundle.putSerializable("photos", (Serializable) photoModels);
		bundle.putBoolean("isShow", false);
		bundle.putString("share","share");
		// The cast throws ClassCastException if the adapter was created with a context that is not
		// an Activity.
		CommonUtils.launchActivity((Activity) context,
				PhotoPreviewActivity.class, bundle,position);
	}




}
