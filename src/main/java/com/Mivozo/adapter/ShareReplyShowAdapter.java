/*
 * Binds a list of share replies to reusable rows. Each row shows the author's avatar, name,
 * content and reformatted time, and toggles an answer button, a cancel button and a best-answer
 * badge. Visibility depends on three inputs together: whether the reply is the user's own ("1"
 * from getIsMyReview), whether it is the best answer, and the adapter's current mode with its
 * status. Taps on the avatar, answer and cancel controls go to separate listeners that open a
 * profile or send broadcasts.
 */
package com.Mivozo.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.Login.MyApplication;
import com.Utils.ImageLoderUtil;
import com.Mivozo.utils.TimeUtils;
import com.jg.weixue.R;
import com.jg.weixue.model.ShareReply;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

@SuppressLint("ResourceAsColor")
public class ShareReplyShowAdapter extends BaseAdapter {
	 private LayoutInflater inflater;  
     private List<ShareReply> data;  
     Context context;
     
     private ImageLoader imageLoader;
 	 private DisplayImageOptions imageOptions;
 	 /**
 	  * Mode flag: only the value 1 turns on the second pass in getView that sets the answer button
 	  * from status and restyles the user's own replies.
 	  */
 	 private int current;
 	 /**
 	  * Read only in mode 1, where "1" hides the answer button on every row and any other value,
 	  * empty or null included, shows it on replies that are not the user's own.
 	  */
 	 private String status;
     
	    public ShareReplyShowAdapter(Context context,List<ShareReply> data,int current,String status) {
			super();
			this.inflater = LayoutInflater.from(context);
			this.context=context;
			this.data = data;
			this.imageLoader = MyApplication.getInstance().getImageLoader();
			this.imageOptions = ImageLoderUtil.getRoundedImageOptions2();
			this.current=current;
			this.status=status;
		}
	    
	    /**
	     * Leaves data unset, so setData must be called before the list asks for a count or a row.
	     */
	    public ShareReplyShowAdapter(Context context,int current,String status) {
			super();
			this.inflater = LayoutInflater.from(context);
			this.context=context;
			this.imageLoader = MyApplication.getInstance().getImageLoader();
			this.imageOptions = ImageLoderUtil.getRoundedImageOptions2();
			this.current=current;
			this.status=status;
		}

	    /**
	     * Swaps only the reference; the list is not told to redraw here.
	     */
	    public void setData(List<ShareReply> data){
	    	this.data=data;
	    }
	    
	    public List<ShareReply> getData(){
	    	return this.data;
	    }
	    /**
	     * A new status affects rows only when they are next bound.
	     */
	    public void setStatus(String status){
	    	this.status=status;
	    }
	    
		public String getStatus() {
			return status;
		}
		@Override
		public int getCount() {
			return data.size();
		}

