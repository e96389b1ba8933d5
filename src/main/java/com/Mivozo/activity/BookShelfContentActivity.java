/*
 * Detail page for one bookshelf product named in the intent. onCreate gets the shared image
 * loader, builds the views with a spinning progress wheel and starts BookShelfContentLoader on a
 * new thread. The loader and the handler both hold this activity. showDetail reads the loaded
 * book, so book must be set before it is called. bindRetryListener connects the retry button in
 * the loading layout to a click listener built on this activity.
 */
package com.Mivozo.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.LoadingProgress.ProgressWheel;
import com.Login.MyApplication;
import com.Utils.ImageLoderUtil;
import com.Utils.UIUtils;
import com.Mivozo.service.ShelfCityService;
import com.jg.weixue.R;
import com.jg.weixue.model.Book;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 书城内容Activity
 */
@SuppressLint("HandlerLeak")
public class BookShelfContentActivity extends Activity {
	Book book;
	private ImageButton commentButton;
	private TextView titleView, bookNameView, authorView, contentView,
			descTitleView, statusView;
	private ImageView coverView, backButton, star1View, star2View, star3View,
			star4View, star5View;

	String productId;
	private String name;
	private DisplayImageOptions imageOptions;
	private ImageLoader imageLoader;
	ShelfCityService service;
	ProgressWheel progressWheel;
	LinearLayout loadingLayout;
	/**
	 * Created with the activity instance, so it can reach the views when later called.
	 */
	Handler handler = new BookShelfContentHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bookshelf_content);
		imageLoader = MyApplication.getInstance().getImageLoader();
		imageOptions = ImageLoderUtil.getImageOptions();
		initViews();
		loadData();
	}

	protected void showDetail() {
		// The cover is requested only for a non-empty URL; otherwise the layout's image stays.
		if (!TextUtils.isEmpty(book.getPictureUrl())) {
			imageLoader.displayImage(book.getPictureUrl(), coverView,
					imageOptions);
			
		}
		// Hidden here even though initViews gives it a click listener.
		commentButton.setVisibility(View.GONE);
		bookNameView.setText(book.getProductName());
		authorView.setText(book.getAuthor());
		// Uses the name from the intent, not the loaded book's name.
		descTitleView.setText("《" + name + "》内容介绍：");
		contentView.setText(book.getProductShortContent());
		String score = book.getScore();
		// String.valueOf writes "null" rather than throwing if the book has no score.
		Log.e("score", String.valueOf(score));
		// Only the exact strings "1" to "5" fill that many stars, from the first on. For "3",
		// stars one to three are set to bg_star_01 and the last two keep their layout images.
		// Empty, "0", "4.5" or any other value changes no star.
		if (!TextUtils.isEmpty(score)) {
			if (score.equals("1")) {
				star1View.setImageResource(R.drawable.bg_star_01);
			} else if (score.equals("2")) {
				star1View.setImageResource(R.drawable.bg_star_01);
				star2View.setImageResource(R.drawable.bg_star_01);
			} else if (score.equals("3")) {
				star1View.setImageResource(R.drawable.bg_star_01);
				star2View.setImageResource(R.drawable.bg_star_01);
				star3View.setImageResource(R.drawable.bg_star_01);
			} else if (score.equals("4")) {
				star1View.setImageResource(R.drawable.bg_star_01);
				star2View.setImageResource(R.drawable.bg_star_01);
				star3View.setImageResource(R.drawable.bg_star_01);
				star4View.setImageResource(R.drawable.bg_star_01);
			} else if (score.equals("5")) {
				star1View.setImageResource(R.drawable.bg_star_01);
				star2View.setImageResource(R.drawable.bg_star_01);
				star3View.setImageResource(R.drawable.bg_star_01);
				star4View.setImageResource(R.drawable.bg_star_01);
				star5View.setImageResource(R.drawable.bg_star_01);
			}
		}
	}

	/** 初始化控件 */
	private void initViews() {
		// Both extras are read before the views, and name is also used in showDetail's heading.
		name = getIntent().getStringExtra("name");
		productId = getIntent().getStringExtra("productId");
		titleView = (TextView) findViewById(R.id.activity_bookcity_content_top_title);
		backButton = (ImageView) findViewById(R.id.activity_bookcity_content_back);
		coverView = (ImageView) findViewById(R.id.activity_bookcity_content_img);
		bookNameView = (TextView) findViewById(R.id.activity_bookcity_content_bookname);
		authorView = (TextView) findViewById(R.id.activity_bookcity_content_bookauthor);
		contentView = (TextView) findViewById(R.id.activity_bookcity_content_content);
		descTitleView = (TextView) findViewById(R.id.activity_bookcity_content_title);
		statusView = (TextView) findViewById(R.id.book_status);
		loadingLayout = (LinearLayout) findViewById(R.id.progress_loading_layout);
		progressWheel = (ProgressWheel) findViewById(R.id.progress_loading_view);
		// Stops a wheel that is already spinning before restarting it at speed 4.
		if (progressWheel.isSpinning)
			progressWheel.stopSpinning();
		progressWheel.setSpinSpeed(4);
		progressWheel.spin();
		commentButton = (ImageButton) findViewById(R.id.share_img_comment);
		star1View = (ImageView) findViewById(R.id.activity_bookcity_content_imageView1);
		star2View = (ImageView) findViewById(R.id.activity_bookcity_content_imageView2);
		star3View = (ImageView) findViewById(R.id.activity_bookcity_content_imageView3);
		star4View = (ImageView) findViewById(R.id.activity_bookcity_content_imageView4);
		star5View = (ImageView) findViewById(R.id.activity_bookcity_content_imageView5);

		titleView.setText(name);
		backButton.setOnClickListener(new BookShelfBackClickListener(this));
		commentButton.setOnClickListener(new BookShelfEmptyClickListener(this));
	}

	@Override
	protected void onPause() {
		// Stops the wheel when the activity leaves the foreground.
		progressWheel.stopSpinning();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		UIUtils.closeLoadingDianlog();
		super.onDestroy();
	}

	final void bindRetryListener() {
		// The retry button is looked up inside loadingLayout, so it must be in that layout.
		loadingLayout.findViewById(R.id.msg_get_fail_afresh_load)
				.setOnClickListener(new BookShelfRetryClickListener(this));
	}

	/** 加载数据 */
	final void loadData() {

		// Loading runs on a new thread; BookShelfContentLoader gets this activity to reach its
		// fields.
		new Thread(new BookShelfContentLoader(this)).start();
	}
}
