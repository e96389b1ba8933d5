/*
 * Shows the products of one category, whose id and display name arrive as Intent extras, in a
 * pull-to-refresh list. onCreate wires the views and requests page 1, and onRefresh and onLoadMore
 * post the same request for page 1 or for the current page. Each reply goes to a
 * CourseSortDetailCallback built with this activity, and the click and scroll listeners are built
 * the same way. So the package-private fields and final methods here are the state and actions
 * those helper objects share.
 */
package com.TelroFen.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.LoadingProgress.ProgressWheel;
import com.TelroFen.adapter.OSCourseListAdapter;
import com.TelroFen.entity.OSCourseListEntity;
import com.DrariTia.HttpRequestSingleton;
import com.AlroRio.GetUserInfoForNew;
import com.WebAPI.PrivateBasicHttpHelper;
import com.AlvoRia.XListView;
import com.XUtils.http.RequestParams;
import com.jg.weixue.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Title: OSCourseSortDetailActivity
 * Description: 每个分类下的产品列表
 */
public class OSCourseSortDetailActivity extends Activity implements XListView.IXListViewListener
{
	
    private TextView titleView;
    private String categoryId;
    private String name;
    
    private XListView courseListView;
    OSCourseListAdapter courseAdapter;
    /**
     * Page number sent with each request. onCreate and onRefresh reset it to 1, while onLoadMore
     * sends it unchanged because nothing in this class increments it.
     */
    int page = 1;
    
    LinearLayout loadingLayout, bottomLoadingLayout;
    ProgressWheel loadingWheel;
    List<OSCourseListEntity> courseList, pendingCourses;
    /**
     * Static, so one value is shared by every instance of this screen; onDestroy resets it to 0.
     */
    static int savedPosition = 0;
    Intent intent = null;
    boolean isRequesting = false;
    
    Handler handler = new CourseSortDetailHandler(this);
    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_sort_detail);
        
        categoryId = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        
        titleView = (TextView) findViewById(R.id.activity_course_sort_detail_title_txt);
        titleView.setText(name);
        loadingLayout = (LinearLayout) findViewById(R.id.progress_loading_layout);
        loadingWheel = (ProgressWheel) findViewById(R.id.progress_loading_view);
        // White backdrop behind the spinner. The wheel is stopped first if it is already spinning,
        // so spin() below starts it afresh at speed 4.
        loadingLayout.setBackgroundColor(getResources().getColor(R.color.white));
        if (loadingWheel.isSpinning)
        {
            loadingWheel.stopSpinning();
        }
        loadingWheel.setSpinSpeed(4);
        loadingWheel.spin();
        
        courseListView = (XListView) findViewById(R.id.activity_course_sort_detail_listView);
        // Color 0 is fully transparent, so pressed rows show no highlight. Load-more starts
        // disabled, so only pull-to-refresh works until something calls setPullLoadEnable(true).
        courseListView.setSelector(new ColorDrawable(0));
        courseListView.setPullLoadEnable(false);
        courseListView.setFooterDividersEnabled(false);
        courseListView.setXListViewListener(this);
        bottomLoadingLayout = (LinearLayout) findViewById(R.id.bottom_loading_layout);
        courseList = new ArrayList<OSCourseListEntity>();
        pendingCourses = new ArrayList<OSCourseListEntity>();
        courseAdapter = new OSCourseListAdapter(this,courseList);
        courseListView.setAdapter(courseAdapter);
        
        courseListView.setOnItemClickListener(new CourseSortDetailItemClickListener(this));
        courseListView.setOnScrollListener(new CourseSortDetailScrollListener(this));
        
        page = 1;
        loadCourses(String.valueOf(page), categoryId);
    }
    
    /**
     * Posts the page, the current user id and the category id as form fields. The endpoint name is
     * passed both alone and as the tail of the full URL. The reply is handled asynchronously by
     * the callback, not returned here.
     */
    private void loadCourses(String pageStr, String categoryIdStr) {
		PrivateBasicHttpHelper Helper = PrivateBasicHttpHelper.getHelper(this);
		RequestParams framPrams = new RequestParams();
		framPrams.addBodyParameter("page", pageStr);
		framPrams.addBodyParameter("userid", GetUserInfoForNew.getUserId());
		framPrams.addBodyParameter("categoryId", categoryIdStr);
		String urlSuffix = "AppGetProductByCateforyId";
		String fullURL = "http://api.campus.example/api/PrivateApi/" + urlSuffix;
		Helper.requestPostHandler(urlSuffix, fullURL, framPrams,new CourseSortDetailCallback(this));
	}
    
	/**
	 * Posts a product id to the browse-count endpoint. The list position is handed to the callback
	 * so it knows which row the request came from.
	 */
	final void addBrowseNumber(String productId, final int position) {
		PrivateBasicHttpHelper Helper = PrivateBasicHttpHelper.getHelper(this);
		RequestParams framPrams = new RequestParams();
		framPrams.addBodyParameter("productid", productId);
		String urlSuffix = "AppAddBrowseNumberForProductId";
		String fullURL = "http://api.campus.example/api/PrivateApi/" + urlSuffix;
		Helper.requestPostHandler(urlSuffix, fullURL, framPrams,new CourseBrowseCallback(this, position));
	}
	
	/**
	 * Ends both the header refresh and the footer load-more animations, then stamps the list with
	 * the current local time as yyyy-MM-dd HH:mm:ss.
	 */
	final void updateRefreshTime()
	{
		courseListView.stopRefresh();
		courseListView.stopLoadMore();
		String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
		courseListView.setRefreshTime(time);
	}
	
    // 返回上一页
    public void BackImgOnClick(View v)
    {
        onBackPressed();
    }
    
	@Override
	public void onRefresh() {
		page = 1;
		loadCourses(String.valueOf(page), categoryId);
	}

	@Override
	public void onLoadMore() {
		loadCourses(String.valueOf(page), categoryId);
	}
    
    @Override
    protected void onDestroy()
    {
        savedPosition = 0;
        // Asks the shared request singleton to stop its HTTP handlers, then drops anything still
        // queued on this screen's handler so nothing is delivered after destroy.
        HttpRequestSingleton.getInstance().stopAllHttpHandler();
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

	/**
	 * Replaces the spinner with the failure panel: it stops the wheel, hides the progress view,
	 * shows the panel with the given reason and hides its reload button.
	 */
	final void showLoadFailure(String reason) {
		loadingWheel.stopSpinning();
		loadingLayout.setVisibility(View.VISIBLE);
		loadingLayout.findViewById(R.id.progress_loading).setVisibility(View.GONE);
		loadingLayout.findViewById(R.id.msg_get_fail_lin).setVisibility(View.VISIBLE);
		((TextView) loadingLayout.findViewById(R.id.msg_get_fail_reason)).setText(reason);
		loadingLayout.findViewById(R.id.msg_get_fail_afresh_load).setVisibility(View.GONE);
	}
}
