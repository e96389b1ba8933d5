/*
 * Lists examinations as rows. Each row shows the title, start and end time, duration, a new-exam
 * badge and a button styled by whether the exam has begun. The exam list comes through setBooks
 * and must be set before the view asks for its count. reportIds, given at construction, holds the
 * report ids that mark an exam as new. getView reuses rows through a ViewHolder and restyles every
 * widget for the exam at that position.
 */
package com.Mivozo.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jg.weixue.R;
import com.jg.weixue.model.Examination;

import java.util.List;

public class ExaminationAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater mInflater;
	/**
	 * Holds the exam last bound by getView. It is overwritten on each call and carries nothing
	 * between rows.
	 */
	private Examination examination;
	private List<Examination> books;
	/**
	 * Compared with each exam's getReportId(). An exam whose id appears here shows the badge.
	 */
	private List<String> reportIds;//新考试的IDS
	public ExaminationAdapter(Context context,List<String> reportIds) {
		super();
		this.context = context;
		// 得到一个xml资源的LayoutInflater对象
		this.mInflater = LayoutInflater.from(context);
		this.reportIds = reportIds;
		
	}

	public List<Examination> getBooks() {
		return books;
	}

	public void setBooks(List<Examination> books) {
		this.books = books;
	}

	@Override
	public int getCount() {
		return books.size();
	}

	@Override
	public Examination getItem(int position) {
		return books.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position is used as the id, so ids follow list order.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.item_test, null);
			holder.image = (ImageView) convertView
					.findViewById(R.id.item_test_img);
			holder.title = (TextView) convertView
					.findViewById(R.id.item_test_title);
			holder.beginTime = (TextView) convertView
					.findViewById(R.id.item_test_begintime);
			holder.endTime = (TextView) convertView
					.findViewById(R.id.item_test_endtime);
			holder.duration = (TextView) convertView
					.findViewById(R.id.item_test_time);
			holder.beginButton = (Button) convertView
					.findViewById(R.id.item_test_btnbegin);
			
			//新考试标志
			holder.newTag = (ImageView) convertView
					.findViewById(R.id.test_new_tag);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Rows are only filled when the list has items and the exam at this position is non-null.
		// Otherwise the fresh or recycled row is returned as it is.
		if (books != null && books.size() > 0) {

			examination = books.get(position);
			if (examination != null) {
				
				//是否显示新考试
				if (reportIds != null && reportIds.size() > 0 ) {
					if (reportIds.contains(examination.getReportId())) {
						holder.newTag.setVisibility(View.VISIBLE);
					}else{
						holder.newTag.setVisibility(View.GONE);
					}
				}else{
					holder.newTag.setVisibility(View.GONE);
				}
				
				holder.title.setText(examination.getTitle());
				holder.beginTime.setText("开始时间:" + examination.getStartDate());
				holder.endTime.setText("结束时间:" + examination.getEndDate());
				holder.duration.setText("考试时长:" + examination.getTimelong());
				// The two branches cover both values of getBegining(), so button text, colour,
				// background and icon are always reset on a recycled row.
				if (examination.getBegining()) {
					holder.beginButton.setText("开始考试");
					holder.beginButton.setTextColor(Color.parseColor("#30a5FF"));
					holder.beginButton
							.setBackgroundResource(R.drawable.begintest_btn_06);
					holder.image.setImageResource(R.drawable.head_exa);
				} else if (!examination.getBegining()) {
					holder.beginButton.setText("未开始");
					holder.beginButton.setTextColor(Color.parseColor("#FF6000"));
					holder.beginButton
							.setBackgroundResource(R.drawable.nobegin_btn);
					holder.image.setImageResource(R.drawable.head_exa);
				}

			}
		}
		return convertView;
	}

	class ViewHolder {
		TextView title;// 标题
		ImageView image;// 左边的图片
		TextView beginTime;// 开始时间
		TextView endTime;// 结束时间
		TextView duration;// 考试时长
		Button beginButton;// 右边的按钮开始or未开始
		ImageView newTag;// 新考试标志
	}

}
