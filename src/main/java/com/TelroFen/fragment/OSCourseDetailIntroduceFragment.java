/*
 * Shows a course's introduction page in a JavaScript-enabled WebView and loads it at most once.
 * lazyLoad loads only when the view was built with a course (prepared), the isVisible flag
 * inherited from BaseFragment is true, and nothing has loaded yet. A receiver for a download
 * action is registered in onCreate and unregistered in onDestroy.
 */
package com.TelroFen.fragment;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.LoadingProgress.ProgressWheel;
import com.TelroFen.entity.OSCourseListEntity;
import com.TelroFen.view.BaseFragment;
import com.jg.weixue.R;

/**
 * 我的学校课程介绍
 */
public class OSCourseDetailIntroduceFragment extends BaseFragment {

	WebView webView;
	/**
	 * The default address, replaced by the course's shorturl when that is not empty.
	 */
	private String url = "http://www.campus-site.example";
	private View view;
	OSCourseListEntity courseEntity ;   
	boolean prepared;
	private boolean loaded;
	ProgressWheel progressWheel;
	LinearLayout loadingLayout;
	
    @Override
	protected void lazyLoad() {
    	// If the fragment is not visible when its view is built, this returns early and the page
    	// waits for a later lazyLoad call.
    	if (!prepared || !isVisible || loaded) {
			return;
		} else {  
			if (!TextUtils.isEmpty(courseEntity.getShorturl())) {
				url = courseEntity.getShorturl();
			} 
			webView.loadUrl(url);
			// Set once the load starts, so any later call returns early.
			loaded = true;
		}
	}
	
	@Override  
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle args = getArguments();
		if(args != null){
			courseEntity = (OSCourseListEntity) args.getSerializable("CourseEntity");
		}
		registerDownloadReceiver();
    }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (view == null) {
			view = inflater.inflate(R.layout.course_detail_view_pager_one_layout, container, false);
			initViews();
			if (courseEntity != null) {
				prepared = true;
				lazyLoad();
			} else {
				// Without a course, prepared stays false, so lazyLoad never loads and the overlay
				// is simply hidden.
				loadingLayout.setVisibility(View.GONE);
				progressWheel.stopSpinning();
			}
		} else {
			if(view.getParent() != null){
				ViewGroup vp = (ViewGroup)view.getParent();
				vp.removeView(view);
			}
		}
		return view;   
	}

	private void initViews() {
		loadingLayout = (LinearLayout) view.findViewById(R.id.progress_loading_layout);
		progressWheel = (ProgressWheel) view.findViewById(R.id.progress_loading_view);
		if (progressWheel.isSpinning) {
			progressWheel.stopSpinning();
		}
		progressWheel.setSpinSpeed(4);
		
		webView = (WebView) view.findViewById(R.id.course_detail_introduce_web_view);
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);

		webView.setWebViewClient(new IntroduceWebViewClient(this));
		webView.setWebChromeClient(new IntroduceChromeClient(this));
		
		webView.setOnKeyListener(new IntroduceKeyListener(this));
	}

	@Override
	public void onPause() {
		// The WebView is paused and resumed along with the fragment so it follows the fragment's
		// lifecycle.
		webView.onPause();
		progressWheel.stopSpinning();
		super.onPause();
	}

	@Override
	public void onResume() {
		webView.onResume();
		super.onResume();
	}

	@Override
	public void onDestroy() {
		getActivity().unregisterReceiver(downloadReceiver);
		super.onDestroy();
	}
	
	/**
	 * Initialized when the fragment is constructed, before onCreate registers it.
	 */
	private BroadcastReceiver downloadReceiver = new DownloadBroadcastReceiver(this);
	
	private void registerDownloadReceiver() {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("COURSE_DOWNLOAD_ACTION");
		getActivity().registerReceiver(downloadReceiver, intentFilter);
	}
	
}
