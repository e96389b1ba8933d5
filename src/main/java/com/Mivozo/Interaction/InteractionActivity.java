/*
 * Screen that shows a paged list of interaction items with pull-to-refresh and load-more. Each
 * page fetch runs InteractionLoadTask on a new thread; the task calls the service and posts the
 * outcome to InteractionHandler. The handler runs on the main thread: it hides the spinner, stops
 * the list indicators and appends the page to the adapter. pageItems holds the most recent page,
 * while allItems accumulates every page fetched so that item clicks can find their model.
 */
package com.Mivozo.Interaction;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.LoadingProgress.ProgressWheel;
import com.BravaRo.StatisticalBaseActivity;
import com.AlvoRia.XListView;
import com.jg.weixue.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class InteractionActivity extends StatisticalBaseActivity implements XListView.IXListViewListener {

    LinearLayout loadingLayout;
    ProgressWheel progressWheel;
    XListView listView;
    InteractionAdapter adapter;
    InteractionServiceIntf service;
    /**
     * Each successful load replaces this with the newly fetched page, while the adapter keeps the
     * list object given to it in initView.
     */
    List<InteractionModel> pageItems;
    /**
     * Grows with every successful load and is never cleared here, including on refresh.
     */
    List<InteractionModel> allItems;
    /**
     * Zero-based: reset to 0 on refresh and incremented on each load-more.
     */
    private int pageIndex = 0;
    private int pageSize = 10;
    boolean refreshing = false;
    /**
     * Stays true until the first successful load reaches the handler.
     */
    boolean firstLoad = true;

    /**
     * Created during field initialization on the main thread, so its messages are handled on that
     * thread.
     */
    Handler handler = new InteractionHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_micro_interation);
        loadingLayout = (LinearLayout) findViewById(R.id.progress_loading_layout);
        progressWheel = (ProgressWheel) findViewById(R.id.progress_loading_view);
        loadingLayout.setBackgroundResource(R.color.white);
        if (progressWheel.isSpinning) {
            progressWheel.stopSpinning();
        }
        progressWheel.setSpinSpeed(4);
        progressWheel.spin();
        activityName = getResources().getString(R.string.main_info_tab) + ": " + getResources().getString(R.string.our_school_interact);
        initView();
    }


    public void InteractionBackOnClick(View view) {
        onBackPressed();
    }

    @Override
    protected void onPause() {

        super.onPause();
        progressWheel.stopSpinning();
    }

    private void initView() {
        service = InteractionServiceImpl.getMicroInteraService();
        pageItems = new ArrayList<InteractionModel>();
        allItems = new ArrayList<InteractionModel>();

        // The fetch starts before listView and adapter are assigned. This works because the
        // handler's reply can only run on the main thread after onCreate returns.
        loadPage(pageIndex);
        listView = (XListView) findViewById(R.id.activity_interaction_list);
        listView.setPullLoadEnable(true);
        listView.setXListViewListener(this);
        adapter = new InteractionAdapter(this, pageItems);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new InteractionItemClickListener(this));
    }

    /**
     * Each call starts a separate thread, so a quick refresh and load-more can have several
     * fetches in flight at once.
     */
    private void loadPage(int page) {
        new Thread(new InteractionLoadTask(this, page, pageSize)).start();
    }

    /**
     * The handler calls this after every result, success or failure, to stop both list indicators
     * and stamp the refresh time in the pattern year-month-day hours:minutes:seconds.
     */
    final void finishLoading() {
        listView.stopRefresh();
        listView.stopLoadMore();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date = dateFormat.format(new Date());
        listView.setRefreshTime(date);
    }

    @Override
    public void onRefresh() {
        refreshing = true;
        pageIndex = 0;
        this.loadPage(pageIndex);
    }

    @Override
    public void onLoadMore() {
        refreshing = false;
        // After the initial page 0, the first load-more asks for page 1, the second for page 2,
        // each of pageSize 10 items.
        pageIndex++;
        this.loadPage(pageIndex);
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
