/*
 * Shows one Share as a row. The constructor inflates myshare_tablecell into this FrameLayout and
 * binds the annotated fields, then init fills in the avatar, the text, a reformatted timestamp and
 * a strip of thumbnails. Tapping the detail area sends the serialized Share to
 * OSShareDetailActivity for a result. Tapping a thumbnail opens PhotoPreviewActivity over the
 * whole picture list, starting at that thumbnail. Both launches cast the context to Activity, so
 * the cell must be built with an Activity context.
 */
package com.Mivozo.MicroShare;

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

import com.CytaRa.activity.PhotoPreviewActivity;
import com.CytaRa.model.PhotoModel;
import com.CytaRa.util.CommonUtils;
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyShareCell extends FrameLayout {

	@ViewInject(R.id.share_user_thumb_img)
	private ImageView userThumbImage;
	@ViewInject(R.id.share_content)
	private TextView contentText;

	@ViewInject(R.id.pics)
	private LinearLayout picsLayout;

	@ViewInject(R.id.share_date)
	private TextView dateText;

	private Context mContext;
	private FrameLayout rootView;
	private Share mShare;
	private DisplayImageOptions options;
	private ImageLoader imageLoader;
	/**
	 * Request code for the detail launch. The result goes to the hosting Activity's
	 * onActivityResult, not to this view.
	 */
	private int requestCode = 11;
	private ShelfCityService service;

	private ImageView bigPic;

	public MyShareCell(Context context, AttributeSet atts, Share share) {

		super(context, atts);
		mContext = context;
		mShare = share;
		rootView = (FrameLayout) LayoutInflater.from(mContext).inflate(
				R.layout.myshare_tablecell, this);
		// Binding has to follow the inflate, because the @ViewInject fields stay null until their
		// ids exist in the tree. init runs after both steps.
		ViewUtils.inject(rootView);
		imageLoader = ImageLoader.getInstance();
		options = ImageLoderUtil.getImageOptions();
		service = new ShelfCityService();
		bigPic = (ImageView) findViewById(R.id.bigpic);
		init();
	}

	private void init() {
		if (!TextUtils.isEmpty(mShare.getShareByUserNameUrl())) {
			imageLoader.displayImage(mShare.getShareByUserNameUrl(),
					userThumbImage, options);
		}

		if (!TextUtils.isEmpty(mShare.getShareContent())) {
			contentText.setText(mShare.getShareContent());
		}
		if (!TextUtils.isEmpty(mShare.getCreateTime())) {
			String dateTimeStr = mShare.getCreateTime();

			// The marker is matched case-insensitively. A time with neither AM nor PM leaves the
			// date view unchanged.
			if (dateTimeStr.toUpperCase().contains("AM")) {
				// Takes the first 16 characters, which is the date plus hour and minute when a
				// 10-character date comes first; hour 12 (midnight) becomes 00. The string must
				// have at least 16 characters.
				String newDateTime = dateTimeStr.substring(0, 16).replace(" 12:", " 00:");
				dateText.setText(newDateTime);
			} else if (dateTimeStr.toUpperCase().contains("PM")) {
				String dateStr = dateTimeStr.substring(0, 10);
				// Reads fixed offsets to build 24-hour time. For a 10-character date followed by "
				// 03:25:00 PM", timeStr is "3:25:00", hoursStr is "03" and minutesStr is "25", so
				// the text becomes the date plus " 15:25". The string must have at least 19
				// characters.
				String timeStr = dateTimeStr.substring(12, 19);
				String hoursStr = dateTimeStr.substring(11, 13);
				String minutesStr = timeStr.substring(2, 4);
				int hours = Integer.parseInt(hoursStr) % 12 + 12;
				String newDateTime = dateStr + " " + hours + ":" + minutesStr;
				dateText.setText(newDateTime);
			}
		}

		showPictures(mShare.getId());
	}

	private void showPictures(final String quavirenId) {
		List<Picture> pictures = mShare.getSharePictures();
		// With no pictures, no views are added.
		if (pictures == null || pictures.size() == 0) {
			return;
		}
		if (pictures.size() == 1) {
			ImageView imageView = new ImageView(mContext, null);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.setMargins(20, 20, 20, 20);
			imageView.setLayoutParams(layoutParams);
			picsLayout.addView(imageView);
			// A lone picture shows its default image at natural size. The preview opened on tap
			// uses getPicture instead.
			imageLoader.displayImage(pictures.get(0).getDefaultPicture(),
					imageView);
			final List<Picture> urlString = pictures;
			imageView.setOnClickListener(new OnClickListener() {

				public void onClick(View v) {
					int i = 0;
					openPhotoPreview(i, urlString, quavirenId);
				}
			});
		} else {
			// 设置picsLayout的布局，包括margin值的设定
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.setMargins(20, 0, 0, 0);
			// For several pictures, the strip's own params are replaced to give it full width and
			// a 20px left inset.
			picsLayout.setLayoutParams(layoutParams);
			// One params object is shared by every thumbnail, so all of them get the same 200x200
			// size and margins.
			LinearLayout.LayoutParams imgParam = new LinearLayout.LayoutParams(200, 200);
			imgParam.setMargins(0, 5, 5, 5);
			int i = 0;
			for (Picture pic : pictures) {

				ImageView img = new ImageView(mContext, null);
				img.setScaleType(ImageView.ScaleType.FIT_XY);
				img.setLayoutParams(imgParam);
				picsLayout.addView(img);
				imageLoader.displayImage(pic.getPicture(), img);
				// A final copy of the counter gives each listener its own position; with three
				// pictures they open the preview at 0, 1 and 2.
				final int index = i;
				final List<Picture> urlString = pictures;
				img.setOnClickListener(new OnClickListener() {

					public void onClick(View v) {

						openPhotoPreview(index, urlString, quavirenId);

					}
				});
				i++;
			}
		}

	}

	@OnClick(R.id.share_content_detail)
	public void onClick(View v) {
		Intent intent = new Intent(mContext, OSShareDetailActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("Share", mShare);
		intent.putExtras(bundle);
		intent.putExtra("tag", "0");
		((Activity) mContext).startActivityForResult(intent, requestCode);
	}

	final void openPhotoPreview(int position, List<Picture> urlString, String quavirenId) {
		List<PhotoModel> photos = new ArrayList<PhotoModel>();
		// Every Picture is converted, not just the tapped one, so the preview gets the full set
		// and position picks where it starts.
		for (int j = 0; j < urlString.size(); j++) {
			Picture pic = urlString.get(j);
			PhotoModel model = new PhotoModel();
			model.setOriginalPath(pic.getPicture());
			photos.add(model);
		}

		Bundle bundle = new Bundle();
		bundle.putSerializable("photos", (Serializable) photos);
		bundle.putBoolean("isShow", false);
		bundle.putString("share", "share");
		bundle.putString("Quaviren", "1");
		// quavirenId is the Share id passed down from init.
		bundle.putString("QuavirenId", quavirenId);
		CommonUtils.launchActivity((Activity) mContext,
				PhotoPreviewActivity.class, bundle, position);
	}
}
