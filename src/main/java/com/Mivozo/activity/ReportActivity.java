/*
 * Menu screen for reports with four entries: study, electronic test, good and hot. initViews looks
 * up each entry and gives it its own listener object, constructed with this activity. The header
 * title can be overridden by a non-empty "TitleTxt" extra. The electronic test entry and its tip
 * view are hidden when GetUserInfoForNew.isShowExamReport() returns false. The back key and the
 * header button both go through onBackPressed.
 */
package com.Mivozo.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.BravaRo.StatisticalBaseActivity;
import com.AlroRio.GetUserInfoForNew;
import com.jg.weixue.R;

/**
 * 报告首页
 *
 */
public class ReportActivity extends StatisticalBaseActivity{

	/** 学习报告  按钮*/
	private RelativeLayout reportButton;
	/** 电子化测试 按钮 */
	private RelativeLayout reportTestButton;
	/** 优秀报告      按钮*/
	private RelativeLayout goodReportButton;
	/** 热门报告      按钮*/
	private RelativeLayout hotReportButton;

	/** 判断是否有电子测评 的显示效果 */
	private TextView examTipView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
		initViews();
    }
	
	private void initViews() {
		reportButton = (RelativeLayout) findViewById(R.id.rel_report);
		reportTestButton = (RelativeLayout) findViewById(R.id.rel_reporttest);
		goodReportButton = (RelativeLayout) findViewById(R.id.goodreport);
		hotReportButton = (RelativeLayout) findViewById(R.id.hotreport);
		examTipView=(TextView) findViewById(R.id.exam_xian);
		
		// The header view is looked up by id only when a title is supplied; a null or empty extra
		// leaves the layout's own text.
		String TitleTxt=getIntent().getStringExtra("TitleTxt");
		if(!TextUtils.isEmpty(TitleTxt)){
			((TextView)findViewById(R.id.fragment_homepage_tvtile)).setText(TitleTxt);
		}
		
		// GONE removes the test entry and its tip from the layout, so the remaining entries close
		// up the space.
		if (!GetUserInfoForNew.isShowExamReport()) {
			reportTestButton.setVisibility(View.GONE);
			examTipView.setVisibility(View.GONE);
		}
		
		// Each listener receives the activity, which lets it start the matching screen from this
		// context.
		reportButton.setOnClickListener(new ReportStudyClickListener(this));
		goodReportButton.setOnClickListener(new ReportGoodClickListener(this));
		hotReportButton.setOnClickListener(new ReportHotClickListener(this));
		reportTestButton.setOnClickListener(new ReportTestClickListener(this));
	}

	/**
	 * 关闭ReportActivity
	 * 
	 * @param view
	 */
	public void doClick(View view) {
		onBackPressed();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Consumes the back key by returning true after onBackPressed; other keys fall through to
		// the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			onBackPressed();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
