/*
 * Feeds PhotoModel items into a grid of PhotoItem cells, each a square one third of the screen
 * width on a side. Every bind points the cell at its current photo and position, so check and
 * click callbacks report the right item even in recycled cells.
 */
package com.CytaRa.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.CytaRa.model.PhotoModel;
import com.CytaRa.view.PhotoItem;

import java.util.List;

/**
 * 照片网格的适配器，每行三格，格子为正方形
 */
public class PhotoSelectorAdapter extends BaseAdapter {

	private Context context;
	private List<PhotoModel> photos;
	private int itemWidth;
	private PhotoItem.onPhotoItemCheckedListener checkedListener;
	private PhotoItem.onItemClickListener clickListener;
	/** 选择页面自身的点击监听；网格里没有相机格，这里只保存不使用 */
	View.OnClickListener cameraListener;

	public PhotoSelectorAdapter(Context context, List<PhotoModel> photos, int screenWidth,
			PhotoItem.onPhotoItemCheckedListener checkedListener, PhotoItem.onItemClickListener clickListener,
			View.OnClickListener cameraListener) {
		this.context = context;
		this.photos = photos;
		// Integer division: a width of 1080 gives 360, and 1000 gives 333.
		this.itemWidth = screenWidth / 3;
		this.checkedListener = checkedListener;
		this.clickListener = clickListener;
		this.cameraListener = cameraListener;
	}

	public void update(List<PhotoModel> photos) {
		this.photos = photos;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return photos.size();
	}

	@Override
	public PhotoModel getItem(int position) {
		return photos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PhotoItem item;
		if (convertView == null) {
			item = new PhotoItem(context, checkedListener);
			// The size is set only on new cells; recycled cells keep the size they were given.
			item.setLayoutParams(new AbsListView.LayoutParams(itemWidth, itemWidth));
		} else {
			// Assumes that every convertView came from this adapter and is therefore a PhotoItem.
			item = (PhotoItem) convertView;
		}
		item.setImageDrawable(photos.get(position));
		item.setOnClickListener(clickListener, position);
		return item;
	}
}
