package com.Mivozo.widget.viewpager;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播的页：每个地址一张 ImageView，点击时回调页码
 */
class AutoScrollPagerAdapter extends PagerAdapter implements View.OnClickListener {

	final AutoScrollViewPager pager;
	private final List<String> uris = new ArrayList<String>();

	AutoScrollPagerAdapter(AutoScrollViewPager pager) {
		this.pager = pager;
	}

	void setUris(List<String> list) {
		uris.clear();
		if (list != null) {
			uris.addAll(list);
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return uris.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView imageView = new ImageView(container.getContext());
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		imageView.setTag(position);
		imageView.setOnClickListener(this);
		ImageLoader.getInstance().displayImage(uris.get(position), imageView);
		container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		return imageView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}

	@Override
	public void onClick(View view) {
		if (pager.clickCallback != null) {
			pager.clickCallback.onPagerClick((Integer) view.getTag());
		}
	}
}
