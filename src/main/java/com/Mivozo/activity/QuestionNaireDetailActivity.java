/*
 * Shows one questionnaire in a WebView, either the answering page or a preview page, depending on
 * the "exam" intent extra. onCreate injects the annotated views, reads the report id, result id,
 * mode and display name from the intent, and builds both URLs from the current user's info.
 * initViews then loads one of them. The header search button runs the page's own ShowList
 * JavaScript function.
 */
package com.Mivozo.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.DorraNix.ZZWebUrlStringFactory;
import com.XUtils.ViewUtils;
import com.XUtils.view.annotation.ViewInject;
import com.Mivozo.utils.GetUserInfo;
import com.jg.weixue.R;
import com.jg.weixue.model.UserInfo;

/**
 *
 * 问卷详情Activity
 *
 */
@SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
public class QuestionNaireDetailActivity extends BaseActivity implements View.OnClickListener {

	/** 头部 标题 */
	@ViewInject(R.id.activity_testdetail_tvtile)
	private TextView titleView;

	/** 头部 搜索按钮 */
	@ViewInject(R.id.activity_testdetail_btnsearch)
	private ImageView searchButton;

	/** 展示 问卷调查信息的WebView */
	@ViewInject(R.id.activity_testdetail_webview)
	private WebView webView;

	/** 答问卷的url */
	private String examUrl;

	/** 查看问卷的url */
	private String lookUrl;

	/** 问卷的ReportId */
	private String reportId;

	/** 问卷的ResultId */
	private String resultId;

	// Mode from the "exam" extra: "exam" loads examUrl, "look" loads lookUrl, and any other value
	// loads nothing.
	private String examType;

	// Display name from the "name" extra, shown as the header title.
	private String name;

    private UserInfo userInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_test_detail);
		// Fills the @ViewInject fields; this has to happen before initViews, which uses them.
		ViewUtils.inject(context);
		reportId = getIntent().getStringExtra("ReportId");
		resultId = getIntent().getStringExtra("ResultId");
		examType = getIntent().getStringExtra("exam");
		name = getIntent().getStringExtra("name");
		initData();
		initViews();
	}

	/**
	 * 初始化数据
	 */
	private void initData() {

		buildUrls();
	}

	/**
	 * 拼地址
     */
	private void buildUrls() {

        // Fetches the user whose session id and user id become path segments in both URLs.
        userInfo = GetUserInfo.getInstance(this).getUserInfo();

		String BaseUrl = ZZWebUrlStringFactory.BaseInfo.BaseUrl;
		String epsName = userInfo.getEpsName();
        String appLogin=ZZWebUrlStringFactory.BaseInfo.appLogin;
        String appLoginpreview=ZZWebUrlStringFactory.BaseInfo.appLoginpreview;

        examUrl=BaseUrl.replace("www", epsName)+"/"+appLogin+"/"+userInfo.getSId()
                +"/"+userInfo.getUserId()+"/"+reportId+"/"+resultId+"/1" ;

        // Same shape as examUrl; only the second segment differs (appLoginpreview instead of
        // appLogin).
        lookUrl=BaseUrl.replace("www", epsName)+"/"+appLoginpreview+"/"+userInfo.getSId()
                +"/"+userInfo.getUserId()+"/"+reportId+"/"+resultId+"/1";
	}

	private void initViews() {
		searchButton.setOnClickListener(this);
		titleView.setText(name);

        if(examType.equals("exam")){
            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadUrl(examUrl);
        }else if(examType.equals("look")){
            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadUrl(lookUrl);
        }
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new QuestionNaireDetailWebClient(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_testdetail_btnsearch:
			webView.getSettings().setJavaScriptEnabled(true);
			// A javascript: URL runs the script inside the page already loaded, so ShowList must
			// be defined by that questionnaire page.
			webView.loadUrl("javascript:ShowList();");
			break;
		}
	}

	// Close handler with the public void (View) signature that an android:onClick layout attribute
	// needs.
	public void doClick(View view) {
		finish();
	}

}
