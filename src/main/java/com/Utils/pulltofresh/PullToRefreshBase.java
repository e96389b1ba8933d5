/*
 * Stacks a header LoadingLayout, the refreshable view and a footer LoadingLayout vertically, and
 * hides the header and footer with negative top and bottom padding equal to their height. The
 * control scrolls itself, not its child: a negative scrollY reveals the header and a positive one
 * reveals the footer. onInterceptTouchEvent decides when a vertical drag belongs to the control.
 * onTouchEvent turns that drag into a damped scroll and starts the refresh on release, and
 * onRefreshComplete scrolls back to 0. A Scroller animates each programmatic move through
 * computeScroll.
 */
package com.Utils.pulltofresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.Utils.pulltofresh.internal.LoadingLayout;
import com.jg.weixue.R;

/**
 * 可下拉刷新、上拉加载的容器：竖排的头部、可刷新的视图 T 和底部，头部和底部平时藏在上下边之外，
 * 拖动时整体滚动把它们拉出来，拉过头部高度松手即进入刷新并回调 OnRefreshListener2。
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	/** 允许的拖动方向 */
	public enum Mode {
		/** 不能拖动 */
		DISABLED,
		/** 只能从顶部下拉 */
		PULL_FROM_START,
		/** 下拉刷新和上拉加载都可以 */
		BOTH
	}

	/** 下拉、上拉各自的回调 */
	public interface OnRefreshListener2<V extends View> {
		void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

		void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
	}

	/**
	 * The drag distance is divided by this, so the content moves at half the finger's speed.
	 */
	private static final float FRICTION = 2.0f;
	private static final int SCROLL_DURATION = 300;
	/**
	 * Height of the header and footer, and also the scroll distance needed to trigger a refresh.
	 */
	private static final int LOADING_HEIGHT_DP = 60;

	protected final T refreshableView;
	private final LoadingLayout headerLayout;
	private final LoadingLayout footerLayout;
	private final int loadingHeight;
	private final int touchSlop;
	private final Scroller scroller;

	private Mode mode = Mode.PULL_FROM_START;
	/** 本次拖动（或刷新）是从顶部下拉（否则是从底部上拉） */
	private boolean pullFromStart = true;
	private OnRefreshListener2<T> refreshListener;
	private boolean refreshing;
	private boolean autoMatic;
	private boolean beingDragged;
	private float initialY;
	private float lastY;

	public PullToRefreshBase(Context context) {
		this(context, null);
	}

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		scroller = new Scroller(context);
		// 60dp at density 2 is 120px.
		loadingHeight = (int) (LOADING_HEIGHT_DP * context.getResources().getDisplayMetrics().density);
		headerLayout = new LoadingLayout(context, R.string.widget_pull_down, R.string.widget_release_refresh);
		footerLayout = new LoadingLayout(context, R.string.widget_pull_up, R.string.widget_release_load);
		refreshableView = createRefreshableView(context, attrs);
		// super.addView skips the override below, which would otherwise put the header into the
		// refreshable view.
		super.addView(headerLayout, -1, new LayoutParams(LayoutParams.MATCH_PARENT, loadingHeight));
		// Zero height with weight 1 gives the refreshable view all the space between header and
		// footer.
		super.addView(refreshableView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		super.addView(footerLayout, -1, new LayoutParams(LayoutParams.MATCH_PARENT, loadingHeight));
		// The negative padding pushes the header and footer just outside the visible area.
		setPadding(0, -loadingHeight, 0, -loadingHeight);
	}

	/** 生成被包裹的可滚动视图 */
	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	/** 可刷新视图已在顶部，可以下拉 */
	protected abstract boolean isReadyForPullStart();

	/** 可刷新视图已在底部，可以上拉 */
	protected abstract boolean isReadyForPullEnd();

	/** 布局里写在本控件内的子视图放进可刷新视图 */
	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		// While refreshableView is still null during the super constructor, or when it is not a
		// ViewGroup, the child stays in this layout.
		if (refreshableView instanceof ViewGroup) {
			((ViewGroup) refreshableView).addView(child, index, params);
		} else {
			super.addView(child, index, params);
		}
	}

	public void setOnRefreshListener(OnRefreshListener2<T> listener) {
		refreshListener = listener;
	}

	public void setMode(Mode mode) {
		this.mode = mode;
	}

	/** 下次 setRefreshing 按下拉刷新处理 */
	public void setCurrentMode() {
		// Otherwise setRefreshing keeps the direction of the last drag, which may have been a pull
		// up.
		pullFromStart = true;
	}

	/** 为 true 时 setRefreshing 也回调刷新监听者，如同用户拉过 */
	public void setAutoMatic(boolean autoMatic) {
		this.autoMatic = autoMatic;
	}

	public LoadingLayout getLoadingLayoutProxy() {
		return headerLayout;
	}

	/** 由代码进入刷新状态，doScroll 为 true 时平滑展开 */
	public void setRefreshing(boolean doScroll) {
		// Ignored while already refreshing; the listener is called only when autoMatic is set.
		if (!refreshing) {
			startRefreshing(doScroll, autoMatic);
		}
	}

	public void onRefreshComplete() {
		// Both layouts are reset, since either one may be showing the loading state.
		if (refreshing) {
			refreshing = false;
			headerLayout.reset();
			footerLayout.reset();
			smoothScrollTo(0);
		}
	}

	private void startRefreshing(boolean doScroll, boolean notify) {
		refreshing = true;
		// The direction comes from the last drag or from setCurrentMode.
		boolean down = pullFromStart;
		(down ? headerLayout : footerLayout).refreshing();
		// Scrolls so that exactly the header, or the footer, is visible while loading.
		int target = down ? -loadingHeight : loadingHeight;
		if (doScroll) {
			smoothScrollTo(target);
		} else {
			scrollTo(0, target);
		}
		// A drag calls this only when a listener is set, so the null check matters for
		// setRefreshing with autoMatic.
		if (notify && refreshListener != null) {
			if (down) {
				refreshListener.onPullDownToRefresh(this);
			} else {
				refreshListener.onPullUpToRefresh(this);
			}
		}
	}

	private void smoothScrollTo(int y) {
		// Stops any running animation, so the new one starts from the current scrollY.
		scroller.forceFinished(true);
		scroller.startScroll(0, getScrollY(), 0, y - getScrollY(), SCROLL_DURATION);
		invalidate();
	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			// Each frame moves to the Scroller's position and asks for another frame until the
			// animation ends.
			scrollTo(0, scroller.getCurrY());
			postInvalidate();
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Nothing is intercepted while disabled or refreshing, so the child handles every touch.
		if (mode == Mode.DISABLED || refreshing) {
			return false;
		}
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			initialY = lastY = ev.getY();
			beingDragged = false;
			break;
		case MotionEvent.ACTION_MOVE:
			float dy = ev.getY() - lastY;
			// A move past the touch slop counts downward only when the child is at its top, and
			// upward only in BOTH mode when the child is at its bottom.
			if (Math.abs(dy) > touchSlop) {
				if (dy > 0 && isReadyForPullStart()) {
					pullFromStart = true;
					beingDragged = true;
				} else if (dy < 0 && mode == Mode.BOTH && isReadyForPullEnd()) {
					pullFromStart = false;
					beingDragged = true;
				}
				// Both values are reset to this point, so the scroll in onTouchEvent counts from
				// where the drag was recognised, not from ACTION_DOWN.
				lastY = ev.getY();
				initialY = lastY;
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			beingDragged = false;
			break;
		default:
			break;
		}
		// Returning true takes the rest of the gesture from the child.
		return beingDragged;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (mode == Mode.DISABLED || refreshing || !beingDragged) {
			return false;
		}
		boolean down = pullFromStart;
		LoadingLayout loading = down ? headerLayout : footerLayout;
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_MOVE:
			// initialY minus y is negative when dragging down: a 300px drag down gives -150.
			int scroll = Math.round((initialY - ev.getY()) / FRICTION);
			// Clamped so that a pull down never scrolls past 0 the other way, and a pull up never
			// goes below 0.
			scroll = down ? Math.min(0, scroll) : Math.max(0, scroll);
			scrollTo(0, scroll);
			// With loadingHeight 120, that -150 passes the threshold and the label switches to
			// release-to-refresh.
			if (Math.abs(scroll) >= loadingHeight) {
				loading.releaseToRefresh();
			} else {
				loading.reset();
			}
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			beingDragged = false;
			// A release past the threshold with a listener set starts a refresh and reports the
			// direction; otherwise the layout springs back to 0.
			if (Math.abs(getScrollY()) >= loadingHeight && refreshListener != null) {
				startRefreshing(true, true);
			} else {
				loading.reset();
				smoothScrollTo(0);
			}
			return true;
		default:
			return true;
		}
	}
}
