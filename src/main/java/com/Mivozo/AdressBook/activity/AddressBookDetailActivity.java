/*
 * Shows another user's profile. onCreate wires the buttons, shows the loading spinner and starts
 * PersonInfoRunnable on a new thread for the user named by the CustomerId extra. showDetail then
 * fills the text views and the avatar from userInfo.
 */
package com.Mivozo.AdressBook.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.LoadingProgress.ProgressWheel;
import com.Login.MyApplication;
import com.Mivozo.service.ShelfCityService;
import com.Utils.ImageLoderUtil;
import com.jg.weixue.R;
import com.jg.weixue.model.UserInfo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 其他用户的资料（由 "CustomerId" 向服务器查询）
 * 
 * @ClassName: AddressBookDetailActivity
 */
public class AddressBookDetailActivity extends Activity {
	String personId;// 要查看的用户id
	/**
	 * showDetail dereferences this field, so it must be set before showDetail is called.
	 */
	UserInfo userInfo;
	ImageLoader imageLoader;
	ImageView bigUserImageView;// 用户头像大图
	DisplayImageOptions displayOptions;
	View progressLayout;
	ProgressWheel progressSpinner;
	Handler handler = new AddressBookDetailHandler(this);
	ShelfCityService adressBookService;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_address_book_detail);
		personId = getIntent().getStringExtra("CustomerId");
		imageLoader = MyApplication.getInstance().getImageLoader();
		displayOptions = ImageLoderUtil.getImageOptions();
		adressBookService = new ShelfCityService();
		bigUserImageView = (ImageView) findViewById(R.id.big_user_url_imageview);
		bigUserImageView.setOnClickListener(new HideBigPhotoListener(this));
		findViewById(R.id.iv_uesr).setOnClickListener(new ShowBigPhotoListener(this));
		findViewById(R.id.activity_back).setOnClickListener(new BackClickListener(this));
		findViewById(R.id.imb_tel).setOnClickListener(new TelClickListener(this));
		findViewById(R.id.imb_mess).setOnClickListener(new SmsClickListener(this));
		progressLayout = findViewById(R.id.progress_loading_layout);
		progressSpinner = (ProgressWheel) findViewById(R.id.progress_loading_view);
		// The spinner is shown and started before the worker thread begins, so loading is visible
		// until the details arrive.
		progressLayout.setVisibility(View.VISIBLE);
		progressSpinner.spin();
		// The lookup runs off the main thread; showDetail changes views, so it must run on the
		// main thread, not on this worker.
		new Thread(new PersonInfoRunnable(this)).start();
	}

	/** 显示查询到的用户资料 */
	void showDetail() {
		((TextView) findViewById(R.id.tv_name)).setText(userInfo.getTrueName());
		((TextView) findViewById(R.id.tv_local)).setText(userInfo.getJobName());
		((TextView) findViewById(R.id.tv_department)).setText(userInfo.getDepartmentName());
		((TextView) findViewById(R.id.tv_tel)).setText(userInfo.getPhone());
		((TextView) findViewById(R.id.email)).setText(userInfo.getEmail());
		((TextView) findViewById(R.id.workphone)).setText(userInfo.getWorkPhone());
		String userUrl = userInfo.getDefaultUserUrl();
		if (TextUtils.isEmpty(userUrl)) {
			userUrl = "drawable://" + R.drawable.default_icon;
		}
		imageLoader.displayImage(userUrl, (ImageView) findViewById(R.id.iv_uesr), displayOptions);
	}
}
