/*
 * Shows a course-related web page, with JavaScript enabled, whose address and title come from
 * intent extras. CoursePracticeWebViewClient keeps links inside the view and drives the loading
 * overlay and wheel. CoursePracticeKeyListener maps the back key onto the page history, and both
 * reach the package-private view fields directly. Pause and resume are passed on to the WebView.
 */
package com.Personal.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.LoadingProgress.ProgressWheel;
import com.BravaRo.StatisticalBaseActivity;
import com.AlroRio.GetUserInfoForNew;
import com.jg.weixue.R;

/**
 * WebCoursePracticeActivity --> 用于展示课程练习题的Web页面
 */
public class WebCoursePracticeActivity extends StatisticalBaseActivity {

    WebView webView;

    ProgressWheel progressWheel;

    /**
     * Overlay around the wheel; CoursePracticeWebViewClient shows it on each page start and hides
     * it on each page finish.
     */
    LinearLayout loadingLayout;

    private String url, id, name;


    private TextView titleTextView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_course_practice);

        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        String web = getIntent().getStringExtra("web");
        String write = getIntent().getStringExtra("write");
        String writeUrl = getIntent().getStringExtra("WriteUrl");
        String courseUrl = getIntent().getStringExtra("course_url");

        String explain = getIntent().getStringExtra("explain");
        String Url = getIntent().getStringExtra("explainUrl");

        String publicDetailWebTitle = getIntent().getStringExtra("PublicDetailWebTitle");
        String publicDetailWebUrl = getIntent().getStringExtra("PublicDetailWebUrl");
        titleTextView = (TextView) findViewById(R.id.course_practice_title_txt);

        //判断传过来课程名，如果传过来课程名，显示课程名
        if (!TextUtils.isEmpty(name)) {
            titleTextView.setText(name);
            activityName = getResources().getString(R.string.our_school) + ": " + name;
        }
        activityName = getResources().getString(R.string.our_school) + ": " + titleTextView.getText().toString().trim();

        // The address is chosen in stages, and each later non-empty key overrides the earlier
        // choice: the "web" extra or a default, then "write", "course_url", "explainUrl" and
        // finally "PublicDetailWebTitle". For example, with both "write" and
        // "PublicDetailWebTitle" set, the page loads PublicDetailWebUrl under that title.
        if (TextUtils.isEmpty(web)) {
            // Without an id the fixed site home is loaded; with one, the address is built from the
            // session id, the user id and the course id.
            if (TextUtils.isEmpty(id)) {
                url = "http://www.coursehost.example";
            } else {
                url = "http://app.coursehost.example/appLogin/" + GetUserInfoForNew.getSId() + "/" + GetUserInfoForNew.getUserId() + "/" + id + "/0/2";
            }
        } else {
            String	  TitleTxt   = getIntent().getStringExtra("TitleTxt");
            titleTextView.setText(TitleTxt);
            activityName = getResources().getString(R.string.our_school) + ": " + TitleTxt;
            url = web;
        }
        // The "write" text only selects this branch and sets the title; the address comes from
        // "WriteUrl", just as "PublicDetailWebTitle" below takes its address from
        // "PublicDetailWebUrl".
        if (!TextUtils.isEmpty(write)) {
            titleTextView.setText(write);
            url = writeUrl;
        }
        if(!TextUtils.isEmpty(courseUrl)){
            titleTextView.setText(""+name);
            url = courseUrl;
        }
        if(!TextUtils.isEmpty(Url)){
            titleTextView.setText(""+explain);
            url = Url;
        }
        if(!TextUtils.isEmpty(publicDetailWebTitle)){
            titleTextView.setText(""+publicDetailWebTitle);
            url = publicDetailWebUrl;
        }

        webView = (WebView) findViewById(R.id.course_practice_web_view);
        loadingLayout = (LinearLayout) findViewById(R.id.progress_loading_layout);
        progressWheel = (ProgressWheel) findViewById(R.id.progress_loading_view);
        // A wheel that is already spinning is stopped before its speed is set, so it turns only
        // once the client's first page start calls spin.
        if (progressWheel.isSpinning)
            progressWheel.stopSpinning();
        progressWheel.setSpinSpeed(4);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.setWebViewClient(new CoursePracticeWebViewClient(this));
        webView.setOnKeyListener(new CoursePracticeKeyListener(this));
        webView.loadUrl(url);

    }

    @Override
    protected void onPause() {
        webView.onPause();
        // The wheel is stopped while the screen is hidden; onResume does not restart it, so it
        // spins again only at the next page start.
        progressWheel.stopSpinning();
        super.onPause();
    }

    @Override
    protected void onResume() {
        webView.onResume();
        super.onResume();
    }

    /**
     * Leaves through onBackPressed directly, without stepping back through the page history as the
     * back key does.
     */
    public void BackImgOnClick(View view) {
        this.onBackPressed();
    }
}
