/*
 * Shows one enterprise's details: a logo, a QR-code image, a description, a code text and a web
 * address. On the first view creation it inflates the layout once and starts a white loading
 * overlay spinning. It then sends a POST with no parameters through the private HTTP helper, with
 * a JSInfoCallBack bound to this fragment as its listener. showInfo fills the views from the
 * entity field, which must already be set or it throws on the first getter. Later creations reuse
 * the cached view, and onDestroy stops the HTTP handlers and clears the handler's queue.
 */
package com.TelroFen.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.LoadingProgress.ProgressWheel;
import com.Login.MyApplication;
import com.TelroFen.entity.JSInfoEntity;
import com.DrariTia.HttpRequestSingleton;
import com.Utils.ImageLoderUtil;
import com.Utils.SelectorInter;
import com.WebAPI.PrivateBasicHttpHelper;
import com.XUtils.http.RequestParams;
import com.jg.weixue.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 指定企业界面
 */
public class JSInfoFragment extends Fragment {

	/**
	 * Inflated once and kept across view recreations, so init and its request run only on the
	 * first onCreateView.
	 */
	private View view;
	private TextView introduceText, codeText;
	private ImageView logoImage;
	private ImageView qrCodeImage;
	TextView urlText;
	private ImageLoader imageLoader;
	private DisplayImageOptions options;
	SelectorInter selectorInter;
	Intent intent;
	
	/**
	 * Created with this fragment as its argument; onDestroy drops its pending messages.
	 */
	Handler handler = new JSInfoHandler(this);
	ProgressWheel progressWheel;
	LinearLayout loadingLayout;
	List<JSInfoEntity> entityList;
	JSInfoEntity entity;
	String qrCodeUrl;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (view == null) {
			view = inflater.inflate(R.layout.fragment_school_info, container,
					false);
			init();
		} else {
			// A reused view may still be attached to its old parent, and Android refuses to add a
			// view that already has one, so it is detached first.
			if (view.getParent() != null) {
				ViewGroup vp = (ViewGroup) view.getParent();
				vp.removeView(view);
			}
		}
		return view;
	}

	private void init() {
		imageLoader = MyApplication.getInstance().getImageLoader();
		options = ImageLoderUtil.getImageOptions();
		loadingLayout = (LinearLayout) view.findViewById(R.id.progress_loading_layout);
		progressWheel = (ProgressWheel) view.findViewById(R.id.progress_loading_view);
		loadingLayout.setBackgroundColor(getResources().getColor(R.color.white));
		// Resets the wheel if a spin is still running, then sets speed 4 and starts a fresh spin
		// that onPause stops.
		if (progressWheel.isSpinning) {
			progressWheel.stopSpinning();
		}
		progressWheel.setSpinSpeed(4);
		progressWheel.spin();
		
		logoImage = (ImageView) view.findViewById(R.id.fragment_school_info_logo_img);
		introduceText = (TextView) view.findViewById(R.id.fragment_school_info_introduce_txt);
		qrCodeImage = (ImageView) view.findViewById(R.id.fragment_school_info_qr_code_img);
		codeText = (TextView) view.findViewById(R.id.fragment_school_info_code_txt);
		
		urlText = (TextView) view.findViewById(R.id.fragment_school_info_url_txt);
		urlText.setOnClickListener(new OpenUrlClickListener(this));
		requestInfo();
		
		qrCodeImage.setOnClickListener(new PhotoPreviewClickListener(this));
		view.findViewById(R.id.fragment_school_info_back_img).setOnClickListener(new SelectClickListener(this));
	}

	final void showInfo() {
		// When the logo URL is empty the load is skipped, leaving whatever the layout already
		// shows.
		if (!TextUtils.isEmpty(entity.getLogo())) {
			imageLoader.displayImage(entity.getLogo(), logoImage,options);
		}
		
		qrCodeUrl = entity.getScanCodePicUrl();
		// An empty or null picture URL falls back to a fixed drawable resource URI, so the QR-code
		// slot always gets an image load.
		if (TextUtils.isEmpty(qrCodeUrl)) {
			qrCodeUrl = "drawable://2130837879";
		}
		imageLoader.displayImage(qrCodeUrl, qrCodeImage, options);
		introduceText.setText(entity.getDescription());
		codeText.setText(entity.getScanCode());
		urlText.setText(entity.getEnterpriseUrl());
	}

	private void requestInfo() {
		PrivateBasicHttpHelper helper = PrivateBasicHttpHelper.getHelper(getActivity());
		String methodName = "AppGetEnterprise";
		String urlString = "http://www.campus-api.example/api/PrivateApi/AppGetEnterprise";
		RequestParams params = new RequestParams();
		helper.requestPostHandler(methodName, urlString, params, new JSInfoCallBack(this));
	}

	@Override
	public void onPause() {
		progressWheel.stopSpinning();
		super.onPause();
	}

	@Override
	public void onDestroy() {
		HttpRequestSingleton.getInstance().stopAllHttpHandler();
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	public void setSelectorInter(SelectorInter selectorInter) {
		this.selectorInter = selectorInter;
	}

}
