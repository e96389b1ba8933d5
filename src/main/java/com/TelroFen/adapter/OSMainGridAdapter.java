/*
 * Backs a grid of enterprise tabs, each cell showing the tab's name and its logo loaded through
 * DisplayImgUtils.displayFresco. Cells are inflated once and their child views cached in
 * GridItemHolder for reuse.
 */
package com.TelroFen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.EnterpriseControl.EnterpriseModelTab;
import com.Utils.DisplayImgUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jg.weixue.R;

import java.util.List;

public class OSMainGridAdapter extends BaseAdapter {

	private Context context;
	private List<EnterpriseModelTab> tabs;
	private LayoutInflater inflater;

	public OSMainGridAdapter(Context context, List<EnterpriseModelTab> tabs) {
		this.context = context;
		this.tabs = tabs;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return tabs.size();
	}

	@Override
	public Object getItem(int position) {
		return tabs.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * A recycled cell reuses the holder stored in its tag; the name, logo and dot are set on every
	 * bind, so nothing carries over from the cell's previous position.
	 */
	public View getView(int position, View view, ViewGroup parent) {
		GridItemHolder holder;

		if (view == null) {
			view = inflater.inflate(R.layout.fragment_our_school_main_grid_item, parent, false);

			holder = new GridItemHolder();
			holder.imageView = (SimpleDraweeView) view.findViewById(R.id.fragment_our_school_main_grid_img);
			holder.redDot = view.findViewById(R.id.fragment_our_school_main_grid_red_img);
			holder.nameText = (TextView) view.findViewById(R.id.fragment_our_school_main_grid_txt);

			view.setTag(holder);
		} else {
			holder = (GridItemHolder) view.getTag();
		}

		EnterpriseModelTab tab = tabs.get(position);

		holder.nameText.setText(tab.getName());

		DisplayImgUtils.displayFresco(holder.imageView, tab.getLogoUrl(), 3);

		// The red dot is hidden on every bind, so no cell shows it whatever the tab data holds.
		holder.redDot.setVisibility(View.GONE);

		return view;
	}

	class GridItemHolder {
		SimpleDraweeView imageView;
		TextView nameText;
		View redDot;
	}

}
