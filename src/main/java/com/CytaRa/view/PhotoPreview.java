/*
 * A preview page for one PhotoModel. setPhotoModel loads the image, and setType stores the share
 * context used by the long press and the cloud menu. showPopWindow builds a bottom popup whose one
 * action passes the stored type, quavirenId and photo path to ToCloudUtils.
 */
package com.CytaRa.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.CytaRa.model.PhotoModel;
import com.Login.MyApplication;
import com.Pelveno.ToCloudUtils;
import com.Utils.DialogUtils;
import com.jg.weixue.R;

/**
 * 预览页中的一页：显示一张照片（本地路径或网络地址）。
 * 分享里的照片（Quaviren 为 "1"）长按可举报；云盘按钮弹出“存入云盘”。
 */
public class PhotoPreview extends FrameLayout implements View.OnLongClickListener {

	private ImageView contentImage;
	private PhotoModel photo;
	private String type, quaviren, quavirenId;

	public PhotoPreview(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.view_photopreview, this, true);
		contentImage = (ImageView) findViewById(R.id.iv_content_vpp);
	}

	public void setPhotoModel(PhotoModel photo) {
		this.photo = photo;
		String path = photo.getOriginalPath();
		if (path != null && !path.contains("://")) {
			path = "file://" + path;
		}
		MyApplication.getInstance().getImageLoader().displayImage(path, contentImage);
	}

	public void setType(String share, PhotoModel photo, String type, String quaviren, String quavirenId) {
		this.photo = photo;
		this.type = type;
		this.quaviren = quaviren;
		this.quavirenId = quavirenId;
		// Any other value sets the listener to null, so a later call can turn the long press off
		// again.
		contentImage.setOnLongClickListener("1".equals(quaviren) ? this : null);
	}

	@Override
	public boolean onLongClick(View v) {
		// The cast requires the hosting Context to be an Activity; returning true consumes the
		// long press.
		DialogUtils.quavirenRemind((Activity) getContext(), quavirenId, quaviren);
		return true;
	}

	/** 弹出“存入云盘”菜单（只在调用方打开云盘按钮时可见） */
	public void showPopWindow() {
		View view = LayoutInflater.from(getContext()).inflate(R.layout.item_popupwindow, null);
		final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		// A background combined with outside touchability lets a tap outside the popup dismiss it.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOutsideTouchable(true);
		// Reuses a shared popup layout: the first row is relabeled for saving to the cloud and the
		// second row is hidden.
		TextView saveText = (TextView) view.findViewById(R.id.item_popupwindows_camera);
		saveText.setText(R.string.save_to_cloud);
		view.findViewById(R.id.item_popupwindows_photo).setVisibility(View.GONE);
		saveText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
				// Reads type and quavirenId as stored by setType, so they are null if setType was
				// never called.
				ToCloudUtils.shareToCloud(getContext(), type, quavirenId, photo.getOriginalPath(), ToCloudUtils.IsDisk);
			}
		});
		view.findViewById(R.id.item_popupwindows_cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
			}
		});
		popupWindow.showAtLocation(this, Gravity.BOTTOM, 0, 0);
	}
}
