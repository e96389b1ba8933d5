/*
 * Course search results screen. onCreate takes the "searchKey" extra, creates the
 * SearchResultHandler, sets up views with a spinning loading wheel, and posts the key with the
 * user id to the "AppGetMainByName" service; SearchResultCallback receives the reply. Results are
 * shown from courseData through PPListAdapter, with pendingCourses as a second list that is
 * cleared on each new search. A new search comes from the search button or the keyboard action,
 * while back and cancel return to a fresh course-mode PPSearchMainActivity.
 */
package com.Login.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.LoadingProgress.ProgressWheel;
import com.Login.adapter.PPListAdapter;
import com.TelroFen.entity.OSCourseListEntity;
import com.DrariTia.HttpRequestSingleton;
import com.AlroRio.GetUserInfoForNew;
import com.Utils.UIUtils;
import com.WebAPI.PublicBasicHttpHelper;
import com.AlvoRia.XListView;
import com.XUtils.http.RequestParams;
import com.Mivozo.activity.BaseActivity;
import com.Mivozo.utils.StringUtil;
import com.jg.weixue.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PPSearchResultActivity extends BaseActivity implements View.OnClickListener, XListView.IXListViewListener {

    private Button backButton;
    private Button cancelButton;
    private EditText searchEdit;
    private ImageButton searchButton;
    static int requestCount = 0;
    /**
     * Starts at 1; performSearch and onRefresh both set it to 0.
     */
    int pageNum = 1;
    List<OSCourseListEntity> pendingCourses;
    List<OSCourseListEntity> courseData;
    PPListAdapter resultAdapter;
    private String searchKey = "";
    XListView resultListView;
    ProgressWheel progressWheel;
    LinearLayout loadingLayout;
    private Intent intent = null;
    Handler mHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_search_result);
        searchKey = getIntent().getStringExtra("searchKey");
        // The handler is created before the first request is posted, and onDestroy clears its
        // queue.
        initHandler();
        initViews();
        requestSearchResults();
    }

    /**
     * Each call builds new body parameters from the current searchKey and user id. Refresh,
     * load-more and a new search therefore all repeat the query for whatever key is current.
     */
    private void requestSearchResults() {
        PublicBasicHttpHelper basicOSHttpHelper = PublicBasicHttpHelper.getHelper();
        RequestParams params = new RequestParams();
        params.addBodyParameter("name", searchKey);
        params.addBodyParameter("userid", GetUserInfoForNew.getUserId());
        basicOSHttpHelper.requestPostHandler("AppGetMainByName", "http://www.service.example/api/PublicApi/AppGetMainByName", params, new SearchResultCallback(this));
    }

    private void initHandler() {
        mHandler = new SearchResultHandler(this);
    }


    private void initViews() {
        backButton = (Button) findViewById(R.id.activity_book_category_back);
        loadingLayout = (LinearLayout) findViewById(R.id.progress_loading_layout);
        progressWheel = (ProgressWheel) findViewById(R.id.progress_loading_view);
        // If the wheel is already spinning it is stopped first, then it spins at speed 4 while the
        // first request runs.
        loadingLayout.setBackgroundColor(getResources().getColor(R.color.white));
        if (progressWheel.isSpinning)
            progressWheel.stopSpinning();
        progressWheel.setSpinSpeed(4);
        progressWheel.spin();
        cancelButton = (Button) findViewById(R.id.activity_txt_cancle);
        searchEdit = (EditText) findViewById(R.id.fragment_search_edit_search);
        searchButton = (ImageButton) findViewById(R.id.fragment_search_btn_search);
        searchEdit.setText(searchKey);
        searchButton.setImageResource(R.drawable.bookimg);
        backButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        resultListView = (XListView) findViewById(R.id.activity_category_xlistview);
        // A transparent selector hides the row press highlight, and pull-to-load-more is off from
        // the start.
        resultListView.setSelector(new ColorDrawable(0));
        resultListView.setPullLoadEnable(false);
        resultListView.setFooterDividersEnabled(false);
        resultListView.setXListViewListener(this);

        courseData = new ArrayList<OSCourseListEntity>();
        pendingCourses = new ArrayList<OSCourseListEntity>();

        resultAdapter = new PPListAdapter(this, courseData);
        resultListView.setAdapter(resultAdapter);
        // Rows are laid out to the full screen width in pixels.
        resultAdapter.setMeasuredWidth(getScreenWidth(this));
        resultListView.setOnItemClickListener(new SearchItemClickListener(this));
        searchEdit.setOnEditorActionListener(new SearchEditorActionListener2(this));
    }

    /**
     * Reads the default display's width in pixels. The argument must be an Activity, because it is
     * cast to reach the window manager.
     */
    public static int getScreenWidth(Context activity) {
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) activity).getWindowManager().getDefaultDisplay().getMetrics(dm);

        int width = dm.widthPixels;
        return width;
    }


    @Override
    protected void onPause() {
        // Stops the loading animation whenever the screen leaves the foreground.
        progressWheel.stopSpinning();
        super.onPause();
    }

    /**
     * Starts a new search from the edit box and hides the keyboard. For non-empty trimmed text it
     * shows the loading view with its fail message hidden, resets the page to 0, clears
     * pendingCourses, refreshes the list and posts the request. Empty text only shows a toast.
     */
    final void performSearch() {
        UIUtils.hideSystemKeyBoard(this, searchEdit);
        searchKey = searchEdit.getText().toString().trim();
        if (!StringUtil.isEmpty(searchKey)) {
            loadingLayout.findViewById(R.id.progress_loading).setVisibility(View.VISIBLE);
            loadingLayout.findViewById(R.id.msg_get_fail_lin).setVisibility(View.GONE);
            loadingLayout.setVisibility(View.VISIBLE);
            progressWheel.setSpinSpeed(4);
            progressWheel.spin();
            pageNum = 0;
            if (pendingCourses != null && pendingCourses.size() > 0)
                pendingCourses.clear();
            resultAdapter.notifyDataSetChanged();
            requestSearchResults();
        } else {
            UIUtils.showToast(this, "搜索内容不能为空", 600);
        }
    }


    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.activity_book_category_back:
                // After leaving this screen, it reopens the search entry with an empty Share
                // extra, which puts the user back in course search mode.
                onBackPressed();
                intent = new Intent(this, PPSearchMainActivity.class).putExtra("Share", "");
                startActivity(intent);
                break;
            case R.id.fragment_search_btn_search:
                performSearch();
                break;
            case R.id.activity_txt_cancle:
                searchEdit.setText("");
                UIUtils.hideSystemKeyBoard(this, searchEdit);
                onBackPressed();

                intent = new Intent(this, PPSearchMainActivity.class).putExtra("Share", "");
                startActivity(intent);
                break;

            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        pageNum = 0;
        requestSearchResults();
    }

    /**
     * Load-more repeats the request unchanged; pull loading was disabled in initViews.
     */
    @Override
    public void onLoadMore() {
        requestSearchResults();
    }

    /**
     * Ends both the refresh and load-more animations and stamps the list with the current time in
     * "yyyy-MM-dd HH:mm:ss" form.
     */
    final void stopListRefreshing() {
        resultListView.stopRefresh();
        resultListView.stopLoadMore();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String time = sdf.format(new Date());
        resultListView.setRefreshTime(time);
    }

    @Override
    protected void onDestroy() {
        // Stops every pending HTTP handler and removes all queued messages and runnables from
        // mHandler, so none of them run after destruction.
        HttpRequestSingleton.getInstance().stopAllHttpHandler();
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
