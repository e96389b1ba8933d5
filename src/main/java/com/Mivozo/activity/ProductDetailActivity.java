/*
 * Loads a Book for the productId extra on a background thread, then fills a four-page ViewPager
 * with author intro, comments, share and practice fragments whose tabs follow the pager.
 * ProductDetailLoader stores book and service on this activity and signals ProductDetailHandler.
 * The handler then shows the detail, shows the book's error, or shows the failure panel and binds
 * its retry button back to onClick. The comment tab's count starts from the ReviewCount extra and
 * grows when CommentFragment reports a new comment.
 */
package com.Mivozo.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.LoadingProgress.ProgressWheel;
import com.Mivozo.fragment.AuthorIntroFragment;
import com.Mivozo.fragment.BookShareFragment;
import com.Mivozo.fragment.CommentFragment;
import com.Mivozo.fragment.CoursePracticeFragment;
import com.Mivozo.service.ShelfCityService;
import com.jg.weixue.R;
import com.jg.weixue.model.Book;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情：作者简介、评论、分享、练习四页，按 productId 加载
 */
@SuppressLint("HandlerLeak")
public class ProductDetailActivity extends FragmentActivity implements
		CommentFragment.OnUserIsCommentListener, View.OnClickListener {
	Book book;
	String productId;
	/**
	 * Count text from the intent, "0" when missing or empty; onUserIsComment parses it as an int.
	 */
	private String reviewCount;
	ShelfCityService service;
	ProgressWheel progressWheel;
	LinearLayout loadingLayout;
	private TextView titleView, commentTab;
	/**
	 * Tab views in page order: intro, comment, share, practice; tab i selects page i.
	 */
	private TextView[] tabs;
	private ViewPager viewPager;
	/**
	 * Shared with ProductDetailLoader, which sends message 0 here when a load ends.
	 */
	Handler handler = new ProductDetailHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_product_detail);
		initViews();
		loadData();
	}

	/** 初始化控件 */
	private void initViews() {
		productId = getIntent().getStringExtra("productId");
		reviewCount = getIntent().getStringExtra("ReviewCount");
		if (TextUtils.isEmpty(reviewCount)) {
			reviewCount = "0";
		}
		titleView = (TextView) findViewById(R.id.product_detail_title);
		commentTab = (TextView) findViewById(R.id.product_detail_comment_tab);
		tabs = new TextView[] { (TextView) findViewById(R.id.product_detail_intro_tab), commentTab,
				(TextView) findViewById(R.id.product_detail_share_tab),
				(TextView) findViewById(R.id.product_detail_practice_tab) };
		viewPager = (ViewPager) findViewById(R.id.product_detail_pager);
		loadingLayout = (LinearLayout) findViewById(R.id.progress_loading_layout);
		progressWheel = (ProgressWheel) findViewById(R.id.progress_loading_view);
		progressWheel.setSpinSpeed(4);
		// Spins from the first load until the handler receives a non-null book.
		progressWheel.spin();

		commentTab.setText("评论(" + reviewCount + ")");
		findViewById(R.id.product_detail_back).setOnClickListener(this);
		for (TextView tab : tabs) {
			tab.setOnClickListener(this);
		}
		// Swiping updates the tab highlight, and tab clicks in onClick move the pager, so the two
		// stay in step both ways.
		viewPager.setOnPageChangeListener(new ProductPageChangeListener(this));
	}

	/** 四页：作者简介、评论、分享、练习 */
	protected void showDetail() {
		titleView.setText(book.getProductName());
		List<Fragment> fragments = new ArrayList<Fragment>();
		Bundle bundle = new Bundle();
		bundle.putString("content", book.getAuthorShortContent());
		fragments.add(withArguments(new AuthorIntroFragment(), bundle));
		// A new Bundle for each page, so no two fragments share one argument object.
		bundle = new Bundle();
		bundle.putString("id", productId);
		bundle.putString("ReviewCount", reviewCount);
		// The comment page also gets the book itself and the starting review count.
		bundle.putSerializable("book", book);
		fragments.add(withArguments(new CommentFragment(), bundle));
		bundle = new Bundle();
		bundle.putString("id", productId);
		fragments.add(withArguments(new BookShareFragment(), bundle));
		bundle = new Bundle();
		bundle.putString("id", productId);
		fragments.add(withArguments(new CoursePracticeFragment(), bundle));
		viewPager.setAdapter(new ProductPagerAdapter(getSupportFragmentManager(), fragments));
		// The pager opens on page 0, so only the intro tab starts out selected.
		selectTab(0);
	}

	private static Fragment withArguments(Fragment fragment, Bundle bundle) {
		fragment.setArguments(bundle);
		return fragment;
	}

	final void selectTab(int index) {
		for (int i = 0; i < tabs.length; i++) {
			tabs[i].setSelected(i == index);
		}
	}

	@Override
	public void onClick(View v) {
		// Back closes the screen; retry, bound only after a failed load, shows the spinner again
		// and reloads; tab clicks switch pages without animation.
		if (v.getId() == R.id.product_detail_back) {
			finish();
		} else if (v.getId() == R.id.msg_get_fail_afresh_load) {
			loadingLayout.findViewById(R.id.progress_loading).setVisibility(View.VISIBLE);
			loadingLayout.findViewById(R.id.msg_get_fail_lin).setVisibility(View.GONE);
			loadData();
		} else if (viewPager.getAdapter() != null) {
			for (int i = 0; i < tabs.length; i++) {
				if (tabs[i] == v) {
					viewPager.setCurrentItem(i, false);
				}
			}
		}
	}

	/** 评论页发出的评论：评论数随之增加 */
	@Override
	public void onUserIsComment(boolean isComment, int userIsCommentCount) {
		if (isComment) {
			// Starting value plus the reported count, e.g. ReviewCount "12" with 1 reported shows
			// 13.
			commentTab.setText("评论(" + (Integer.parseInt(reviewCount) + userIsCommentCount) + ")");
		}
	}

	@Override
	protected void onPause() {
		progressWheel.stopSpinning();
		super.onPause();
	}

	final void bindRetryListener() {
		// The retry view sits in the loading layout's failure panel and gets its listener only
		// when a load fails.
		loadingLayout.findViewById(R.id.msg_get_fail_afresh_load).setOnClickListener(this);
	}

	/** 加载数据 */
	final void loadData() {
		// Each call starts a new thread, so a retry runs a fresh load that replaces book when it
		// finishes.
		new Thread(new ProductDetailLoader(this)).start();
	}
}
