/*
 * Full-screen dialog that shows one image, loaded from path by the application's bitmap loader
 * into a fitted ImageView that closes the dialog when tapped.
 */
package com.Mivozo.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.Login.MyApplication;

/**
 * 互动课件里图片的大图：整屏显示，点击关闭
 */
@SuppressLint("ValidFragment")
public class BookImageDetailFragment extends DialogFragment {
	private String path;

	/**
	 * Empty constructor for when the framework recreates the fragment; path is then read back from
	 * the arguments.
	 */
	public BookImageDetailFragment() {
	}

	public BookImageDetailFragment(String path) {
		this.path = path;
		// The path is also kept in the arguments so it survives recreation through the empty
		// constructor.
		Bundle args = new Bundle();
		args.putString("path", path);
		setArguments(args);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The field is set only by the path constructor; otherwise the copy in the arguments is
		// used.
		if (path == null && getArguments() != null) {
			path = getArguments().getString("path");
		}
		ImageView imageView = new ImageView(getActivity());
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		MyApplication.getInstance().getBitmapUtils().display(imageView, path);
		imageView.setOnClickListener(new BookImageCloseListener(this));
		return imageView;
	}
}
