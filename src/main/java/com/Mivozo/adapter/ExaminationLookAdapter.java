/*
 * Lists finished examinations. Each row shows the title, exam, end and submit times, a pass label
 * with icon, a full-score mark, and the score drawn as up to three digit images. Unlike the other
 * list adapters here, it ignores convertView and inflates a fresh row on every getView call, so no
 * widget state carries over from a previous exam. The list comes from the two-argument constructor
 * or from setBooks and must be non-null before getCount is called.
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

import com.jg.weixue.R;
import com.jg.weixue.model.Examination;

import java.util.List;

public class ExaminationLookAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater mInflater;
	private List<Examination> books;

	/**
	 * Leaves the exam list null until setBooks is called.
	 */
	public ExaminationLookAdapter(Context context) {
		super();
		this.context = context;
		// 得到一个xml资源的LayoutInflater对象
		this.mInflater = LayoutInflater.from(context);

	}

	public ExaminationLookAdapter(Context context, List<Examination> exams) {
		super();
		this.context = context;
		// 得到一个xml资源的LayoutInflater对象
		this.mInflater = LayoutInflater.from(context);
		this.books = exams;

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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Every row is inflated anew and the holder is local, never stored in a tag, so the
		// widgets start from their XML state each time.
		ViewHolder holder = new ViewHolder();
		View view = mInflater.inflate(R.layout.item_looktest3, null);
		holder.title = (TextView) view.findViewById(R.id.item_testlook_title1);
		holder.examTime = (TextView) view
				.findViewById(R.id.item_testlook_examtime1);
		holder.submitTime = (TextView) view
				.findViewById(R.id.item_testlook_endtime1);
		holder.passText = (TextView) view
				.findViewById(R.id.passanwser);
		holder.image = (ImageView) view.findViewById(R.id.item_testlook_img);

		holder.endTime = (TextView) view
				.findViewById(R.id.item_testlook_examtime2);
		// 分数
		holder.score1 = (ImageView) view
				.findViewById(R.id.item_testlook_score);
		holder.score2 = (ImageView) view
				.findViewById(R.id.item_testlook_score02);
		holder.score3 = (ImageView) view
				.findViewById(R.id.item_testlook_score03);
		holder.fullScoreIcon = (ImageView) view
				.findViewById(R.id.fullscore);

		if (books != null && books.size() > 0) {

			Examination examination = books.get(position);
			if (examination != null) {

				holder.title.setText(examination.getTitle());
				holder.examTime.setText("考试时间：" + examination.getStartDate());

				holder.endTime.setText("结束时间：" + examination.getEndDate());

				// The submit time is only written when present. Otherwise the label keeps whatever
				// text the layout gives it.
				if (!TextUtils.isEmpty(examination.getSubmitDate())) {
					holder.submitTime
							.setText("交卷时间：" + examination.getSubmitDate());
				}
				
				//考试没有通过
				if("false".equals(examination.getPass())){
					
					
					// A status containing the character 0 is shown as absent (缺考), and any other
					// status as failed. Both use the same orange text but a different icon.
					if(examination.getStatus().contains("0")){
						holder.passText.setText("缺考");
						holder.passText.setTextColor(Color.parseColor("#FF7801"));
						holder.image.setImageResource(R.drawable.seacherque);
					}else{
						holder.passText.setText("未通过");
						holder.passText.setTextColor(Color.parseColor("#FF7801"));
						holder.image.setImageResource(R.drawable.seacherwei);
					}
					
				
				//考试通过了
				}else if ("true".equals(examination.getPass())) {

					// Only a passed exam whose full-score value contains "true" shows the
					// full-score mark. A failed exam never touches it.
					if (examination.getFullScore().contains("true")) {// 满分了
						holder.passText.setText("通过");
						holder.passText.setTextColor(Color.parseColor("#30a5ff"));
						holder.image
								.setImageResource(R.drawable.seacherman);
						holder.fullScoreIcon.setVisibility(View.VISIBLE);
					} else{
						holder.passText.setText("通过");
						holder.passText.setTextColor(Color.parseColor("#30a5ff"));
						holder.image
								.setImageResource(R.drawable.seacherguo);
						holder.fullScoreIcon.setVisibility(View.GONE);
					}

				} 

				// Each character of the score is mapped to a drawable named "a" plus that
				// character in the com.jg.weixue package, filling score1, score2 and score3 from
				// left to right. For "85" the lookups are a8 and a5, and score3 stays as inflated.
				// getIdentifier returns 0 when no drawable of that name exists, and a score longer
				// than three characters shows no digit images at all.
				if (!TextUtils.isEmpty(examination.getScore())) {

					// 如果分数只有一位数
					if (examination.getScore().length() == 1) {
						// 按分数的每一位动态设置图片
						int resource = context
								.getResources()
								.getIdentifier(
										"a" + examination.getScore(),
										"drawable", "com.jg.weixue");
						holder.score1.setImageResource(resource);
					}
					// 如果是两位数
					else if (examination.getScore().length() == 2) {
						// 按分数的每一位动态设置图片
						int resource = context
								.getResources()
								.getIdentifier(
										"a"
												+ examination.getScore()
														.substring(0, 1),
										"drawable", "com.jg.weixue");
						int resource2 = context
								.getResources()
								.getIdentifier(
										"a"
												+ examination.getScore()
														.substring(1, 2),
										"drawable", "com.jg.weixue");
						holder.score1.setImageResource(resource);
						holder.score2.setImageResource(resource2);
					}
					// 如果是三位数
					else if (examination.getScore().length() == 3) {
						// 按分数的每一位动态设置图片
						int resource = context
								.getResources()
								.getIdentifier(
										"a"
												+ examination.getScore()
														.substring(0, 1),
										"drawable", "com.jg.weixue");
						int resource2 = context
								.getResources()
								.getIdentifier(
										"a"
												+ examination.getScore()
														.substring(1, 2),
										"drawable", "com.jg.weixue");
						int resource3 = context
								.getResources()
								.getIdentifier(
										"a"
												+ examination.getScore()
														.substring(2, 3),
										"drawable", "com.jg.weixue");
						holder.score1.setImageResource(resource);
						holder.score2.setImageResource(resource2);
						holder.score3.setImageResource(resource3);

					}
				}
			}
		}

		// Returns the freshly inflated view, never convertView.
		return view;
	}

	class ViewHolder {
		TextView title;// 标题
		ImageView image;// 左边的图片
		TextView examTime;// 开始时间
		TextView submitTime;// 交卷时间
		TextView endTime;// 结束时间
		TextView passText;// 及格
		// 分数
		ImageView score1;
		ImageView score2;
		ImageView score3;
		ImageView fullScoreIcon;
	}

}
