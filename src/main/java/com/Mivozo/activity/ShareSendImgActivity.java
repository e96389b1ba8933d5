/*
 * Previews a local image chosen elsewhere and offers to delete it. onCreate reads the file path
 * and an index from the intent, displays the file through the application's shared
 * universal-image-loader instance, and wires the back and delete buttons. Delete opens a
 * confirmation dialog whose two buttons get listener objects that hold this activity and the
 * dialog. onDestroy clears the loader's memory cache.
 */
package com.Mivozo.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.Login.MyApplication;
import com.Utils.ImageLoderUtil;
import com.Mivozo.utils.DialogUtil;
import com.jg.weixue.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 分享图片预览
 */
public class ShareSendImgActivity extends Activity implements View.OnClickListener {

	/** 图片路径 */
	private String path;

	/** 删除按钮 */
	private ImageView deleteButton;

	protected ImageLoader imageLoader;
	private DisplayImageOptions options;

	int index;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_send_share_img);

		path = getIntent().getStringExtra("path");
		// Position of the image in the caller's list; it defaults to 0 when the extra is absent.
		index = getIntent().getIntExtra("index", 0);

		// Uses the loader shared through MyApplication rather than a new instance, so the cache
		// cleared in onDestroy is that shared one.
		imageLoader = MyApplication.getInstance().getImageLoader();
		options = ImageLoderUtil.getImageOptions();

		((ImageView) findViewById(R.id.back)).setOnClickListener(this);
		deleteButton = (ImageView) findViewById(R.id.activity_share_img_delete);
		deleteButton.setOnClickListener(this);

		ImageView imageView = (ImageView) findViewById(R.id.image);
		ProgressBar spinner = (ProgressBar) findViewById(R.id.loading);
		imageLoader.displayImage("file://" + path, imageView, options, new ShareImageLoadingListener(this, spinner));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.activity_share_img_delete:
			// The dialog comes from DialogUtil with a prompt view and two buttons; here btn0 acts
			// as cancel and btn1 as confirm.
			final Dialog dialog = DialogUtil.getDeleteDialog(this);
			TextView contentView = (TextView) dialog.findViewById(R.id.dialog_prompt_content);
			contentView.setText("确定删除当前图片吗?");
			Button dismiss = ((Button) dialog.findViewById(R.id.btn0));
			Button ok = ((Button) dialog.findViewById(R.id.btn1));
			dismiss.setOnClickListener(new ShareDismissClickListener(this, dialog));
			ok.setOnClickListener(new ShareConfirmClickListener(this, dialog));
			dialog.show();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		// Clears cached bitmaps in the shared loader before the activity is torn down.
		MyApplication.getInstance().getImageLoader().clearMemoryCache();
		super.onDestroy();
	}

}
