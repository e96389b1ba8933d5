/*
 * Lists questionnaires for viewing. Each row shows the title, the end date under a
 * questionnaire-time label, and a fixed icon, and keeps the score image hidden. Data arrives
 * through the two-argument constructor or setBooks. Rows reuse their views through a
 * QuestionNaireLookViewHolder kept in each view's tag.
 */
package com.Mivozo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jg.weixue.R;
import com.jg.weixue.model.Examination;

import java.util.List;

/**
 * 问卷查看列表适配器
 */
public class QuestionNaireLookAdapter extends BaseAdapter {
	private List<Examination> examinations;
	private LayoutInflater mInflater;
	private Context context;

	/**
	 * Leaves examinations null; setBooks must be called before getCount runs, or getCount throws.
	 */
	public QuestionNaireLookAdapter(Context context) {
		this.context = context;
		mInflater = LayoutInflater.from(context);
	}

	public QuestionNaireLookAdapter(Context context,
			List<Examination> examinations) {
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
		// Requires a non-null list; the null check in getView does not protect this call.
		return examinations.size();
	}

	@Override
	public Examination getItem(int position) {

		return examinations.get(position);
	}

	@Override
	public long getItemId(int position) {

		// Position-based ids change whenever the list behind the adapter changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		QuestionNaireLookViewHolder holder;

		if (convertView == null) {
			holder = new QuestionNaireLookViewHolder();
			convertView = mInflater.inflate(R.layout.item_looktest2, null);

			holder.image = (ImageView) convertView
					.findViewById(R.id.item_testlook_img);
			holder.title = (TextView) convertView
					.findViewById(R.id.item_testlook_title);
			holder.examTime = (TextView) convertView
					.findViewById(R.id.item_testlook_examtime);
			holder.score = (ImageView) convertView
					.findViewById(R.id.item_testlook_score);
			convertView.setTag(holder);

		} else {
			holder = (QuestionNaireLookViewHolder) convertView.getTag();
		}
		// Binding is skipped for a null entry, which leaves the row's views unchanged.
		if (examinations != null && examinations.size() > 0) {
			Examination examination = examinations.get(position);
			if (examination != null) {
				holder.title.setText(examination.getTitle());
				// The end date, not the start date, fills the time line; a null end date appears
				// as "null".
				holder.examTime.setText("问卷时间:" + examination.getEndDate());
				holder.image.setImageResource(R.drawable.testpass);
				// The score image is hidden on every bound row, whatever the entry holds.
				holder.score.setVisibility(View.GONE);
			}
		}

		return convertView;
	}

	/**
	 * Created once per inflated row and reused through the view tag.
	 */
	class QuestionNaireLookViewHolder {
		ImageView image;
		TextView title;
		TextView examTime;
		ImageView score;
	}
}
