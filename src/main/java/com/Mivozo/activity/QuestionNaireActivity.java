/*
 * Shows a two-page tabbed screen: a ViewPager holds the look fragment at index 0 and the
 * questionnaire fragment at index 1, two header buttons jump between those pages, and a pair of
 * underline views marks the active tab. onCreate inflates a shared homepage layout, relabels it in
 * initViews, registers the page-change listener, then builds the fragments and adapter and opens
 * on page 1. The title is a fixed string unless the launching intent carries a non-empty
 * "TitleTxt" extra. The click handler reads currentIndex to skip switching to a page that is
 * already shown.
 */
package com.Mivozo.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.Login.activity.PPSearchMainActivity;
import com.BravaRo.StatisticalBaseFragmentActivity;
import com.Mivozo.fragment.QuestionNaireFragment;
import com.Mivozo.fragment.QuestionNaireLookFragment;
import com.jg.weixue.R;

import java.util.ArrayList;

/**
 * 问卷调查Activity
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class QuestionNaireActivity extends StatisticalBaseFragmentActivity implements View.OnClickListener {

    /** 书架入口 */
    private RelativeLayout bookshelfButton;

    /** 调查问卷入口 */
    private RelativeLayout bookcityButton;

    /** 搜索 */
    private ImageView searchButton;

    /** 调查问卷文字 */
    private TextView leftText;

    /** 查看问卷文字 */
    private TextView rightText;

    /** 调查问卷图片 */
    private ImageView leftImage;

    /** 查看问卷 图片 */
    private ImageView rightImage;

    /** 左边线条 */
    private TextView leftLine;

    /** 右边线条 */
    private TextView rightLine;

    /** 标题 */
    private TextView titleView;

    /** 用于使用滑动效果 */
    private ViewPager mPager;

    /**
     * Backing list for the pager adapter. Its order sets the page indexes, so index 0 is the look
     * fragment and index 1 the questionnaire fragment, which must match the page numbers used in
     * onClick.
     */
    private ArrayList<Fragment> fragments;

    /**
     * Page the click handler treats as current. Nothing in this class assigns it, and it is
     * package-private so other classes in the package can. While it stays -1, a click on either
     * tab always calls setCurrentItem.
     */
    int currentIndex = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the generic homepage layout; initViews gives its left and right tabs
        // questionnaire-specific icons and labels and hides the search button.
        setContentView(R.layout.fragment_homepage);
        // initViews must run first because setPageListener and initPager both use mPager, which
        // initViews assigns.
        initViews();
        setPageListener();
        initPager();
    }

    /**
     * 初始化页面
     */
    private void initViews() {
        searchButton = (ImageView) findViewById(R.id.fragment_homepage_btnsearch);
        searchButton.setVisibility(View.GONE);
        leftImage = (ImageView) findViewById(R.id.fragment_homeimgleft);
        rightImage = (ImageView) findViewById(R.id.fragment_homeimgright);
        leftImage.setImageResource(R.drawable.ic_ques);
        rightImage.setImageResource(R.drawable.ic_message);
        leftText = (TextView) findViewById(R.id.fragment_hometvleft);
        rightText = (TextView) findViewById(R.id.fragment_hometvright);
        leftText.setText("调查问卷");
        rightText.setText("查看问卷");
        leftLine = (TextView) findViewById(R.id.fragment_homelineleft);
        rightLine = (TextView) findViewById(R.id.fragment_homelineright);
        // Starting underline state; showLeftTab and showRightTab flip this pair so that only one
        // tab is underlined at a time.
        leftLine.setVisibility(View.VISIBLE);
        rightLine.setVisibility(View.GONE);
        bookshelfButton = (RelativeLayout) findViewById(R.id.btn_catelogue_bookshelf);
        bookcityButton = (RelativeLayout) findViewById(R.id.btn_catelogue_bookcity);
        mPager = (ViewPager) findViewById(R.id.start_view_pager);
        titleView = (TextView) findViewById(R.id.fragment_homepage_tvtile);
        titleView.setText("微调查");
        // An optional caller-supplied title. A null or empty extra keeps the default set just
        // above.
        String TitleTxt = getIntent().getStringExtra("TitleTxt");
        if (!TextUtils.isEmpty(TitleTxt)) {
            titleView.setText(TitleTxt);
        }
        bookshelfButton.setOnClickListener(this);
        bookcityButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);

    }

    /**
     * Fills the fragment list before the adapter is attached, because the adapter's getItem and
     * getCount read that list directly.
     */
    private void initPager() {
        fragments = new ArrayList<Fragment>();
        fragments.add(new QuestionNaireLookFragment());
        fragments.add(new QuestionNaireFragment());

        mPager.setAdapter(new QuestionPagerAdapter(getSupportFragmentManager()));
        // Passing false jumps to page 1 without the smooth-scroll animation; the same flag is used
        // for the tab clicks below.
        mPager.setCurrentItem(1, false);
    }

    /**
     * 设置页面切换监听
     */
    private void setPageListener() {
        // Registering callbacks:
        mPager.setOnPageChangeListener(new QuestionNairePageChangeListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) { // 查看问卷
            case R.id.btn_catelogue_bookcity:
                if (currentIndex != 1) { // 点击的不是当前fragment时才切换界面
                    mPager.setCurrentItem(1, false);
                }
                break;
            // The bookshelf-id layout serves as the left tab here and maps to page 0.
            case R.id.btn_catelogue_bookshelf:
                if (currentIndex != 0) { // 点击的不是当前fragment时才切换界面
                    mPager.setCurrentItem(0, false);
                }
                break;
            case R.id.fragment_homepage_btnsearch:
                // Branch for the search icon, which opens PPSearchMainActivity on top of this
                // screen.
                Intent intent = new Intent(QuestionNaireActivity.this, PPSearchMainActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * 查看问卷
     */
    final void showRightTab() {
        // Package-private so other classes in the package can move the underline to the right tab.
        leftLine.setVisibility(View.GONE);
        rightLine.setVisibility(View.VISIBLE);
    }

    /**
     * 调查问卷
     */
    final void showLeftTab() {
        // Mirror of showRightTab: the left underline is shown and the right one is hidden.
        leftLine.setVisibility(View.VISIBLE);
        rightLine.setVisibility(View.GONE);
    }

    /**
     * 头部左上角按钮点击事件，返回上一层
     * 
     * @param view
     */
    public void doClick(View view) {
        // Has the public void (View) signature that an android:onClick attribute in the layout
        // requires.
        onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Sends the back key to onBackPressed and returns true, so the key is consumed and
        // super.onKeyDown does not handle it a second time; any other key falls through to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 问卷调查适配器
     * 
     */
    private class QuestionPagerAdapter extends FragmentPagerAdapter {

        /**
         * Inner class so it can read the activity's fragments field. It returns the instances
         * built in initPager rather than creating new ones.
         */
        public QuestionPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
