/*
 * Shows report entries built from Examination objects, one row per entry, with a title, a
 * start-time line and an end-time line. The list comes from the two-argument constructor or from
 * setBooks. Each inflated row keeps its ReportViewHolder in its tag so recycled rows skip the view
 * lookups.
 */
package com.Mivozo.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jg.weixue.R;
import com.jg.weixue.model.Examination;

import java.util.List;

/**
 * 报表列表适配器
 */
public class ReportAdapter extends BaseAdapter {
	private List<Examination> examinations;
	private LayoutInflater mInflater;
	private Context context;

	/**
	 * Leaves examinations null, so setBooks is needed before getCount is called.
	 */
	public ReportAdapter(Context context) {
		this.context = context;
		mInflater = LayoutInflater.from(context);
	}

	public ReportAdapter(Context context, List<Examination> examinations) {
		this.context = context;
		mInflater = LayoutInflater.from(context);
		this.examinations = examinations;
	}

	/**
	 * @return the books
	 */
	public List<Examination> getBooks() {
		return examinations;
	}

	/**
	 * @param examinations
	 *            the books to set
	 */
	public void setBooks(List<Examination> examinations) {
		this.examinations = examinations;
	}

	@Override
	public int getCount() {
		return examinations.size();
	}

	@Override
	public Examination getItem(int position) {

		return examinations.get(position);
	}

	@Override
	public long getItemId(int position) {

		// Ids are positions and are not tied to a particular entry.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ReportViewHolder holder;

		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_looktestshow, null);
			holder = new ReportViewHolder();
			holder.title = (TextView) convertView
					.findViewById(R.id.item_testlook_title2);
			holder.startTime = (TextView) convertView
					.findViewById(R.id.item_testlook_examtime2);
			holder.endTime = (TextView) convertView
					.findViewById(R.id.item_testlook_endtime2);
			convertView.setTag(holder);

		} else {
			holder = (ReportViewHolder) convertView.getTag();
		}
		// A null entry skips binding entirely, leaving the row's previous text in place.
		if (examinations != null && examinations.size() > 0) {
			Examination examination = examinations.get(position);
			if (examination != null) {
				holder.title.setText(examination.getTitle());
				// The start line is written only for a non-empty date; an entry without one
				// gets an empty start line.
				if (!TextUtils.isEmpty(examination.getStartDate())) {
					holder.startTime.setText("考试时间："
							+ examination.getStartDate());
				} else {
					holder.startTime.setText("");
				}

				// Written unconditionally; a null end date is rendered as the label followed by
				// "null".
				holder.endTime.setText("结束时间:" + examination.getEndDate());
			}
		}

		return convertView;
	}

	/**
	 * Holds the three text views of one inflated row for reuse.
	 */
	class ReportViewHolder {
		TextView title;
		TextView startTime;
		TextView endTime;

	}
}
