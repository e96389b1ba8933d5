/*
 * Opens an online test in a WebView, either taking it or previewing the result. onCreate reads the
 * report id, result id, type, name and URL suffix from the intent. It then builds both URLs in
 * buildUrls and picks one in initViews. The search button runs ShowList() inside the loaded page,
 * and doClick starts an ExamListLoadRunnable on a background thread. mHandler, examService and
 * examResult are package-visible, so other classes in the package can reach them through the
 * activity.
 */
package com.Mivozo.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.DorraNix.ZZWebUrlStringFactory;
import com.XUtils.ViewUtils;
import com.XUtils.view.annotation.ViewInject;
import com.Mivozo.Examinshow.ExanServiceIntf;
import com.Mivozo.utils.GetUserInfo;
import com.jg.weixue.R;
import com.jg.weixue.model.Examination;
import com.jg.weixue.model.UserInfo;

/**
 * 在线测试的详情WebView界面
 */
@SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
public class WebOnlineTestDetailActivity extends BaseActivity implements View.OnClickListener {

    // The three @ViewInject fields are only filled by ViewUtils.inject in onCreate, and are null
    // before that.
    @ViewInject(R.id.activity_testdetail_tvtile)
    private TextView titleView;
    @ViewInject(R.id.activity_testdetail_btnsearch)
    private ImageView searchButton;
    @ViewInject(R.id.activity_testdetail_webview)
    private WebView webView;

    private String reportId;
    String examId;
    private String name;
    private String examType;
    private String lookUrl;
    private String examUrl;
    // urlSuffix is "/" plus the "urlLastParam" extra and is appended to both URLs.
    private String urlSuffix;

    ProgressBar progressView;
    TextView tipView;

    // mHandler is created as soon as the activity object is built, before onCreate runs.
    Handler mHandler = new WebTestResultHandler(this);

    ExanServiceIntf examService;
    UserInfo userInfo;
    Examination examResult;

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.activity_test_detail);
        // Injection runs after setContentView, so the injected ids resolve against this layout.
        ViewUtils.inject(this.context);
        reportId = getIntent().getStringExtra("ReportId");
        examId = getIntent().getStringExtra("ResultId");
        examType = getIntent().getStringExtra("exam");
        name = getIntent().getStringExtra("name");
        progressView = (ProgressBar) findViewById(R.id.progressBar1);
        tipView = (TextView) findViewById(R.id.tx);
        urlSuffix = "/" + getIntent().getStringExtra("urlLastParam");
        examService = ExanServiceIntf.getExanService();
        // initData runs before initViews because initViews loads the URLs that buildUrls fills in.
        initData();
        initViews();
    }

    //初始化数据，构建路径
    private void initData() {
        buildUrls();
    }

    private void buildUrls() {
        userInfo = GetUserInfo.getInstance(this).getUserInfo();
        // String.replace swaps every "www" in the base URL for the user's eps name.
        String baseUrl = ZZWebUrlStringFactory.BaseInfo.BaseUrl.replace("www", userInfo.getEpsName());
        String splitstr = "/";
        String applogin = ZZWebUrlStringFactory.BaseInfo.appLogin;
        String appLoginpreview = ZZWebUrlStringFactory.BaseInfo.appLoginpreview;
        // Parts are joined with "/". For example, base B, login path L, sId s, userId u, reportId
        // r, examId e and suffix "/p" give B/L/s/u/r/e/p. The look URL differs only in using the
        // preview login path.
        examUrl = baseUrl + splitstr + applogin + splitstr + userInfo.getSId() + splitstr + userInfo.getUserId() + splitstr + reportId + splitstr + examId + urlSuffix;
        lookUrl = baseUrl + splitstr + appLoginpreview + splitstr + userInfo.getSId() + splitstr + userInfo.getUserId() + splitstr + reportId + splitstr + examId + urlSuffix;
    }

    //初始化视图
    private void initViews() {
        searchButton.setOnClickListener(this);
        titleView.setText(name);
        // examType must be non-null. "exam" loads the test URL, "look" loads the preview URL, and
        // any other value loads nothing.
        if (examType.equals("exam")) {
            this.webView.getSettings().setJavaScriptEnabled(true);
            this.webView.loadUrl(examUrl);
        } else if (examType.equals("look")) {
            this.webView.getSettings().setJavaScriptEnabled(true);
            this.webView.loadUrl(lookUrl);
        }
        // JavaScript and zoom are set here for every type, and the WebViewClient is attached after
        // any loadUrl above.
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setSupportZoom(true);
        this.webView.getSettings().setBuiltInZoomControls(true);
        this.webView.setWebViewClient(new WebTestUrlClient(this));
    }

    public void doClick(View v) {
        submitInBackground();
    }

    /**
     * 后台执行
     */
    private void submitInBackground() {
        // Only failures while creating or starting the thread are caught here. Exceptions inside
        // the runnable happen on the new thread instead.
        try {
            Runnable run = new ExamListLoadRunnable(this);
            new Thread(run).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_testdetail_btnsearch:
                this.webView.getSettings().setJavaScriptEnabled(true);
                // JavaScript is enabled again before ShowList() is called in the page that is
                // currently loaded.
                this.webView.loadUrl("javascript:ShowList();");
                break;
            default:
                break;
        }
    }

}
