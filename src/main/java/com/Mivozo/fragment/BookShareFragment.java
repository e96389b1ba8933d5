/*
 * Lists shares for the id in the arguments through a pull-to-refresh list, with the loading wheel
 * and a retry panel shown while data is fetched. Fetching runs on helper threads, and a handler
 * holds a reference to this fragment. The view is inflated once: the first creation sets up the
 * list, the wheel and the adapter and starts the initial load, and later creations reuse the view.
 * A broadcast receiver for the question action is registered in onCreate and unregistered in
 * onDestroy.
 */
package com.Mivozo.fragment;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.LoadingProgress.ProgressWheel;
import com.Mivozo.adapter.ShareAdapter;
import com.Mivozo.service.ShelfCityService;
import com.Mivozo.widget.xlistview.IXListViewLoadMore;
import com.Mivozo.widget.xlistview.IXListViewRefreshListener;
import com.Mivozo.widget.xlistview.XListView;
import com.jg.weixue.R;
import com.jg.weixue.model.Share;

import java.util.ArrayList;
import java.util.List;

public class BookShareFragment extends BaseFragment {
	String shareId;
	XListView listView;
	List<Share> shares;
	ShareAdapter shareAdapter;
	ProgressWheel progressWheel;
	LinearLayout loadingLayout;
	Handler mHandler;
	ShelfCityService service;
	int pageNum = 1;
	boolean isLoading = false;
	boolean isFirst = false;
	boolean isEmpty = true;
	View headerView = null;
	private Button questionButton;
	private View view = null;
	int currentIndex = 0;
	List<Share> newShares;
	protected List<Share> tempNewShares;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		shareId = getArguments().getString("id");
		initHandler();
		IntentFilter shareFilter = new IntentFilter(
				"com.jg.book_phone.question");
		// shareReceiver is set by its field initializer when the fragment is constructed, so it
		// already exists here even though it is declared at the end of the class.
		getActivity().registerReceiver(shareReceiver, shareFilter);
	}

	@SuppressLint("HandlerLeak")
	private void initHandler() {
		mHandler = new BookShareHandler(this);
	}

	/**
	 * loadingLayout is assigned in initViews, so this may only be called after the view has been
	 * created.
	 */
	final void bindReloadButton() {
		loadingLayout.findViewById(R.id.msg_get_fail_afresh_load)
				.setOnClickListener(new BookShareRetryClickListener(this));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (view == null) {
			view = inflater.inflate(R.layout.fragment_bookshare, container,
					false);

			initViews(view);
			loadShares();
		} else {
			if (view.getParent() != null) {
				ViewGroup parent = (ViewGroup) view.getParent();
				parent.removeView(view);
			}
		}

		return view;
	}

	/**
	 * 引用view中的子视图或者为类变量进行视图赋值
	 * 
	 * @param view
	 */
	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
	private void initViews(View view) {
		listView = (XListView) view
				.findViewById(R.id.fragment_bookshare_listView);
		// 去掉拉到底部时的阴影
		listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		listView.setPullRefreshEnable(refreshListener);
		listView.setPullLoadEnable(loadMoreListener);

		loadingLayout = (LinearLayout) view
				.findViewById(R.id.progress_loading_layout);
		progressWheel = (ProgressWheel) view
				.findViewById(R.id.progress_loading_view);
		// A wheel that is already spinning is stopped, then restarted at speed 4.
		if (progressWheel.isSpinning) {
			progressWheel.stopSpinning();
		}
		progressWheel.setSpinSpeed(4);
		progressWheel.spin();

		questionButton = (Button) view
				.findViewById(R.id.fragment_bookshare_question);
		questionButton.setOnClickListener(new BookShareCommentClickListener(this));
		service = new ShelfCityService();
		// The list starts empty and is handed to the adapter before the adapter is attached to the
		// list view.
		shares = new ArrayList<Share>();
		shareAdapter = new ShareAdapter(getActivity());
		shareAdapter.setShares(shares);

		listView.setAdapter(shareAdapter);

		listView.setOnItemClickListener(new BookShareItemClickListener(this));
	}

	@Override
	public void onDestroy() {
		// Paired with the registration in onCreate. Unregistering a receiver that is not
		// registered throws, so the two calls must stay together.
		getActivity().unregisterReceiver(shareReceiver);
		super.onDestroy();
	}

	// 下拉刷新
	private IXListViewRefreshListener refreshListener = new BookShareRefreshListener(this);

	// 加载更多
	private IXListViewLoadMore loadMoreListener = new BookShareLoadMoreListener(this);

	public void refreshShare() {
		// If isFirst is set, the list is updated in place and a follow-up runnable is posted 50 ms
		// later. Otherwise, when isEmpty is false, the failure panel is swapped for the progress
		// panel and the initial load starts again. When isFirst is false and isEmpty is true,
		// nothing happens.
		if (isFirst) {
			listView.update();
			mHandler.postDelayed(new BookShareUpdateRunnable(this), 50);
		} else {
			if (!isEmpty) {
				loadingLayout.findViewById(R.id.progress_loading).setVisibility(
						View.VISIBLE);
				loadingLayout.findViewById(R.id.msg_get_fail_lin).setVisibility(
						View.GONE);
				loadShares();
			}
		}
	}

	final void loadShares() {
		new BookShareInitialLoadThread(this).start();
	}

	/**
	 * Shows the loading panel and spins the wheel, then fetches on a different helper thread from
	 * the one loadShares uses.
	 */
	protected void getNewShare() {
		loadingLayout.setVisibility(View.VISIBLE);
		progressWheel.setSpinSpeed(4);
		progressWheel.spin();

		new BookShareRefreshFetchThread(this).start();
	}

	@Override
	public void onPause() {
		super.onPause();
		// progressWheel is only assigned in initViews, so this assumes the view was created.
		progressWheel.stopSpinning();
	}

	private BroadcastReceiver shareReceiver = new BookShareQuestionReceiver(this);

}
