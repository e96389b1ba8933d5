/*
 * A ListView whose header row (position 0) grows as the user drags down at the top, and whose
 * footer row gains bottom margin as the user drags up at the end. onTouchEvent turns finger
 * movement into header height or footer margin. On release, startRefresh or startLoadMore set the
 * busy flag and notify the IXListViewListener. resetHeaderHeight and resetFooterMargin drive one
 * shared Scroller, which computeScroll applies frame by frame. The host must call stopRefresh or
 * stopLoadMore when its work ends, because the busy flags block further pulls until then.
 */
package com.AlvoRia;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Scroller;
import android.widget.TextView;

import com.jg.weixue.R;

/**
 * 功能：下拉刷新、上拉（或点击底部）加载更多的列表。头部是第0项，底部在 setAdapter 时加在最后。
 */
public class XListView extends ListView {

	/** 刷新和加载更多的回调 */
	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}

	/**
	 * Finger travel is divided by this before it changes header height or footer margin, so a 90
	 * px drag adds 50 px.
	 */
	private static final float OFFSET_RATIO = 1.8f;
	private static final int SCROLL_DURATION = 400;
	/**
	 * Footer bottom margin, in pixels, that must be exceeded on release to start a load; the same
	 * value switches the hint to the release text during the drag.
	 */
	private static final int PULL_LOAD_MORE_DELTA = 50;
	private static final int SCROLL_BACK_HEADER = 0;
	private static final int SCROLL_BACK_FOOTER = 1;

	private IXListViewListener mListViewListener;
	private final Scroller mScroller;
	/**
	 * Records whether the shared Scroller is animating the header height or the footer margin;
	 * starting either animation replaces any animation still running.
	 */
	private int mScrollBack;
	/**
	 * Raw screen Y of the previous touch event, or -1 while no gesture is being tracked.
	 */
	private float mLastY = -1;

	private final LinearLayout mHeaderView;
	View mHeaderViewContent;
	/**
	 * Full height of the header content, 0 until known; fullHeaderHeight fills it on demand.
	 */
	int mHeaderViewHeight;
	private final TextView mHeaderHint;
	private final TextView mHeaderTime;
	private final ProgressBar mHeaderProgress;
	protected boolean mEnablePullRefresh = true;
	protected boolean mPullRefreshing;

	private final View mFooterView;
	private final View mFooterContent;
	private final TextView mFooterHint;
	private final ProgressBar mFooterProgress;
	/**
	 * Guards setAdapter so that the footer row is added at most once.
	 */
	private boolean mFooterAdded;
	protected boolean mEnablePullLoad;
	protected boolean mPullLoading;

	public XListView(Context context) {
		this(context, null);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mScroller = new Scroller(context);
		LayoutInflater inflater = LayoutInflater.from(context);
		mHeaderView = (LinearLayout) inflater.inflate(R.layout.xlistview_header, this, false);
		// Layout height 0 keeps the header collapsed until it is pulled; adding it before any
		// adapter makes it row 0.
		mHeaderView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 0));
		mHeaderViewContent = mHeaderView.findViewById(R.id.xlistview_header_content);
		mHeaderHint = (TextView) mHeaderView.findViewById(R.id.xlistview_header_hint_textview);
		mHeaderTime = (TextView) mHeaderView.findViewById(R.id.xlistview_header_time);
		mHeaderProgress = (ProgressBar) mHeaderView.findViewById(R.id.xlistview_header_progressbar);
		addHeaderView(mHeaderView, null, false);
		getViewTreeObserver().addOnGlobalLayoutListener(new HeaderHeightListener(this));

		mFooterView = inflater.inflate(R.layout.xlistview_footer, this, false);
		mFooterContent = mFooterView.findViewById(R.id.xlistview_footer_content);
		mFooterHint = (TextView) mFooterView.findViewById(R.id.xlistview_footer_hint_textview);
		mFooterProgress = (ProgressBar) mFooterView.findViewById(R.id.xlistview_footer_progressbar);
		// The footer content starts GONE, so the footer row takes no space until
		// setPullLoadEnable(true) or showNoMore shows it.
		mFooterContent.setVisibility(View.GONE);
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// The footer is added before super.setAdapter wraps the adapter with its header and footer
		// rows; the flag stops a second setAdapter call from adding a duplicate row.
		if (!mFooterAdded) {
			mFooterAdded = true;
			addFooterView(mFooterView, null, false);
		}
		super.setAdapter(adapter);
	}

	public void setXListViewListener(IXListViewListener listener) {
		mListViewListener = listener;
	}

	/** 打开或关闭加载更多（底部可见、可点击、可上拉） */
	public void setPullLoadEnable(boolean enable) {
		mEnablePullLoad = enable;
		// Enabling clears mPullLoading, so a load left unfinished does not block the next pull;
		// the click listener also lets a tap on the footer start a load.
		if (enable) {
			mPullLoading = false;
			mFooterContent.setVisibility(View.VISIBLE);
			showFooter(getContext().getString(R.string.widget_load_more), false);
			mFooterView.setOnClickListener(new LoadMoreClickListener(this));
		} else {
			mFooterContent.setVisibility(View.GONE);
			mFooterView.setOnClickListener(null);
		}
	}

	public void stopRefresh() {
		if (mPullRefreshing) {
			// The flag is cleared before resetHeaderHeight, which picks its target from it; with
			// the flag still set, the header would animate back to full height instead of 0.
			mPullRefreshing = false;
			showHeader(R.string.widget_pull_down, false);
			resetHeaderHeight();
		}
	}

	public void stopLoadMore() {
		if (mPullLoading) {
			mPullLoading = false;
			showFooter(getContext().getString(R.string.widget_load_more), false);
		}
	}

	public void setRefreshTime(String time) {
		mHeaderTime.setText(time);
	}

	void startLoadMore() {
		// Returns when loading is off or already running, so a tap and a pull cannot both fire
		// onLoadMore.
		if (!mEnablePullLoad || mPullLoading) {
			return;
		}
		mPullLoading = true;
		showFooter(getContext().getString(R.string.widget_loading), true);
		onPullLoad();
	}

	/** 进入刷新状态：头部展开到完整高度并通知监听者 */
	protected void startRefresh() {
		// The list jumps to the top and the header expands on every call, but the listener is
		// notified only on the first call of a refresh cycle.
		setSelection(0);
		setHeaderHeight(fullHeaderHeight());
		if (!mPullRefreshing) {
			mPullRefreshing = true;
			showHeader(R.string.widget_loading, true);
			onPullRefresh();
		}
	}

	/** 底部显示“没有更多了”，不再加载 */
	protected void showNoMore() {
		// Leaves the footer visible with the no-more text while turning off both the click path
		// and the pull path.
		mEnablePullLoad = false;
		mPullLoading = false;
		mFooterContent.setVisibility(View.VISIBLE);
		mFooterView.setOnClickListener(null);
		showFooter(getContext().getString(R.string.widget_no_more), false);
	}

	protected void onPullRefresh() {
		if (mListViewListener != null) {
			mListViewListener.onRefresh();
		}
	}

	protected void onPullLoad() {
		if (mListViewListener != null) {
			mListViewListener.onLoadMore();
		}
	}

	private void showHeader(int hint, boolean loading) {
		mHeaderHint.setText(hint);
		// INVISIBLE rather than GONE keeps the progress bar's space, so the hint does not shift.
		mHeaderProgress.setVisibility(loading ? View.VISIBLE : View.INVISIBLE);
	}

	private void showFooter(String hint, boolean loading) {
		mFooterHint.setText(hint);
		// While loading, the hint text is hidden and the progress bar takes its place.
		mFooterHint.setVisibility(loading ? View.INVISIBLE : View.VISIBLE);
		mFooterProgress.setVisibility(loading ? View.VISIBLE : View.INVISIBLE);
	}

	/** 头部完整高度：HeaderHeightListener 在首次布局时记下，列表那时未显示则在此补上 */
	private int fullHeaderHeight() {
		if (mHeaderViewHeight == 0) {
			mHeaderViewHeight = mHeaderViewContent.getHeight();
		}
		return mHeaderViewHeight;
	}

	private int getHeaderHeight() {
		return mHeaderView.getLayoutParams().height;
	}

	private void setHeaderHeight(int height) {
		AbsListView.LayoutParams lp = (AbsListView.LayoutParams) mHeaderView.getLayoutParams();
		// Clamped at 0 because an upward drag can push the sum negative, and -1 or -2 would be
		// read as the MATCH_PARENT or WRAP_CONTENT constants.
		lp.height = Math.max(0, height);
		mHeaderView.setLayoutParams(lp);
	}

	private int getFooterMargin() {
		// The cast assumes that the footer content sits in a LinearLayout.
		return ((LinearLayout.LayoutParams) mFooterContent.getLayoutParams()).bottomMargin;
	}

	private void setFooterMargin(int margin) {
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mFooterContent.getLayoutParams();
		lp.bottomMargin = Math.max(0, margin);
		mFooterContent.setLayoutParams(lp);
	}

	private void resetHeaderHeight() {
		int height = getHeaderHeight();
		// Settles to full height while refreshing and to 0 otherwise. For example, a header at 180
		// with a full height of 120 animates by -60 to 120 while refreshing, or by -180 to 0 when
		// idle.
		int target = mPullRefreshing ? fullHeaderHeight() : 0;
		if (height != target) {
			mScrollBack = SCROLL_BACK_HEADER;
			// The Scroller only interpolates a number here; computeScroll reads getCurrY back as
			// the header height.
			mScroller.startScroll(0, height, 0, target - height, SCROLL_DURATION);
			invalidate();
		}
	}

	private void resetFooterMargin() {
		int margin = getFooterMargin();
		// A margin of 0 means there is nothing to animate back.
		if (margin > 0) {
			mScrollBack = SCROLL_BACK_FOOTER;
			mScroller.startScroll(0, margin, 0, -margin, SCROLL_DURATION);
			invalidate();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Sets a start point when this view did not see the gesture's ACTION_DOWN, so the first
		// MOVE gives a delta of 0 instead of a jump measured from -1.
		if (mLastY == -1) {
			mLastY = ev.getRawY();
		}
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mLastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			float deltaY = ev.getRawY() - mLastY;
			mLastY = ev.getRawY();
			// Taken when the list is at the top and not refreshing, and either the header is
			// already open or the finger moves down; once the header is open, upward moves shrink
			// it before the list scrolls.
			if (mEnablePullRefresh && !mPullRefreshing && getFirstVisiblePosition() == 0
					&& (getHeaderHeight() > 0 || deltaY > 0)) {
				// For example, a header of 100 with deltaY 36 becomes 120.
				setHeaderHeight(getHeaderHeight() + (int) (deltaY / OFFSET_RATIO));
				showHeader(getHeaderHeight() > fullHeaderHeight() ? R.string.widget_release_refresh
						: R.string.widget_pull_down, false);
				// Keeps the header row pinned at the top while it grows.
				setSelection(0);
			} else if (mEnablePullLoad && !mPullLoading && getLastVisiblePosition() == getCount() - 1
					&& (getFooterMargin() > 0 || deltaY < 0)) {
				// getCount includes the header and footer, so the last position is the footer row.
				// An upward move has a negative deltaY, so subtracting it grows the margin: deltaY
				// -90 adds 50.
				setFooterMargin(getFooterMargin() - (int) (deltaY / OFFSET_RATIO));
				showFooter(getContext().getString(getFooterMargin() > PULL_LOAD_MORE_DELTA
						? R.string.widget_release_load : R.string.widget_load_more), false);
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			mLastY = -1;
			// A refresh starts only if the header was pulled past a known (non-zero) full height;
			// resetHeaderHeight then settles the header to full height or back to 0.
			if (getFirstVisiblePosition() == 0) {
				if (mEnablePullRefresh && !mPullRefreshing && fullHeaderHeight() > 0
						&& getHeaderHeight() > fullHeaderHeight()) {
					startRefresh();
				}
				resetHeaderHeight();
			}
			if (getFooterMargin() > 0) {
				// A margin over 50 starts a load; either way the margin animates back to 0, and
				// the footer text shows the loading state instead.
				if (getFooterMargin() > PULL_LOAD_MORE_DELTA) {
					startLoadMore();
				}
				resetFooterMargin();
			}
			break;
		default:
			break;
		}
		// Every event is passed on, so normal scrolling and item clicks keep working during pulls.
		return super.onTouchEvent(ev);
	}

	@Override
	public void computeScroll() {
		// Returns true while the animation runs; postInvalidate triggers another draw, which calls
		// computeScroll again until the animation ends.
		if (mScroller.computeScrollOffset()) {
			if (mScrollBack == SCROLL_BACK_HEADER) {
				setHeaderHeight(mScroller.getCurrY());
			} else {
				setFooterMargin(mScroller.getCurrY());
			}
			postInvalidate();
		}
		super.computeScroll();
	}
}
