/*
 * ListView that lays itself out at the full height of all its rows instead of scrolling, so it can
 * be nested in a ScrollView.
 */
package com.TelroFen.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 高度按全部条目展开的ListView，可嵌套在ScrollView中使用
 */
public class CustomListView extends ListView {
	
	public CustomListView(Context context) {
        super(context);
    }

    public CustomListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    /**
     * 对于一个View尺寸规格的确定由三种模式：
     * MeasureSpec.EXACTLY, MeasureSpec.AT_MOST
     * MeasureSpec.UNSPECIFIED
     */
	@Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// 支持在ScrollView中完全显示
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,MeasureSpec.AT_MOST);
		// Shifting right by two keeps the size within the 30 bits that a MeasureSpec keeps for
		// size, since the top two bits hold the mode. With AT_MOST, ListView sums its item heights
		// up to that bound.
		super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
