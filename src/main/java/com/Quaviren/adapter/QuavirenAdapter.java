/*
 * Feeds a list view of report reasons, where each row shows an entity's title beside a check box.
 * setList copies the given entities into the adapter's own list and then calls initSelected.
 * initSelected rebuilds a parallel list of check states with one false entry per item, so index i
 * of the states always matches item i. The states live in a static list exposed by getIsSelected,
 * so other code reads and writes the selection through it, and getView reads it to set each row's
 * box.
 */
package com.Quaviren.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.Quaviren.entity.QuavirenEntity;
import com.jg.weixue.R;

import java.util.ArrayList;
import java.util.List;

public class QuavirenAdapter extends BaseAdapter {
	private List<QuavirenEntity> items;
	private LayoutInflater inflater;
	/**
	 * Static, so every adapter instance shares it, and it is replaced whenever a new adapter is
	 * constructed.
	 */
	private static List<Boolean> selectedStates;
	private Context context;

	public QuavirenAdapter(Context context) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		items = new ArrayList<QuavirenEntity>();
		selectedStates = new ArrayList<Boolean>();
	}

	/**
	 * Resets every entry to unchecked; example: three items give [false, false, false]. It must
	 * run after the item list changes so that getView never indexes past the end.
	 */
	public void initSelected(List<QuavirenEntity> items) {
		if (!selectedStates.isEmpty()) {
			selectedStates.clear();
		}
		for (int i = 0; i < items.size(); i++) {
			selectedStates.add(false);
		}
		notifyDataSetChanged();
	}

	public static List<Boolean> getIsSelected() {
		return selectedStates;
	}

	public void setList(List<QuavirenEntity> items) {
		
		// Both branches end with the same addAll, and clearing first makes the call replace the
		// contents rather than append.
		if (!this.items.isEmpty()) {
			this.items.clear();
			this.items.addAll(items);
		} else {
			this.items.addAll(items);
		}
		initSelected(this.items);
		notifyDataSetChanged();
	}
	
	public List<QuavirenEntity> getList(){
		return items;
	}
	
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an id names a row slot, not a particular entity.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Rows are recycled: a view is inflated and tagged with a ViewHolder only once, and later
		// calls reuse the views cached in the tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.activity_quaviren_list_item,
					parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		QuavirenEntity entity = items.get(position);
		holder.name.setText(entity.getTitle());
		// Needs selectedStates to be at least as long as items, which setList guarantees by
		// calling initSelected.
		holder.check.setChecked(selectedStates.get(position));
		return convertView;
	}

	public class ViewHolder {
		public CheckBox check;
		public TextView name;

		public ViewHolder(View v) {
			check = (CheckBox) v
					.findViewById(R.id.activity_quaviren_list_item_check);
			name = (TextView) v
					.findViewById(R.id.activity_quaviren_list_item_name_txt);
		}
	}

}
