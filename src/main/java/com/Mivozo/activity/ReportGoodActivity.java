/*
 * Shows the good-report web page for the current user. onCreate starts a loading wheel, reads the
 * "name" and "good" extras, and builds the page URL from GetUserInfoForNew. checkNetworkAndLoad
 * then either sets up the title and WebView and loads the page, or shows a toast and hides the
 * loading layout. onPause stops the wheel.
 */
package com.Mivozo.activity;

import android.app.Activity;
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
 * 优秀报告
 *
 */
public class ReportGoodActivity extends Activity {

	/** 头部标题 */
	private TextView title;
	
	/** 资源包名字*/
	private String name;

	/** 优秀报告的url */
	private String goodUrl;

	/** 优秀报告的Id */
	private String goodId;

	/** 用于加载优秀报告的WebView */
	private WebView webView;

	/** 转圈 */
	ProgressWheel progressWheel;

	/** 加载异常页面布局 */
	LinearLayout loadingLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reportgood);

		loadingLayout = (LinearLayout) findViewById(R.id.progress_loading_layout);
		progressWheel = (ProgressWheel) findViewById(R.id.progress_loading_view);
		// Stops a wheel that is already spinning before the speed is set and spin() starts it
		// again.
		if (progressWheel.isSpinning) {
			progressWheel.stopSpinning();
		}

		progressWheel.setSpinSpeed(4);
		progressWheel.spin();
		
		name=getIntent().getStringExtra("name");
		goodId=getIntent().getStringExtra("good");
		buildUrl();
		
		checkNetworkAndLoad(this);
	}

	private void buildUrl() {
		String BaseUrl = ZZWebUrlStringFactory.BaseInfo.BaseUrl;
		// The URL is built only when an eps name exists; otherwise goodUrl stays null.
		if(!TextUtils.isEmpty(GetUserInfoForNew.getEpsName())){
			String epsName = GetUserInfoForNew.getEpsName();
			goodUrl = BaseUrl.replace("www", epsName)
					+ "/"+ ZZWebUrlStringFactory.BaseInfo.apploginstudy
					+ "/"+ GetUserInfoForNew.getSId() 
					+ "/"+ GetUserInfoForNew.getUserId() 
					+ "/" +  "1" ; 
		}
	}

	private boolean checkNetworkAndLoad(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo returns null when no network is active, so the null check comes
		// before isAvailable.
		NetworkInfo info = cm.getActiveNetworkInfo();
		if (info != null && info.isAvailable()) {
			inviView();
			return true;
		} else {
			Toast.makeText(this, "请检查网络状态", Toast.LENGTH_SHORT).show();
			// On the offline path the loading layout is hidden and the wheel stopped; title and
			// webView stay unassigned, since only inviView sets them.
			loadingLayout.setVisibility(View.GONE);
			progressWheel.stopSpinning();
			return false;
		}
	}
	
	/**
	 * Runs only when a network is available. It binds the header title, loads goodUrl and attaches
	 * a ReportGoodWebClient built with this activity.
	 */
	private void inviView(){
		title=(TextView) findViewById(R.id.activity_reportgood_title);
		title.setText(name);
		webView=(WebView) findViewById(R.id.activity_reportgood_webview);
		webView.loadUrl(goodUrl);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new ReportGoodWebClient(this));
	}
	
	/**
	 * 退出当前界面时，关闭progressWheel
	 */
	@Override
	public void onPause() {
		super.onPause();
		// Stops the wheel whenever the screen leaves the foreground.
		progressWheel.stopSpinning();
	}

	/**
	 * 关闭ReportGoodActivity
	 * 
	 * @param view
	 */
	public void doClick(View view) {
		finish();
	}

}
