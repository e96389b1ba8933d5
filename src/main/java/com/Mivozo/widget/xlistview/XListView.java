/*
 * Lets callers register listener objects on the inherited pull-to-refresh list: registering a
 * refresh or load-more listener switches that feature on, and null switches it off, while the base
 * class's onPullRefresh and onPullLoad hooks forward to whichever listener is stored.
 */
package com.Mivozo.widget.xlistview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 下拉刷新、加载更多的列表：刷新和加载更多各有一个监听者，传 null 即关闭该功能。
 * 头部、底部和拖动处理沿用 com.AlvoRia.XListView。
 */
public class XListView extends com.AlvoRia.XListView {

    private IXListViewRefreshListener refreshListener;
    private IXListViewLoadMore loadMoreListener;

    public XListView(Context context) {
        super(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPullRefreshEnable(IXListViewRefreshListener listener) {
        refreshListener = listener;
        // The inherited flag is written directly, and update() reads the same flag, so a null
        // listener also blocks refreshes started from code.
        mEnablePullRefresh = listener != null;
    }

    public void setPullLoadEnable(IXListViewLoadMore listener) {
        loadMoreListener = listener;
        setPullLoadEnable(listener != null);
    }

    /** 结束刷新并记下刷新时间 */
    public void stopRefresh(String time) {
        setRefreshTime(time);
        stopRefresh();
    }

    /** 数据已全部取完：底部显示“没有更多了” */
    public void noMoreForShow() {
        showNoMore();
    }

    /** 重新打开加载更多（刷新后又可以向后翻页） */
    public void startPullLoad() {
        // Loading is only switched back on while a listener is still stored; after
        // setPullLoadEnable(null) it stays off.
        setPullLoadEnable(loadMoreListener != null);
    }

    /** 由代码发起一次下拉刷新：回到顶部、展开头部，未在刷新时通知监听者 */
    public void update() {
        if (mEnablePullRefresh) {
            startRefresh();
        }
    }

    @Override
    protected void onPullRefresh() {
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    @Override
    protected void onPullLoad() {
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore();
        }
    }
}
