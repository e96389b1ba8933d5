/*
 * List adapter that shows cached courses with a name and a picture, reusing row views through a
 * ViewHolder kept in each view's tag. A course with no short image path first shows a drawable
 * placeholder. Its picture is then requested by product id, and ProductImageRequestCallBack
 * displays the result and records it in imageUrlCache under the product name. Later rows with the
 * same name reuse that URL without a new request.
 */
package com.Personal.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.Login.MyApplication;
import com.TelroFen.entity.OSCourseListEntity;
import com.Utils.ImageLoderUtil;
import com.WebAPI.PrivateBasicHttpHelper;
import com.XUtils.http.RequestParams;
import com.jg.weixue.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Hashtable;
import java.util.List;

public class PLocalCacheListAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	private List<OSCourseListEntity> courses;
	ImageLoader imageLoader;
	DisplayImageOptions options;
	/**
	 * Maps product name to picture URL. Only ProductImageRequestCallBack writes to it, so two
	 * products sharing a name also share one picture.
	 */
	Hashtable<String, String> imageUrlCache;

	public PLocalCacheListAdapter(Context context, List<OSCourseListEntity> courses) {
		this.context = context;
		this.courses = courses;
		inflater = LayoutInflater.from(context);
		imageLoader = MyApplication.getInstance().getImageLoader();
		options = ImageLoderUtil.getImageOptions();
		imageUrlCache = new Hashtable<String, String>();
	}

	@Override
	public int getCount() {
		return courses.size();
	}

	@Override
	public Object getItem(int position) {
		return courses.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Views are inflated and looked up only for a new row; a recycled convertView already
		// carries its ViewHolder in the tag.
		if (convertView == null) {

			convertView = inflater.inflate(R.layout.activity_local_cache_list_item, parent, false);

			holder = new ViewHolder();
			holder.nameText = (TextView) convertView.findViewById(R.id.local_course_name_txt);
			holder.imageView = (ImageView) convertView.findViewById(R.id.local_course_img);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		OSCourseListEntity course = courses.get(position);

		holder.nameText.setText(course.getProductName());
		String imageUrl = course.getBaiduPath_Short();

		// 设置默认
		if (TextUtils.isEmpty(imageUrl)) {
			// Any course without a path gets this value, and the drawable check below then routes
			// it to the cache or a network lookup.
			imageUrl = "drawable2130837879";
		}

		imageLoader.displayImage(imageUrl, holder.imageView, options);

		// 当图片地址是默认
		if (imageUrl.contains("drawable")) {
			// A row with an empty product name keeps the placeholder and never triggers a request.
			if (!TextUtils.isEmpty(course.getProductName())) {
				// The cache is written only when a request succeeds, so a name is requested again
				// on each getView until a reply arrives.
				if (!imageUrlCache.containsKey(course.getProductName())) {
					this.loadProductImage(course.getProductName(), course.getProductId(), holder);
				} else {
					String url = imageUrlCache.get(course.getProductName());
					imageLoader.displayImage(url, holder.imageView, options);
				}
			}
		} else {
			imageLoader.displayImage(imageUrl, holder.imageView, options);
		}
		return convertView;
	}

	/**
	 * The callback receives this adapter, the row's holder and the product name, so it can draw
	 * the result into that holder's ImageView and cache it.
	 */
	private void loadProductImage(final String productName, String productId, final ViewHolder holder) {
		PrivateBasicHttpHelper helper = PrivateBasicHttpHelper.getHelper(context);
		RequestParams params = new RequestParams();
		params.addBodyParameter("productid", productId);
		helper.requestPost("http://www.app-host.example/api/PrivateApi/AppGetProductPicByProductId", params,
				new ProductImageRequestCallBack(this, holder, productName));
	}

	static class ViewHolder {
		TextView nameText;
		ImageView imageView;
	}
}
