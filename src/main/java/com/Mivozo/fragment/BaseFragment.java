/*
 * Base for list fragments. On creation it builds two full-height RelativeLayout parameter sets,
 * each as wide as the screen in pixels, and it exposes the shared image loader, two load-mode
 * constants and a current-time formatter.
 */
package com.Mivozo.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.RelativeLayout;

import com.Login.MyApplication;
import com.Utils.DensityUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressLint("SimpleDateFormat")
public class BaseFragment extends Fragment {

	protected int topMargin;

	protected static final int LODING_MORE = 0x0;
	protected static final int REFRESH_MORE = 0x1;
	protected RelativeLayout.LayoutParams mNormalParams;
	protected RelativeLayout.LayoutParams mRefreshParams;

	/**
	 * One formatter per thread, because a SimpleDateFormat instance must not be shared across
	 * threads.
	 */
	private static final ThreadLocal<SimpleDateFormat> dateFormat = new DateFormatThreadLocal();

	protected ImageLoader imageLoader = MyApplication.getInstance()
			.getImageLoader();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		int width = (int) DensityUtil.getWidthInPx(getActivity());
		mRefreshParams = new RelativeLayout.LayoutParams(width,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		mNormalParams = new RelativeLayout.LayoutParams(width,
				RelativeLayout.LayoutParams.MATCH_PARENT);
	}

	protected String getCurrentTime() {

		Date currentTime = new Date();

		// Each calling thread formats with its own instance, so concurrent calls do not corrupt
		// each other's output.
		return dateFormat.get().format(currentTime);
	}

}
