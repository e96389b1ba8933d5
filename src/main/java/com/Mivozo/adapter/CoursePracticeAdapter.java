/*
 * Shows the title of each CoursePractice in a simple list row, reusing rows through a ViewHolder.
 * The list given to the constructor is the one displayed. setCoursePractices refills that list in
 * place and then notifies the view so it redraws.
 */
package com.Mivozo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jg.weixue.R;
import com.jg.weixue.model.CoursePractice;

import java.util.List;

public class CoursePracticeAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private List<CoursePractice> practices;

	public CoursePracticeAdapter(Context context, List<CoursePractice> practices) {
		this.context = context;
		this.practices = practices;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Copies the new items into the existing list instead of replacing the reference, so the
	 * caller's original list object changes too. clear is only reached when the list already holds
	 * items, and both paths end with the same addAll.
	 */
	public void setCoursePractices(List<CoursePractice> coursePractices) {
		if (!practices.isEmpty()) {
			practices.clear();
			practices.addAll(coursePractices);
		} else {
			practices.addAll(coursePractices);
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return practices.size();
	}

	@Override
	public Object getItem(int position) {
		return practices.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			// Passing parent with attachToRoot false lets the row's root use the layout parameters
			// declared in XML without adding it to the parent here.
			convertView = inflater.inflate(
					R.layout.fragment_course_practice_adapter_list_item,
					parent, false);
			holder = new ViewHolder();
			holder.titleView = (TextView) convertView
					.findViewById(R.id.fragment_course_practice_name_txt);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Appending "" turns a null title into the text "null" instead of passing null to setText.
		holder.titleView.setText(practices.get(position).getTitle() + "");
		return convertView;
	}

	class ViewHolder {
		TextView titleView;
	}

}
