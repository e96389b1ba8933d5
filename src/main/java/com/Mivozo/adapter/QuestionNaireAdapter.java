/*
 * Binds questionnaire entries, held as Examination objects, to list rows. Each row shows the
 * title, the start and end dates, a status icon, and a button whose label and colour follow the
 * entry's status string. A row's new-marker is shown only when the entry's report id appears in
 * the reportIds list given to the constructor. The entries arrive only through setBooks, and rows
 * are recycled through a QuestionNaireViewHolder kept in each view's tag.
 */
package com.Mivozo.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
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

/**
 * 问卷列表适配器
 */
@SuppressLint({"ResourceAsColor", "NewApi"})
public class QuestionNaireAdapter extends BaseAdapter {
	// Set only by setBooks and null until then, while getCount dereferences it, so setBooks must
	// come before the adapter is attached.
	private List<Examination> examinations;
	private LayoutInflater mInflater;
	private Context context;

	/**
	 * 小红点
	 */
	private List<String> reportIds;

	// reportIds may be null or empty; getView then hides the marker on every row.
	public QuestionNaireAdapter(Context context, List<String> reportIds) {
		this.context = context;
		this.mInflater = LayoutInflater.from(context);
		this.reportIds = reportIds;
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

		// The row position serves as the id, so ids are not stable across calls to setBooks.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		QuestionNaireViewHolder holder;

		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_test2, null);
			holder = new QuestionNaireViewHolder();
			holder.image = (ImageView) convertView
					.findViewById(R.id.item_test_img);
			holder.title = (TextView) convertView
					.findViewById(R.id.item_test_title);
			holder.beginTime = (TextView) convertView
					.findViewById(R.id.item_test_begintime);
			holder.endTime = (TextView) convertView
					.findViewById(R.id.item_test_endtime);
			holder.timeText = (TextView) convertView
					.findViewById(R.id.item_test_time);
			holder.beginButton = (Button) convertView
					.findViewById(R.id.item_test_btnbegin);
			holder.newTag = (ImageView) convertView.findViewById(R.id.question_naire_new_tag);
			convertView.setTag(holder);

		} else {
			holder = (QuestionNaireViewHolder) convertView.getTag();
		}
		// A null entry at this position skips all binding and leaves the row's views as they were.
		if (examinations != null && examinations.size() > 0) {
			Examination examination = examinations.get(position);
			if (examination != null) {
				if(reportIds != null && reportIds.size() >0){
					// contains compares with equals, so the marker shows only for an exact string
					// match of the report id.
					if(reportIds.contains(examination.getReportId())){
						holder.newTag.setVisibility(View.VISIBLE);
					} else{
						// Hiding explicitly matters because rows are recycled; a row that showed
						// the marker for one entry would otherwise keep it for the next.
						holder.newTag.setVisibility(View.GONE);
					}
				}else{
					// Covers a null or empty reportIds list, so no row can show a marker in that
					// case.
					holder.newTag.setVisibility(View.GONE);
				}
				holder.title.setText(examination.getTitle());
				// String concatenation turns a null date into the text "null" after the label.
				holder.beginTime.setText("开始时间:" + examination.getStartDate());
				holder.endTime.setText("结束时间:" + examination.getEndDate());

				// The defaults are set before the status check, so a null or empty status, or any
				// value other than "0" or "1", shows the start icon, label and blue text, and a
				// recycled row drops earlier red styling.
				holder.image.setImageResource(R.drawable.questionzi);
				holder.beginButton.setText("开始问卷");
				holder.beginButton.setTextColor(context.getResources().getColor(R.color.blue));
				if(!TextUtils.isEmpty(examination.getStatus())){
					// Status "0" repeats the defaults, and "1" switches to the absence icon, label
					// and red text.
					if(examination.getStatus().equals("0")){
						holder.image.setImageResource(R.drawable.questionzi);
						holder.beginButton.setText("开始问卷");
						holder.beginButton.setTextColor(context.getResources().getColor(R.color.blue));
					}else if(examination.getStatus().equals("1")){
						holder.image.setImageResource(R.drawable.questionno);
						holder.beginButton.setText("缺席问卷");
						holder.beginButton.setTextColor(context.getResources().getColor(R.color.red));
					}
				}
			}
		}

		return convertView;
	}

	class QuestionNaireViewHolder {
		ImageView image;
		TextView title;
		TextView beginTime;
		TextView endTime;
		TextView timeText;
		Button beginButton;
		ImageView newTag; //新的标签
	}
}
