/*
 * Backs the news list: each row shows a title, date, view and comment counts, and an optional
 * picture, plus a "new" tag when the item's id is in productIds. setmList swaps in the whole
 * content and appendList adds a load-more page; both call notifyDataSetChanged themselves.
 * getmList returns the live list the adapter draws from.
 */
package com.Mivozo.information.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.Login.MyApplication;
import com.Utils.ImageLoderUtil;
import com.Mivozo.information.model.NewsInfo;
import com.jg.weixue.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class InfoNewsAdapter extends BaseAdapter {
   private List<NewsInfo> newsList;
   /**
    * Ids are held as strings and matched against the item id turned into text; the set is fixed at
    * construction.
    */
   private List<String> productIds;
   private Context context;
   private ImageLoader imageLoader;
   private DisplayImageOptions displayOptions;

   public InfoNewsAdapter(Context context, List<NewsInfo> list, List<String> productIds) {
      this.context = context;
      this.newsList = list;
      this.productIds = productIds;
      this.imageLoader = MyApplication.getInstance().getImageLoader();
      this.displayOptions = ImageLoderUtil.getImageOptions();
   }

   public void setmList(List<NewsInfo> list) {
      // Either branch leaves the list holding exactly the given items; clear only runs when there
      // is something to remove. newsList must not be null here, unlike in appendList.
      if(!this.newsList.isEmpty()) {
         this.newsList.clear();
         this.newsList.addAll(list);
      } else {
         this.newsList.addAll(list);
      }

      this.notifyDataSetChanged();
   }

   public void appendList(List<NewsInfo> list) {
      // A null list becomes a copy of the page; otherwise the page is appended after the items
      // already shown.
      if(this.newsList == null) {
         this.newsList = new ArrayList<>(list);
      } else {
         this.newsList.addAll(list);
      }

      this.notifyDataSetChanged();
   }

   public List<NewsInfo> getmList() {
      return this.newsList;
   }

   public int getCount() {
      return this.newsList.size();
   }

   public Object getItem(int position) {
      return this.newsList.get(position);
   }

   public long getItemId(int position) {
      return (long)position;
   }

   public View getView(int position, View convertView, ViewGroup parent) {
      InfoNewsAdapter.NewsViewHolder holder;
      // Rows are recycled: views are looked up once on inflation and reused through the
      // NewsViewHolder tag.
      if(convertView == null) {
         convertView = LayoutInflater.from(this.context).inflate(R.layout.activity_info_list_item, (ViewGroup)null);
         holder = new InfoNewsAdapter.NewsViewHolder();
         holder.tvTitle = (TextView)convertView.findViewById(R.id.tv_messageTitle);
         holder.newTagView = (ImageView)convertView.findViewById(R.id.new_tag);
         holder.defaultImageView = (ImageView)convertView.findViewById(R.id.iv_default);
         holder.dateView = (TextView)convertView.findViewById(R.id.tvdata);
         holder.commentNumView = (TextView)convertView.findViewById(R.id.activity_info_list_item_comment_num_txt);
         holder.lookNumView = (TextView)convertView.findViewById(R.id.activity_info_list_item_look_num_txt);
         convertView.setTag(holder);
      } else {
         holder = (InfoNewsAdapter.NewsViewHolder)convertView.getTag();
      }

      NewsInfo info = this.newsList.get(position);
      // The tag is set on both branches so recycled rows stay correct; with productIds
      // ["12","30"], item 30 shows it and item 31 hides it, and a null or empty productIds hides
      // it everywhere.
      if(this.productIds != null && this.productIds.size() > 0) {
         if(this.productIds.contains("" + info.getId())) {
            holder.newTagView.setVisibility(View.VISIBLE);
         } else {
            holder.newTagView.setVisibility(View.GONE);
         }
      } else {
         holder.newTagView.setVisibility(View.GONE);
      }

      holder.tvTitle.setText(info.getTitle());
      if(info.getCreateTime() != null && !info.getCreateTime().equalsIgnoreCase("")) {
         holder.dateView.setText(info.getCreateTime());
      } else {
         holder.dateView.setText("");
      }

      holder.lookNumView.setText(info.getBrowsenum());
      holder.commentNumView.setText(info.getReviewCount());
      // A picture load is requested only when the item has a URL; otherwise the row's picture is reset.
      if(!TextUtils.isEmpty(info.getPictureUrl())) {
         this.imageLoader.displayImage(info.getPictureUrl(), holder.defaultImageView, this.displayOptions);
      } else {
         this.imageLoader.displayImage(null, holder.defaultImageView, this.displayOptions);
      }

      return convertView;
   }

   /**
    * Caches a row's child views so findViewById runs only once per inflated row.
    */
   class NewsViewHolder {
      ImageView defaultImageView;
      ImageView newTagView;
      TextView tvTitle;
      TextView dateView;
      TextView lookNumView;
      TextView commentNumView;
   }
}
