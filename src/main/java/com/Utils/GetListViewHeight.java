/*
 * Sets a ListView's layout height to the sum of every row's measured height plus the dividers, so
 * the whole list fits without scrolling inside it.
 */
package com.Utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

public class GetListViewHeight {

    public static void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取listview的adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        // Each row view is built fresh with no convertView and measured with both dimensions
        // unspecified, so every row is inflated once just for its natural height.
        int totalHeight = 0;
        // listAdapter.getCount()返回数据项的数目
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) {
            // listAdapter.getView来获得一个listitem的视图
            View listItem = listAdapter.getView(i, null, listView);
            // 计算子项View 的宽高
            listItem.measure(0, 0);
            // 统计所有子项的总高度
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers sit only between rows, hence count - 1: three 50 px rows with a 2 px divider
        // give 150 + 4 = 154, and zero rows give minus one divider height.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }
}
