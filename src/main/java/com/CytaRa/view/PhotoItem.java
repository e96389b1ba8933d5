/*
 * A grid cell that pairs a thumbnail with a checkbox around a bound PhotoModel. setImageDrawable
 * binds a photo and mirrors its checked state. A user toggle updates the model, dims or clears the
 * image and reports to onPhotoItemCheckedListener; a tap on the image reports the stored position
 * to onItemClickListener. The adapter rebinds both the photo and the position on every getView.
 */
package com.CytaRa.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.CytaRa.model.PhotoModel;
import com.Login.MyApplication;
import com.jg.weixue.R;

/**
 * 照片网格中的一格：缩略图和勾选框。勾选时图片变暗并通知选择页面，点击图片则打开预览。
 */
public class PhotoItem extends FrameLayout implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {

	private ImageView photoImage;
	private CheckBox checkBox;
	private onPhotoItemCheckedListener checkedListener;
	private onItemClickListener clickListener;
	private PhotoModel photo;
	private int position;

	public PhotoItem(Context context, onPhotoItemCheckedListener checkedListener) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.layout_photoitem, this, true);
		this.checkedListener = checkedListener;
		photoImage = (ImageView) findViewById(R.id.iv_photo_lpsi);
		checkBox = (CheckBox) findViewById(R.id.cb_photo_lpsi);
		checkBox.setOnCheckedChangeListener(this);
		photoImage.setOnClickListener(this);
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// setImageDrawable calls setChecked, which fires this method; because the model already
		// holds that state, the guard returns and the page gets no duplicate report. It also
		// ignores toggles before any photo is bound.
		if (photo == null || photo.isChecked() == isChecked)
			return;
		photo.setChecked(isChecked);
		if (isChecked) {
			// Multiplying by gray darkens the thumbnail to mark it as selected.
			photoImage.setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
		} else {
			photoImage.clearColorFilter();
		}
		// Called without a null check, so the constructor must receive a non-null checkedListener.
		checkedListener.onCheckedChanged(photo, buttonView, isChecked, photoImage);
	}

	/** 显示一张照片及其勾选状态 */
	public void setImageDrawable(PhotoModel photo) {
		// The photo is assigned before setChecked so that the guard in onCheckedChanged compares
		// against the new model.
		this.photo = photo;
		checkBox.setChecked(photo.isChecked());
		if (photo.isChecked()) {
			photoImage.setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
		} else {
			photoImage.clearColorFilter();
		}
		MyApplication.getInstance().getImageLoader().displayImage("file://" + photo.getOriginalPath(), photoImage);
	}

	/**
	 * An overload, not View's setOnClickListener: the image already routes clicks to onClick, and
	 * this only stores the target and the position.
	 */
	public void setOnClickListener(onItemClickListener clickListener, int position) {
		this.clickListener = clickListener;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (clickListener != null)
			clickListener.onItemClick(position);
	}

	/** 点击照片 */
	public interface onItemClickListener {
		public void onItemClick(int position);
	}

	/** 照片勾选状态改变 */
	public interface onPhotoItemCheckedListener {
		public void onCheckedChanged(PhotoModel photoModel, CompoundButton buttonView, boolean isChecked, ImageView imageView);
	}
}
