/*
 * Shows either a study summary page or one electronic-test report page in a WebView, chosen by the
 * "test" intent extra. onCreate prepares the loading wheel, reads the mode, report id, type and
 * display name extras, builds both URLs from GetUserInfoForNew, and then checks connectivity
 * before loading. With no network it shows a toast and hides the loading layout. onPause stops the
 * wheel.
 */
package com.Mivozo.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.LoadingProgress.ProgressWheel;
import com.AlroRio.GetUserInfoForNew;
import com.DorraNix.ZZWebUrlStringFactory;
import com.jg.weixue.R;

/**
 * 学习汇报
 */
@SuppressLint("SetJavaScriptEnabled")
public class ReportStudyActivity extends BaseActivity {

	/** 头部 标题 */
	private TextView title;

	/** 展示 学习汇报的WebView */
	private WebView webView;

	/** 资源包名字 */
	private String name;

	/** 学习汇报的ReportId */
	private String ReportId;

	/** 学习汇报url中的类型参数 */
	private String type;

	/** 学习汇报的url */
	private String apploginreport;

	/** 学习汇报和电子化测评的区分标志 */
	private String testType;

	/** 学习报告的url */
	private String apploginstudy;

	/** 转圈 */
	ProgressWheel progressWheel;

	/** 加载异常页面布局 */
	LinearLayout loadingLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reportstudy);

		loadingLayout = (LinearLayout) findViewById(R.id.progress_loading_layout);
		progressWheel = (ProgressWheel) findViewById(R.id.progress_loading_view);
		// A running wheel is stopped before its speed is set to 4.
		if (progressWheel.isSpinning) {
			progressWheel.stopSpinning();
		}
		progressWheel.setSpinSpeed(4);

		testType = getIntent().getStringExtra("test");
		ReportId = getIntent().getStringExtra("ReportId");
		type = getIntent().getStringExtra("type");
		name = getIntent().getStringExtra("name");

		buildUrls();

		checkNetworkAndLoad(this);
	}

	/**
	 * 拼地址
	 */
	private void buildUrls() {
		String BaseUrl = ZZWebUrlStringFactory.BaseInfo.BaseUrl;
		// Both URLs are built only when an eps name exists; otherwise both stay null.
		if (!TextUtils.isEmpty(GetUserInfoForNew.getEpsName())) {
			String epsName = GetUserInfoForNew.getEpsName();
			apploginstudy = BaseUrl.replace("www", epsName) + "/" + ZZWebUrlStringFactory.BaseInfo.apploginstudy + "/" + GetUserInfoForNew.getSId() + "/" + GetUserInfoForNew.getUserId() + "/" + "0";
			// Report URL shape: host/<apploginreport>/<sId>/<userId>/<ReportId>/<type>, filled
			// from the "ReportId" and "type" intent extras.
			apploginreport = BaseUrl.replace("www", epsName) + "/" + ZZWebUrlStringFactory.BaseInfo.apploginreport + "/" + GetUserInfoForNew.getSId() + "/" + GetUserInfoForNew.getUserId() + "/" + ReportId + "/" + type;
		}
	}

	private boolean checkNetworkAndLoad(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network getActiveNetworkInfo returns null, which the first condition
		// catches.
		NetworkInfo info = cm.getActiveNetworkInfo();
		if (info != null && info.isAvailable()) {
			initWebView();
			return true;
		} else {
			Toast.makeText(this, "请检查网络状态", Toast.LENGTH_SHORT).show();
			// Offline path: the loading layout is hidden and the wheel stopped, and initWebView is
			// skipped, so title and webView stay null.
			loadingLayout.setVisibility(View.GONE);
			progressWheel.stopSpinning();
			return false;
		}
	}

	/**
	 * 初始化WebView
	 */
	private void initWebView() {
		title = (TextView) findViewById(R.id.activity_reportstudy_title);
		title.setText(name);
		webView = (WebView) findViewById(R.id.activity_reportstudy_webview);
		// testType "study" loads the study URL, "test" loads the report URL, and any other value
		// loads nothing.
		if (testType.equals("study")) {
			webView.loadUrl(apploginstudy);
		} else if (testType.equals("test")) {
			webView.loadUrl(apploginreport);
		}
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new ReportStudyWebClient(this));

	}

	/**
	 * 关闭ReportStudyActivity
	 * 
	 * @param view
	 */
	public void doClick(View view) {
		finish();
	}

	/**
	 * 退出当前界面时，关闭progressWheel
	 */
	@Override
	public void onPause() {
		super.onPause();
		// Stops the wheel whenever the screen is paused.
		progressWheel.stopSpinning();
	}
}
