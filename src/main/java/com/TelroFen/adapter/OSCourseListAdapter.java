/*
 * Shows a course list whose rows carry a cover image, name, category, formatted creation date and
 * two counters. setList replaces the backing list in place and appendList extends it; both then
 * refresh the view. When an entity has no short image path, getView shows a local drawable and
 * either uses a URL already held in urlCache for that product name or requests the picture by
 * product id through loadProductPicture.
 */
package com.TelroFen.adapter;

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
import com.Utils.TimeFormatUtils;
import com.WebAPI.PrivateBasicHttpHelper;
import com.XUtils.http.RequestParams;
import com.jg.weixue.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class OSCourseListAdapter extends BaseAdapter {

	private Context context;
	private List<OSCourseListEntity> items;
	private LayoutInflater inflater;
	DisplayImageOptions options;
	ImageLoader imageLoader;
    /**
     * Maps a product name to a picture URL; when an entry is present, getView displays that URL
     * instead of making a request for that name.
     */
    Hashtable<String, String> urlCache;

	public OSCourseListAdapter(Context context, List<OSCourseListEntity> items) {
		this.context = context;
		this.items = items;
		this.inflater = LayoutInflater.from(context);
		imageLoader = MyApplication.getInstance().getImageLoader();
		options = ImageLoderUtil.getImageOptions();
		urlCache = new Hashtable<String, String>();
	}

	/**
	 * When the current list is non-empty, the incoming list is copied first, so clearing items
	 * cannot empty it if the caller passed this adapter's own list back in.
	 */
	public void setList(List<OSCourseListEntity> entities) {
		if (!items.isEmpty()) {
			entities = new ArrayList<OSCourseListEntity>(entities);
			items.clear();
			items.addAll(entities);
		} else {
			items.addAll(entities);
		}
		notifyDataSetChanged();
	}

	/**
	 * Unlike setList, this copes with a null backing list by creating a new one from the incoming
	 * entries.
	 */
	public void appendList(List<OSCourseListEntity> entities) {
		if (items == null) {
			items = new ArrayList<OSCourseListEntity>(entities);
		} else {
			items.addAll(entities);
		}
		notifyDataSetChanged();
	}
	
	public List<OSCourseListEntity> getList() {
		return this.items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View view, ViewGroup parent) {
		ListItemHolder holder;
		if (view == null) {
			view = inflater.inflate(R.layout.activity_course_list_item, parent, false);

			holder = new ListItemHolder();
			holder.image = (ImageView) view.findViewById(R.id.activity_course_list_item_img);
			holder.nameText = (TextView) view.findViewById(R.id.activity_course_list_item_name_txt);
			holder.typeText = (TextView) view.findViewById(R.id.activity_course_list_item_type_txt);
			holder.dateText = (TextView) view.findViewById(R.id.activity_course_list_item_date_txt);
			holder.lookNumText = (TextView) view.findViewById(R.id.activity_course_list_item_look_num_txt);
			holder.commentNumText = (TextView) view.findViewById(R.id.activity_course_list_item_comment_num_txt);

			view.setTag(holder);
		} else {
			holder = (ListItemHolder) view.getTag();
		}

		final OSCourseListEntity item = items.get(position);
		String imgPath = item.getBaiduPath_Short();
		// A missing short path falls back to a built-in drawable URI, and that fallback is also
		// what triggers the picture lookup further down.
		if(TextUtils.isEmpty(imgPath))
		{
			imgPath = "drawable://2130837879";
		}
		imageLoader.displayImage(imgPath, holder.image, options);

		holder.nameText.setText(item.getProductName());
		if (!TextUtils.isEmpty(item.getCategoryName())) {
			holder.typeText.setText(item.getCategoryName());
		} else {
			// Rows without a category show a fixed default label instead of staying blank.
			holder.typeText.setText("默认类型");
		}
		String creatTime = item.getCreateTime();
		if (!TextUtils.isEmpty(creatTime)) {
			holder.dateText.setText(TimeFormatUtils.getFormatTimeDay(creatTime));
		} else {
			holder.dateText.setText("");
		}
		holder.lookNumText.setText(item.getBrowsenum());
		holder.commentNumText.setText(item.getSharecount());
		
		// The drawable fallback means no image path was given, so a cached URL for the product
		// name is displayed if one exists; otherwise the picture is requested by product id. A
		// real path is displayed again here.
		if(imgPath.contains("drawable"))
		{
			if(!urlCache.containsKey(item.getProductName())){
	            loadProductPicture(item.getProductName(), item.getProductId(), holder);
	        }else
	        {
	            String drawbleUrl = urlCache.get(item.getProductName());
	            imageLoader.displayImage(drawbleUrl, holder.image, options);
	        }
		}
		else
		{
			imageLoader.displayImage(imgPath, holder.image, options);
		}

		return view;
	}

	/**
	 * Posts the product id as the form field productid to the picture endpoint; ImageLoadCallback
	 * receives this adapter, the row holder and the product name to handle the reply.
	 */
	private void loadProductPicture(String productName,final String productId,final ListItemHolder holder) {
		PrivateBasicHttpHelper httpHelper = PrivateBasicHttpHelper
				.getHelper(context);
		RequestParams params = new RequestParams();
		params.addBodyParameter("productid", productId);
		String url = "http://www.school-portal.example/api/PrivateApi/AppGetProductPicByProductId";
		httpHelper.requestPost(url, params,new ImageLoadCallback(this, holder, productName));
	}
	
	class ListItemHolder {
		ImageView image;
		TextView nameText;
		TextView typeText;
		TextView dateText;
		TextView lookNumText;
		TextView commentNumText;
	}

}
