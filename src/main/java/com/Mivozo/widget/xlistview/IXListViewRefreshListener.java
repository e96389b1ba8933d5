package com.Mivozo.widget.xlistview;

/**
 * 下拉刷新的回调，由 XListView.setPullRefreshEnable 注册
 */
public interface IXListViewRefreshListener {
    void onRefresh();
}
