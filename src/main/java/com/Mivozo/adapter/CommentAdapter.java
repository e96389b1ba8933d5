/*
 * Binds a list of Comment records to list rows. Each row shows the commenter's name, the review
 * text, a reformatted creation time, up to five star icons and an avatar. The list is held by
 * reference and can be swapped with setComments. The Context-only constructor leaves it unset, so
 * a list must be supplied before the view asks for its count. getView reuses rows through a
 * ViewHolder kept in the view's tag, then rebinds every widget from the comment at that position.
 */
package com.Mivozo.adapter;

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
import com.Mivozo.utils.TimeUtils;
import com.jg.weixue.R;
import com.jg.weixue.model.Comment;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class CommentAdapter extends BaseAdapter {

	private List<Comment> comments;
	private LayoutInflater mInflater;
	/**
	 * Display options are fetched once from ImageLoderUtil and reused for every avatar load this
	 * adapter makes.
	 */
	private DisplayImageOptions imageOptions;
	/**
	 * The image loader is shared through MyApplication instead of being created for each adapter.
	 */
	private ImageLoader imageLoader;
	Context context;

	public CommentAdapter(List<Comment> comments, Context context) {
		super();
		this.context = context;
		this.comments = comments;
		this.mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.imageLoader = MyApplication.getInstance().getImageLoader();
		imageOptions = ImageLoderUtil.getRoundedImageOptions2();
	}

	/**
	 * Leaves comments null, so setComments must be called before getCount or getView runs.
	 */
	public CommentAdapter(Context context) {
		this.context = context;
		this.mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		this.imageLoader = MyApplication.getInstance().getImageLoader();
		imageOptions = ImageLoderUtil.getRoundedImageOptions2();
	}
	
	public List<Comment> getComments() {
		return comments;
	}

	public void setComments(List<Comment> comments) {
		this.comments = comments;
	}

	@Override
	public int getCount() {
		return comments.size();
	}

	@Override
	public Object getItem(int position) {
		return comments.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an id stays tied to a comment only while the list
		// order is unchanged.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A null convertView means there is no recycled row, so the layout is inflated and its
		// widgets are looked up once and cached in the holder. Recycled rows take the holder back
		// from the tag.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.comment_item, null);
			holder = new ViewHolder();
			holder.avatar = (ImageView) convertView
					.findViewById(R.id.comment_comment_img);
			holder.name = (TextView) convertView
					.findViewById(R.id.comment_comment_name);
			holder.content = (TextView) convertView
					.findViewById(R.id.comment_comment_content);
			holder.time = (TextView) convertView
					.findViewById(R.id.comment_comment_time);
			holder.star1 = (ImageView) convertView
					.findViewById(R.id.comment_comment_imageView1);
			holder.star2 = (ImageView) convertView
					.findViewById(R.id.comment_comment_imageView2);
			holder.star3 = (ImageView) convertView
					.findViewById(R.id.comment_comment_imageView3);
			holder.star4 = (ImageView) convertView
					.findViewById(R.id.comment_comment_imageView4);
			holder.star5 = (ImageView) convertView
					.findViewById(R.id.comment_comment_imageView5);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		Comment comment = comments.get(position);
		holder.name.setText(comment.getUserName());
		holder.content.setText(comment.getReviewText());
		// The stored creation time is passed to TimeUtils with two date patterns instead of being
		// shown as stored.
		holder.time.setText(TimeUtils.getStrToFormat(comment.getCreateTime(), "yyyy/MM/dd hh:mm:ss aa", "yyyy-MM-dd"));
		// 显示星星
		float rating = comment.getRating();
		// All five stars are hidden first because a recycled row may still show stars from an
		// earlier comment. Only an exact 1 to 5 then reveals that many, so a rating such as 3.5 or
		// 0 leaves all five hidden.
		holder.star1.setVisibility(View.GONE);
		holder.star2.setVisibility(View.GONE);
		holder.star3.setVisibility(View.GONE);
		holder.star4.setVisibility(View.GONE);
		holder.star5.setVisibility(View.GONE);
		if (rating == (float) 1) {
			holder.star1.setVisibility(View.VISIBLE);
		} else if (rating == (float) 2) {
			holder.star1.setVisibility(View.VISIBLE);
			holder.star2.setVisibility(View.VISIBLE);
		} else if (rating == (float) 3) {
			holder.star1.setVisibility(View.VISIBLE);
			holder.star2.setVisibility(View.VISIBLE);
			holder.star3.setVisibility(View.VISIBLE);
		} else if (rating == (float) 4) {
			holder.star1.setVisibility(View.VISIBLE);
			holder.star2.setVisibility(View.VISIBLE);
			holder.star3.setVisibility(View.VISIBLE);
			holder.star4.setVisibility(View.VISIBLE);
		} else if (rating == (float) 5) {
			holder.star1.setVisibility(View.VISIBLE);
			holder.star2.setVisibility(View.VISIBLE);
			holder.star3.setVisibility(View.VISIBLE);
			holder.star4.setVisibility(View.VISIBLE);
			holder.star5.setVisibility(View.VISIBLE);
		}
		
		String userImage = comment.getUserImage();
		// A null or empty URL falls back to the default icon, which also replaces any avatar left
		// on a recycled row.
		if(!TextUtils.isEmpty(userImage)){
			imageLoader.displayImage(userImage, holder.avatar, imageOptions);
		}else{
			holder.avatar.setImageResource(R.drawable.default_icon);//设置默认
		}

		// A new listener is attached on every bind, so a recycled avatar acts on the comment now
		// shown and not on the one it was first built for.
		holder.avatar
				.setOnClickListener(new CommentCustomerClickListener(this, comment));
		return convertView;
	}

	/**
	 * Caches the row's widgets so findViewById runs once per inflated row instead of on every
	 * bind.
	 */
	class ViewHolder {
		ImageView avatar;
		TextView name;
		TextView time;
		TextView content;
		ImageView star1;
		ImageView star2;
		ImageView star3;
		ImageView star4;
		ImageView star5;
	}

}
