/*
 * Feeds a list with the user's comments. Each row shows the commenter's name, the review text, the
 * product name, a reformatted creation date, up to five star icons for the rating, and an avatar
 * loaded through the application's shared ImageLoader. The list comes from the first constructor
 * or from setComments. getView reuses inflated rows through a CommentViewHolder stored as each
 * view's tag. Tapping an avatar passes this adapter and that row's Comment to
 * MyCommentCustomerClickListener.
 */
package com.Mivozo.adapter;

import android.content.Context;
import android.graphics.Color;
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

/**
 * 我的评论适配器
 */
public class MyCommentAdapter extends BaseAdapter {
	Context context;
	private List<Comment> comments;
	private LayoutInflater mInflater;
	/**
	 * A field rather than a local, so after each getView call it refers to the holder of the row
	 * bound most recently.
	 */
	private CommentViewHolder holder;
	private ImageLoader imageLoader;
	private DisplayImageOptions imageOptions;

	public MyCommentAdapter(List<Comment> comments, Context context) {
		super();
		this.context = context;
		this.comments = comments;
		this.mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Every avatar in every row uses the one loader instance held by MyApplication, with the
		// same display options.
		imageLoader = MyApplication.getInstance().getImageLoader();
		imageOptions = ImageLoderUtil.getRoundedImageOptions2();
	}

	/**
	 * Leaves comments null, so setComments must run before the adapter is attached, because
	 * getCount calls comments.size() unguarded.
	 */
	public MyCommentAdapter(Context context) {
		super();
		this.context = context;
		this.mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		imageLoader = MyApplication.getInstance().getImageLoader();
		imageOptions = ImageLoderUtil.getRoundedImageOptions2();
	}

	/**
	 * @return 评论
	 */
	public List<Comment> getComments() {
		return comments;
	}

	/**
	 * 设置评论
	 *
	 * @param comments
	 */
	public void setComments(List<Comment> comments) {
		// Only swaps the reference and does not notify the list view, so visible rows change only
		// after notifyDataSetChanged is called on this adapter.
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
		// The position doubles as the id, so ids do not stay attached to a comment when the list
		// is replaced or reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			// Inflating with a null root means the item layout's own layout_* attributes are not
			// resolved against the list.
			convertView = mInflater.inflate(R.layout.item_my_comment, null);

			holder = new CommentViewHolder();
			holder.avatar = (ImageView) convertView
					.findViewById(R.id.comment_comment_img);
			holder.name = (TextView) convertView.findViewById(R.id.comment_comment_name);
			holder.contentText = (TextView) convertView.findViewById(R.id.comment_comment_content);
			holder.timeText = (TextView) convertView.findViewById(R.id.comment_comment_time);
			holder.star1 = (ImageView) convertView.findViewById(R.id.comment_comment_imageView1);
			holder.star2 = (ImageView) convertView.findViewById(R.id.comment_comment_imageView2);
			holder.star3 = (ImageView) convertView.findViewById(R.id.comment_comment_imageView3);
			holder.star4 = (ImageView) convertView.findViewById(R.id.comment_comment_imageView4);
			holder.star5 = (ImageView) convertView.findViewById(R.id.comment_comment_imageView5);
			holder.fromText = (TextView) convertView.findViewById(R.id.fragment_comment_tv_from);
			// Storing the holder in the tag is what lets the else branch skip every findViewById
			// call when a row view is recycled.
			convertView.setTag(holder);
		} else {
			holder = (CommentViewHolder) convertView.getTag();
		}
		holder.star1.setVisibility(View.GONE);
		holder.star2.setVisibility(View.GONE);
		holder.star3.setVisibility(View.GONE);
		holder.star4.setVisibility(View.GONE);
		holder.star5.setVisibility(View.GONE);

		Comment comment = comments.get(position);
		holder.name.setText(comment.getUserName());
		holder.contentText.setText(comment.getReviewText());
		holder.fromText.setText(comment.getProductName());
		// The creation time is passed with a 12-hour source pattern that carries an AM/PM marker
		// and a date-only target pattern, so the row shows only year, month and day.
		holder.timeText.setText(TimeUtils.getStrToFormat(comment.getCreateTime(),"yyyy/MM/dd hh:mm:ss aa", "yyyy-MM-dd"));
		holder.timeText.setTextColor(Color.GRAY);
		// Only the exact values 1.0 to 5.0 pick a branch, and branch N turns on star1 through
		// starN. A rating such as 0 or 3.5 matches none, so every star stays hidden for this
		// row.
		float star = comment.getRating();
		if (star == 1.0f) {
			holder.star1.setVisibility(View.VISIBLE);
		} else if (star == 2.0f) {
			holder.star1.setVisibility(View.VISIBLE);
			holder.star2.setVisibility(View.VISIBLE);
		} else if (star == 3.0f) {
			holder.star1.setVisibility(View.VISIBLE);
			holder.star2.setVisibility(View.VISIBLE);
			holder.star3.setVisibility(View.VISIBLE);
		} else if (star == 4.0f) {
			holder.star1.setVisibility(View.VISIBLE);
			holder.star2.setVisibility(View.VISIBLE);
			holder.star3.setVisibility(View.VISIBLE);
			holder.star4.setVisibility(View.VISIBLE);
		} else if (star == 5.0f) {
			holder.star1.setVisibility(View.VISIBLE);
			holder.star2.setVisibility(View.VISIBLE);
			holder.star3.setVisibility(View.VISIBLE);
			holder.star4.setVisibility(View.VISIBLE);
			holder.star5.setVisibility(View.VISIBLE);
		}
		String imgUrl = comment.getUserImage();
		// A null or empty URL skips the load, and the avatar view shows the default avatar
		// instead of any earlier image.
		if (!TextUtils.isEmpty(imgUrl)) {
			imageLoader.displayImage(imgUrl, holder.avatar, imageOptions);
		} else {
			imageLoader.cancelDisplayTask(holder.avatar);
			holder.avatar.setImageResource(R.drawable.default_avatar);
		}

		// A new listener is made on every bind, so a recycled row's avatar always refers to the
		// comment now at this position.
		holder.avatar.setOnClickListener(new MyCommentCustomerClickListener(this, comment));

		return convertView;
	}

	/**
	 * One instance exists per inflated row and holds the row's child views so they are looked up
	 * only once.
	 */
	class CommentViewHolder {
		ImageView avatar;

		TextView name;

		TextView contentText;

		TextView timeText;

		ImageView star1, star2, star3, star4, star5;

		TextView fromText;
	}

}
