/*
 * Inflates the pull_to_refresh_loading layout into itself and switches among three states. Pull
 * shows pullLabel with no spinner, release shows releaseLabel, and loading shows the
 * widget_loading text with the spinner. PullToRefreshBase moves it between these states during a
 * drag and a refresh.
 */
package com.Utils.pulltofresh.internal;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jg.weixue.R;

/**
 * 下拉刷新控件的头部（或上拉加载的底部）：提示文字、转圈进度和上次更新时间，高度固定。
 */
public class LoadingLayout extends LinearLayout {

	private final TextView textView;
	private final TextView subTextView;
	private final ProgressBar progressBar;
	/**
	 * String resource ids, not text.
	 */
	private final int pullLabel;
	private final int releaseLabel;

	public LoadingLayout(Context context, int pullLabel, int releaseLabel) {
		super(context);
		this.pullLabel = pullLabel;
		this.releaseLabel = releaseLabel;
		setGravity(Gravity.CENTER);
		LayoutInflater.from(context).inflate(R.layout.pull_to_refresh_loading, this);
		textView = (TextView) findViewById(R.id.pull_to_refresh_text);
		subTextView = (TextView) findViewById(R.id.pull_to_refresh_sub_text);
		progressBar = (ProgressBar) findViewById(R.id.pull_to_refresh_progress);
		// Starts in the pull state.
		reset();
	}

	/** 显示上次更新时间 */
	public void setLastUpdatedLabel(CharSequence label) {
		subTextView.setText(label);
		// Hidden with GONE when empty, so it takes no space.
		subTextView.setVisibility(label == null || label.length() == 0 ? View.GONE : View.VISIBLE);
	}

	public void reset() {
		textView.setText(pullLabel);
		// INVISIBLE keeps the spinner's space, so the text does not shift when the spinner
		// appears.
		progressBar.setVisibility(View.INVISIBLE);
	}

	public void releaseToRefresh() {
		// Only the text changes; the spinner is left as it was.
		textView.setText(releaseLabel);
	}

	public void refreshing() {
		textView.setText(R.string.widget_loading);
		progressBar.setVisibility(View.VISIBLE);
	}
}
