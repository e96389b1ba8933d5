/*
 * Handles taps on list rows as a single choice. It toggles the row's checkbox and, when that
 * checks it, marks the row in the adapter's shared selection list, clears every other entry and
 * records the index on the activity.
 */
package com.Quaviren.activity;

import android.view.View;
import android.widget.AdapterView;

import com.Quaviren.adapter.QuavirenAdapter;

import java.util.List;

/**
 * item点击监听器
 */
class ItemClickListener implements AdapterView.OnItemClickListener {

	final QuavirenActivity activity;
	ItemClickListener(QuavirenActivity activity){
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Position is shifted down by one to get the data index, e.g. position 3 maps to index 2.
		int index = position - 1;
		QuavirenAdapter.ViewHolder holder = (QuavirenAdapter.ViewHolder) view.getTag();
		holder.check.toggle();//切换
		List<Boolean> list = QuavirenAdapter.getIsSelected();
		// Only checking a row changes the selection list and selectedPosition; unchecking changes
		// only the checkbox.
		if(holder.check.isChecked()){
			list.set(index, true);
			activity.selectedPosition = index;
			for (int i = 0; i < activity.adapter.getList().size(); i++) {
				if(i!=index){
					list.set(i, false);
				}
			}
		}
		activity.adapter.notifyDataSetChanged();
	}
}
