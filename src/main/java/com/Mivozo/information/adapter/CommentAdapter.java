/*
 * Backs the review list: each row shows the reviewer's name, time, comment text and avatar, and
 * tapping the avatar starts AddressBookDetailActivity through CustomerOpenClickListener.
 * updateList appends a page and updateReview puts a copy of one review at the top; neither calls
 * notifyDataSetChanged, so the caller must. Avatars load through the app-wide ImageLoader with
 * shared display options.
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
import com.Mivozo.information.inter_and_impl.UpdateListIntf;
import com.Mivozo.information.model.NewsReview;
import com.jg.weixue.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends BaseAdapter implements UpdateListIntf {
   /**
    * Package-visible so CustomerOpenClickListener can start activities from the adapter's context.
    */
   Context mContext;
   private List<NewsReview> reviews;
   private ImageLoader imageLoader;
   private DisplayImageOptions options;

   public CommentAdapter(Context mContext, List<NewsReview> list) {
      this.mContext = mContext;
      // The caller's list object is stored as is, so later changes made through either reference
      // show up in both.
      this.reviews = list;
      this.imageLoader = MyApplication.getInstance().getImageLoader();
      this.options = ImageLoderUtil.getImageOptions();
   }

   public int getCount() {
      return this.reviews.size();
   }

   public Object getItem(int position) {
      return this.reviews.get(position);
   }

   public long getItemId(int position) {
      return (long)position;
   }

   public View getView(int position, View convertView, ViewGroup parent) {
      CommentAdapter.CommentViewHolder holder;
      // Rows are recycled: a row is inflated and its child views cached in a CommentViewHolder tag
      // only when convertView is null.
      if(convertView == null) {
         convertView = LayoutInflater.from(this.mContext).inflate(R.layout.activity_user_comment, (ViewGroup)null);
         holder = new CommentAdapter.CommentViewHolder();
         holder.nameView = (TextView)convertView.findViewById(R.id.tv_messagedetil_username);
         holder.timeView = (TextView)convertView.findViewById(R.id.tv_commentdata);
         holder.contentView = (TextView)convertView.findViewById(R.id.tv_commentdetial);
         holder.avatarView = (ImageView)convertView.findViewById(R.id.iv_userpicture);
         convertView.setTag(holder);
      } else {
         holder = (CommentAdapter.CommentViewHolder)convertView.getTag();
      }

      NewsReview review = this.reviews.get(position);
      holder.nameView.setText(review.getTrueName());
      // A null or blank time sets empty text, so a recycled row never keeps the previous review's
      // time.
      if(review.getCreateTime() != null && !review.getCreateTime().equalsIgnoreCase("")) {
         holder.timeView.setText(review.getCreateTime());
      } else {
         holder.timeView.setText("");
      }

      holder.contentView.setText(review.getCommentText());
      String imageUrl = review.getUserImgUrl();
      // An empty avatar URL falls back to a built-in drawable URI, so the image view is rebound on
      // every row.
      if(TextUtils.isEmpty(imageUrl)) {
         imageUrl = "drawable://2130837677";
      }

      this.imageLoader.displayImage(imageUrl, holder.avatarView, this.options);
      // A new listener is attached on each bind so the click opens the review now shown, not the
      // one a recycled row showed before.
      holder.avatarView.setOnClickListener(new CustomerOpenClickListener(this, review));
      return convertView;
   }

   public void updateList(List list) {
      // A null list is replaced by a copy of the page; otherwise the page is appended to the
      // existing list.
      if(this.reviews == null) {
         this.reviews = new ArrayList(list);
      } else {
         this.reviews.addAll(list);
      }

   }

   public void updateReview(NewsReview review) {
      // A copy, not the caller's object, goes in at index 0, so later edits to the argument do not
      // change the shown row.
      NewsReview copy = new NewsReview();
      copy.setCommentText(review.getCommentText());
      copy.setTrueName(review.getTrueName());
      copy.setNewsId(review.getNewsId());
      copy.setUserId(review.getUserId());
      copy.setCustomerId(review.getCustomerId());
      copy.setCreateTime(review.getCreateTime());
      copy.setUserImgUrl(review.getUserImgUrl());
      this.reviews.add(0, copy);
   }

   /**
    * Caches a row's child views so findViewById runs only once per inflated row.
    */
   class CommentViewHolder {
      private TextView nameView;
      private TextView timeView;
      private TextView contentView;
      private ImageView avatarView;
   }
}
