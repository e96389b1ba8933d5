/*
 * Loads an exam-taking page or a paper-review page into a WebView, built from intent extras and
 * the current user's data. onCreate keeps a fixed order: it sets the layout, injects the views,
 * reads the extras, starts the spinner and builds the URLs from those extras. Only then does it
 * check connectivity, which either reports no network or configures the WebView. The back key and
 * doClick both start OnlineTestDetailLoader on a new thread instead of leaving the screen
 * directly. The search button calls the page's ShowList script.
 */
package com.Mivozo.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.LoadingProgress.ProgressWheel;
import com.AlroRio.GetUserInfoForNew;
import com.DorraNix.ZZWebUrlStringFactory;
import com.XUtils.ViewUtils;
import com.XUtils.view.annotation.ViewInject;
import com.Mivozo.Examinshow.ExanServiceIntf;
import com.jg.weixue.R;
import com.jg.weixue.model.Examination;

/**
 * 答题
 */
@SuppressLint({ "SetJavaScriptEnabled", "JavascriptInterface" })
public class OnlineTestDetailActivity extends BaseActivity implements View.OnClickListener {

	@ViewInject(R.id.activity_testdetail_tvtile)
	private TextView titleView;
	@ViewInject(R.id.activity_testdetail_btnsearch)
	private ImageView searchButton;
	@ViewInject(R.id.activity_testdetail_webview)
	private WebView webView;

	private String examUrl; // 考试的IP和地址
	private String lookUrl; // 查看试卷的IP和地址
	private String lastParam; // URL的最后一个参数
	private String reportId; // ReportId
	String resultId; // ResultId
	private String examType; // 要打开的是考试的页面或者查看页面
	ProgressWheel progressWheel; // 加载的旋转的进度条
	LinearLayout loadingLayout;// 加载失败的视图
	ExanServiceIntf examService; // ExanService
	Examination examination; // Examination对象
	private String name; // 标题

	Handler mHandler = new OnlineTestDetailHandler(this);
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_test_detail);
		// Fills the @ViewInject fields from the layout set just above, so that call must come
		// first.
		ViewUtils.inject(context);

		reportId = getIntent().getStringExtra("ReportId");
		resultId = getIntent().getStringExtra("ResultId");
		examType = getIntent().getStringExtra("exam");
		name = getIntent().getStringExtra("name");

		loadingLayout = (LinearLayout) findViewById(R.id.progress_loading_layout);
		progressWheel = (ProgressWheel) findViewById(R.id.progress_loading_view);
		// Stopping first means a wheel that is already running restarts at speed 4.
		if (progressWheel.isSpinning) {
			progressWheel.stopSpinning();
		}
		progressWheel.setSpinSpeed(4);
		progressWheel.spin();

		// A missing "urlLastParam" extra becomes the segment "/null" through string concatenation.
		lastParam = "/" + getIntent().getStringExtra("urlLastParam");
		examService = ExanServiceIntf.getExanService();
		initUrls();
		checkNetwork(this);
	}

	private void initUrls() {
		buildUrls();
	}

	/**
	 * 构建 URL
	 */
	private void buildUrls() {
		String baseUrl = ZZWebUrlStringFactory.BaseInfo.BaseUrl;
		// With an empty getEpsName(), both URLs stay null, and loadUrl later receives null.
		if (!TextUtils.isEmpty(GetUserInfoForNew.getEpsName())) {
			String subDomain = GetUserInfoForNew.getEpsName();
			String fromMobile = ZZWebUrlStringFactory.BaseInfo.appLogin;
			String fromMobileLookPaper = ZZWebUrlStringFactory.BaseInfo.appLoginpreview;
			// Every "www" in the base URL is replaced by the name. The path is then the login
			// segment, session id, user id, report id and result id, and the segment from
			// lastParam closes it.
			examUrl = baseUrl.replace("www", subDomain) + "/" 
					+ fromMobile + "/"	+ GetUserInfoForNew.getSId() 
					+ "/" + GetUserInfoForNew.getUserId()
					+ "/" + reportId + "/" + resultId + lastParam;
			// Identical to examUrl apart from the preview path segment.
			lookUrl = baseUrl.replace("www", subDomain) + "/"
					+ fromMobileLookPaper + "/"	+ GetUserInfoForNew.getSId()
					+ "/" + GetUserInfoForNew.getUserId()
					+ "/" + reportId + "/" + resultId + lastParam;
		}
	}

	/**
	 * 设置WebView
	 */
	private void setupWebView() {
		searchButton.setOnClickListener(this);
		titleView.setText(name);
		webView.getSettings().setJavaScriptEnabled(true);

		// A mode other than "exam" or "look" leaves the WebView empty, and a null mode throws.
		if (examType.equals("exam")) {
			webView.loadUrl(examUrl);
		} else if (examType.equals("look")) {
			webView.loadUrl(lookUrl);
		}
		// Set after loadUrl; the client is in place before the page finishes loading on the UI
		// thread.
		webView.setWebViewClient(new OnlineTestDetailWebClient(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back is consumed here: the loader thread starts and the default back handling is
			// skipped.
			startLoadThread();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		progressWheel.stopSpinning();
	}

	private boolean checkNetwork(Context context) {
		boolean result = true;
		ConnectivityManager in = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null result means no default network; it is treated the same as an unavailable one.
		NetworkInfo networkInfo = in.getActiveNetworkInfo();
		if (networkInfo == null || !networkInfo.isAvailable()) {
			Toast.makeText(this, "请检查网络状态", Toast.LENGTH_SHORT).show();
			loadingLayout.setVisibility(View.GONE);
			progressWheel.stopSpinning();
			result = false;
		} else {
			setupWebView();
		}
		return result;
	}

	public void doClick(View view) {
		startLoadThread();
	}

	private void startLoadThread() {
		try {
			// Any exception from creating or starting the thread is printed and otherwise ignored.
			Thread t = new Thread(new OnlineTestDetailLoader(this));
			t.start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_testdetail_btnsearch: // 搜索
			webView.getSettings().setJavaScriptEnabled(true);
			// JavaScript is enabled again before calling ShowList(), a function the loaded page
			// has to provide.
			webView.loadUrl("javascript:ShowList();");
			break;
		}
	}
}