		@Override
		public Object getItem(int position) {
			return data.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The position doubles as the id, so ids shift when the list changes.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if(data.get(position)!=null&&data.size()>position){
								final ViewHolder viewHolder; 
				// Inflates once and caches the child views in the row's tag. A recycled row keeps
				// the last row's state, so every text, colour and visibility below must be set on
				// each call.
				if (convertView == null) {  
				    viewHolder = new ViewHolder();  
				    convertView =inflater.inflate(R.layout.item_share_reply,null);
				    viewHolder.beginButton = (Button)convertView.findViewById(R.id.item_test_btnbegin);
				    viewHolder.nameText = (TextView)convertView.findViewById(R.id.item_share_contentname);
				    viewHolder.contentText = (TextView)convertView.findViewById(R.id.item_share_content);
				    viewHolder.dateText = (TextView)convertView.findViewById(R.id.item_share_contentdate);
				    viewHolder.cancelButton=(Button)convertView.findViewById(R.id.item_share_contentcancle);
					viewHolder.contentImage = (ImageView)convertView.findViewById(R.id.item_share_contentimg);
					viewHolder.bestImage = (ImageView)convertView.findViewById(R.id.item_share_bestimg);
					viewHolder.replayLayout=(RelativeLayout)convertView.findViewById(R.id.item_share_replaylin);
				    convertView.setTag(viewHolder);    
				} else {
				    viewHolder = (ViewHolder) convertView.getTag();    
				} 
				ShareReply shareReply = data.get(position);
				String headPath = shareReply.getUserImageUrl();
				// An empty avatar path or a GIF URL falls back to a bundled drawable.
				if (TextUtils.isEmpty(headPath)|| headPath.contains(".gif")) {
					headPath = "drawable://2130837905";
				} 
				imageLoader.displayImage(headPath, viewHolder.contentImage, imageOptions);
				viewHolder.contentImage.setOnClickListener(new ShareReplyCustomerClickListener(this,shareReply));
				SpannableStringBuilder style=new SpannableStringBuilder();
				style.append(shareReply.getShareByUserName());
				style.append(":");
				style.append(shareReply.getShareContent());
				style.setSpan(new ForegroundColorSpan(Color.parseColor("#4e6390")), 0, shareReply.getShareByUserName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				// Sets only the reply's content, without the author's name.
				viewHolder.contentText.setText(shareReply.getShareContent());
				// Reads the time in a 12-hour pattern with an AM/PM marker and shows it in 24-hour
				// form, so 02:05:00 PM becomes 14:05.
				viewHolder.dateText.setText(TimeUtils.getStrToFormat(shareReply.getCreateTime(), "yyyy/MM/dd hh:mm:ss aa", "yyyy-MM-dd HH:mm"));
				{
					// Own replies get the fixed label, blue name text, a tinted row background and
					// the cancel button. Any other reply shows the author's name in black on white
					// with the cancel button hidden.
					if("1".equals(shareReply.getIsMyReview())){
						viewHolder.cancelButton.setVisibility(View.VISIBLE);
						viewHolder.nameText.setText("我");
						viewHolder.nameText.setTextColor(context.getResources().getColor(R.color.blue));
						viewHolder.replayLayout.setBackgroundColor(context.getResources().getColor(R.color.greenshare));
					}else{
						viewHolder.cancelButton.setVisibility(View.GONE);
						viewHolder.nameText.setText(shareReply.getShareByUserName());
						viewHolder.nameText.setTextColor(context.getResources().getColor(R.color.black));
						viewHolder.replayLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
					}
				}
				// Reset to hidden first, so a recycled row does not keep a button or badge from an
				// earlier reply.
				viewHolder.beginButton.setVisibility(View.GONE);
				viewHolder.bestImage.setVisibility(View.GONE);
				// A best answer shows the badge and hides the cancel button on the user's own
				// reply. In mode 1 the block below shows the cancel button again on own replies.
				if(!TextUtils.isEmpty(shareReply.getBestAnswer())){
					if(shareReply.getBestAnswer().equals("1")){
						viewHolder.bestImage.setVisibility(View.VISIBLE);
						if(!TextUtils.isEmpty(shareReply.getIsMyReview())){
							if(shareReply.getIsMyReview().equals("1")){
								viewHolder.cancelButton.setVisibility(View.GONE);
							}
						}
					}else{
						viewHolder.bestImage.setVisibility(View.GONE);
					}
				}
				// Example in mode 1 with status "0": an own reply ends with the answer button
				// hidden and cancel shown, and another user's reply ends with the answer button
				// shown and cancel hidden. With status "1", the answer button stays hidden on
				// every row.
				if(current==1){
					if(!TextUtils.isEmpty(status)){
						if(status.equals("1")){
							viewHolder.beginButton.setVisibility(View.GONE);
							if(!TextUtils.isEmpty(shareReply.getBestAnswer())){
								if(shareReply.getBestAnswer().equals("1")){
									viewHolder.bestImage.setVisibility(View.VISIBLE);
								}else{
									viewHolder.bestImage.setVisibility(View.GONE);
								}
							}
						}else{
							viewHolder.beginButton.setVisibility(View.VISIBLE);
						}
					}else{
						viewHolder.beginButton.setVisibility(View.VISIBLE);
					}
					if(!TextUtils.isEmpty(shareReply.getIsMyReview())){
						if(shareReply.getIsMyReview().equals("1")){
							viewHolder.cancelButton.setVisibility(View.VISIBLE);
							viewHolder.nameText.setText("我");
							viewHolder.nameText.setTextColor(context.getResources().getColor(R.color.blue));
							viewHolder.replayLayout.setBackgroundColor(context.getResources().getColor(R.color.greenshare));
							viewHolder.beginButton.setVisibility(View.GONE);
						}else{
							viewHolder.cancelButton.setVisibility(View.GONE);
							viewHolder.nameText.setText(shareReply.getShareByUserName());
							viewHolder.nameText.setTextColor(context.getResources().getColor(R.color.black));
							viewHolder.replayLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
						}
					}
				}
				// Built again on each bind so the listeners hold this row's reply and position,
				// not those of the row the view was recycled from.
				viewHolder.beginButton.setOnClickListener(new ShareReplyAnswerClickListener(this,shareReply));
				viewHolder.cancelButton.setOnClickListener(new ShareReplyCancelClickListener(this,position));
			}	
			return convertView;  

}
		/**
		 * The child views cached for one inflated row, stored with setTag so they are looked up
		 * only once.
		 */
		class ViewHolder {  
	        TextView nameText;
	        TextView contentText;
	        TextView dateText;
			Button cancelButton;
			Button beginButton;
			ImageView contentImage;
			ImageView bestImage;
			RelativeLayout replayLayout;
	    } 
}
