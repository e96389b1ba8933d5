/*
 * Shows one image cell per Picture, loading images with Universal Image Loader. Each cell's
 * ImageView is forced to a square sized from the screen width. The side length is computed once in
 * the constructor and applied when a cell is first inflated, so recycled cells keep that size
 * without setting it again. The image itself is loaded again from the current picture on every
 * getView call.
 */
package com.Mivozo.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.Login.MyApplication;
import com.Utils.DensityUtil;
import com.Utils.ImageLoderUtil;
import com.jg.weixue.R;
import com.jg.weixue.model.Picture;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class CommentImgGvAdapterF extends BaseAdapter {
	
	private Context context;
	private List<Picture> pictures;

	private ImageLoader imageLoader;
	private DisplayImageOptions imageOptions;
	private int width = 0;
	private boolean fixedSize = false;
	
	
	public CommentImgGvAdapterF(List<Picture> pictures, Context context) {
		super();
		this.context = context;
		this.pictures = pictures;
		this.imageLoader = MyApplication.getInstance().getImageLoader();
		imageOptions = ImageLoderUtil.getImageOptions();
		//计算图片的宽高
		width = (int) ((DensityUtil.getWidthInPx(context) - DensityUtil.dip2px(context, 100)) / 3);
	}

	@Override
	public int getCount() {
		return pictures.size();
	}

	@Override
	public Object getItem(int position) {
		return pictures.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ViewHolder holder;
		if (null == convertView) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.comment_pictrue_item, null);
			holder.imageView = (ImageView) convertView
					.findViewById(R.id.commen_pictrue_item_imageview);
			//重新动态设置控件大小
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width,width);
			holder.imageView.setLayoutParams(params);
			
			convertView.setTag(holder);
		
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		String defaultPriture = pictures.get(position).getDefaultPicture();
		// A null or empty picture URL skips the load entirely.
		if(!TextUtils.isEmpty(defaultPriture )){
			imageLoader.displayImage(defaultPriture, holder.imageView, imageOptions);
		}
			
		return convertView;
	}
	
	class ViewHolder {
		ImageView imageView;
	}

}
