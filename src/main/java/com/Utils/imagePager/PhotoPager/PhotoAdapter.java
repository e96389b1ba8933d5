/*
 * Supplies one PhotoView per Picture to the ViewPager, and uses the view itself as each page's key
 * object.
 */
package com.Utils.imagePager.PhotoPager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.jg.weixue.model.Picture;

import java.util.List;

/**
 * @description 图片查看器
 * 
 */
public class PhotoAdapter extends PagerAdapter {

	private Context mContext;
	private List<Picture> pictures;

	public PhotoAdapter(Context mContext, List<Picture> pictures) {
		this.mContext = mContext;
		this.pictures = pictures;
	}

	@Override
	public int getCount() {
		// A null list gives zero pages, so the pager shows nothing instead of failing.
		return  pictures==null?0:pictures.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Works because instantiateItem returns the page view itself as its key.
		return view == object;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}


	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// The view is added to the container and also returned, so destroyItem can later remove
		// that same object.
		PhotoView view = new PhotoView(mContext,pictures.get(position));
		container.addView(view, 0);
		return view;
	}

	/**
	 * Only swaps the list reference. getCount and instantiateItem read the new list from then on.
	 */
	public void setmPhotos(List<Picture> pictures) {
		this.pictures = pictures;
	}

}
