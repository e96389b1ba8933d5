package com.Mivozo.widget.xlistview;

/**
 * 加载更多的回调，由 XListView.setPullLoadEnable 注册
 */
public interface IXListViewLoadMore {
    void onLoadMore();
}
