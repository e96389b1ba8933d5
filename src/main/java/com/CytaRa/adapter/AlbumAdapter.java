/*
 * Binds AlbumModel rows to layout_album views: the name, the photo count in parentheses, a marker
 * for the checked album, and a cover loaded from the album's most recent file path. update
 * replaces the list and redraws.
 */
package com.CytaRa.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.CytaRa.model.AlbumModel;
import com.Login.MyApplication;
import com.jg.weixue.R;

import java.util.List;

/**
 * 相册列表的适配器：封面、名称、照片数，当前相册显示标记
 */
public class AlbumAdapter extends BaseAdapter {

	private Context context;
	private List<AlbumModel> albums;

	public AlbumAdapter(Context context, List<AlbumModel> albums) {
		this.context = context;
		this.albums = albums;
	}

	public void update(List<AlbumModel> albums) {
		this.albums = albums;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return albums.size();
	}

	@Override
	public AlbumModel getItem(int position) {
		return albums.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id because albums carry no id of their own.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Recycled views are reused as they are; their children are looked up again on each
			// bind.
			convertView = LayoutInflater.from(context).inflate(R.layout.layout_album, parent, false);
		}
		AlbumModel album = albums.get(position);
		((TextView) convertView.findViewById(R.id.tv_name_la)).setText(album.getName());
		((TextView) convertView.findViewById(R.id.tv_count_la)).setText("(" + album.getCount() + ")");
		convertView.findViewById(R.id.iv_index_la).setVisibility(album.isCheck() ? View.VISIBLE : View.GONE);
		ImageView cover = (ImageView) convertView.findViewById(R.id.iv_album_la);
		if (album.getRecent() != null) {
			MyApplication.getInstance().getImageLoader().displayImage("file://" + album.getRecent(), cover);
		}
		return convertView;
	}
}
