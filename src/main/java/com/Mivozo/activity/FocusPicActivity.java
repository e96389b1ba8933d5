/*
 * Shows a web page for a focus picture or a plain URL passed in the intent. The title comes from
 * the "title" extra or, failing that, from the picture text. loadContent loads the picture's link
 * if a picture was given, otherwise the "url" extra. With no address it shows a fail panel
 * instead. The back key steps back through the WebView history before leaving the screen.
 */
package com.Mivozo.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.Mivozo.utils.StringUtil;
import com.jg.weixue.R;
import com.jg.weixue.model.Picture;

@SuppressLint("SetJavaScriptEnabled")
public class FocusPicActivity extends Activity{
	private TextView titleView;
	WebView webView;
	private ImageView backButton;
	private Picture picture;
	private String title, url;
	View loadingBar;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_focus_pic);
		picture = (Picture) getIntent().getSerializableExtra("pic");
		url = getIntent().getStringExtra("url");
		title = getIntent().getStringExtra("title");
		initViews();
		loadContent();
	}

	private void initViews() {
		titleView = (TextView)findViewById(R.id.pic_tv_title);
		// An explicit title wins over the picture text; with neither, the layout's text stays.
		if(!TextUtils.isEmpty(title)){
			titleView.setText(title);
		}else if(picture != null){
			titleView.setText(picture.getPictureText());
		}
		
		webView = (WebView)findViewById(R.id.focus_pic_url_wv);
		WebSettings webSettings = webView.getSettings();
		// Wide viewport with overview mode makes pages lay out at full width and zoom out to fit
		// the screen; JavaScript is enabled for the loaded pages.
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setJavaScriptEnabled(true);
		backButton = (ImageView)findViewById(R.id.back);
		loadingBar = findViewById(R.id.activity_shelf_progressbar);
		backButton.setOnClickListener(new FocusPicBackListener(this));
	}
	
	private void loadContent() {
		// A picture extra takes priority: if its link is empty the fail panel is shown and the
		// "url" extra is not tried.
		if (picture != null) {
			String link = picture.getLink();
			if (StringUtil.isNotEmpty(link)) {
				webView.setWebViewClient(new FocusPicWebViewClient(this));
				webView.loadUrl(link);
			} else {
				// Hides the loading row, shows the fail row with the message, and removes the
				// retry button, since there is no address to retry.
				loadingBar.setVisibility(View.VISIBLE);
				loadingBar.findViewById(R.id.msg_loding_lin).setVisibility(View.GONE);
				loadingBar.findViewById(R.id.msg_get_fail_lin).setVisibility(View.VISIBLE);
				TextView failTxt = (TextView) loadingBar.findViewById(R.id.msg_get_fail_reason);
				failTxt.setText("无法访问");
				loadingBar.findViewById(R.id.msg_get_fail_afresh_load).setVisibility(View.GONE);
			}
		}else{
			if (StringUtil.isNotEmpty(url)) {
				webView.setWebViewClient(new FocusPicWebViewClient(this));
				webView.loadUrl(url);
			}else{
				loadingBar.setVisibility(View.VISIBLE);
				loadingBar.findViewById(R.id.msg_loding_lin).setVisibility(View.GONE);
				loadingBar.findViewById(R.id.msg_get_fail_lin).setVisibility(View.VISIBLE);
				TextView failTxt = (TextView) loadingBar.findViewById(R.id.msg_get_fail_reason);
				failTxt.setText("无法访问");
				loadingBar.findViewById(R.id.msg_get_fail_afresh_load).setVisibility(View.GONE);
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first goes back in the WebView's own history; only when there is none does the
        // default handling run.
        if ((keyCode == KeyEvent.KEYCODE_BACK)&&webView.canGoBack()) {
           webView.goBack();
           return true;
         }else
        	 return super.onKeyDown(keyCode, event);
	}
}
