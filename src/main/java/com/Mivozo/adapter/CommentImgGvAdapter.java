/*
 * Feeds a list of Picture records to a grid, one image cell per picture. Each picture's default
 * image is loaded through the xUtils BitmapUtils instance held by MyApplication. Cells are reused
 * through a ViewHolder stored in the view tag, and on every call the image is rebound from the
 * picture at the current position.
 */
package com.Mivozo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.Login.MyApplication;
import com.Utils.DensityUtil;
import com.Utils.DisplayImgUtils;
import com.XUtils.BitmapUtils;
import com.XUtils.bitmap.BitmapDisplayConfig;
import com.jg.weixue.R;
import com.jg.weixue.model.Picture;

import java.util.List;

public class CommentImgGvAdapter extends BaseAdapter {
	
	private Context context;
	private List<Picture> pictures;

	private int width = 0;
	private BitmapUtils  bitmapUtils;
	private BitmapDisplayConfig bitmapOptions;
	
	public CommentImgGvAdapter(List<Picture> pictures, Context context) {
		super();
		this.context = context;
		this.pictures = pictures;
		bitmapUtils = MyApplication.getInstance().getBitmapUtils();
		bitmapOptions = MyApplication.getInstance().getBitmapOptions();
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
		// The position serves as the id, so ids follow list order.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ViewHolder holder;
		// Only a fresh cell inflates the layout and looks up its ImageView. A recycled cell takes
		// its holder from the tag.
		if (null == convertView) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.comment_pictrue_item, null);
			holder.imageView = (ImageView) convertView
					.findViewById(R.id.commen_pictrue_item_imageview);
			convertView.setTag(holder);
		
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		String defaultPriture = pictures.get(position).getDefaultPicture();
		//显示图片
		DisplayImgUtils.displayXUtils(bitmapUtils, holder.imageView, defaultPriture, 0);
			
		return convertView;
	}
	
	class ViewHolder {
		ImageView imageView;
	}

}
