/*
 * Feedback screen: the user enters a message and an 11-character contact number, and the finish
 * button checks both before posting them with the user id through PublicBasicHttpHelper, with
 * FeedBackCallBack receiving the reply. A FeedBackTextWatcher built with this activity observes
 * the message field. onDestroy closes the loading dialog and asks HttpRequestSingleton to stop its
 * handlers.
 */
package com.Personal.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.DrariTia.HttpRequestSingleton;
import com.AlroRio.GetUserInfoForNew;
import com.Utils.UIUtils;
import com.WebAPI.PublicBasicHttpHelper;
import com.XUtils.http.RequestParams;
import com.Mivozo.utils.StringUtil;
import com.jg.weixue.R;

import java.util.regex.Pattern;

/**
 * 个人中心意见反馈界面
 */
@SuppressLint("HandlerLeak")
public class PFeedBackActivity extends Activity implements View.OnClickListener {
	protected String result;
	/** 取消 */
	private ImageView cancelImage;
	/** 完成 */
	private Button finishButton;
	/** 反馈内容 */
	private EditText feedbackEdit;

	private EditText phoneEdit;

	TextView feedBackText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);
		initViews();
	}

	/**
	 * 初始化界面
	 */
	private void initViews() {
		cancelImage = (ImageView) findViewById(R.id.activity_feedback_top_cancel);
		finishButton = (Button) findViewById(R.id.activity_feedback_top_finish);
		feedbackEdit = (EditText) findViewById(R.id.feedback_edit);
		feedBackText = (TextView) findViewById(R.id.feed_back_txt);
		phoneEdit = (EditText) findViewById(R.id.feedback_edit_phone);
		cancelImage.setOnClickListener(this);
		finishButton.setOnClickListener(this);

		feedbackEdit.addTextChangedListener(new FeedBackTextWatcher(this));

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_feedback_top_cancel:// 取消
			finish();
			break;
		case R.id.activity_feedback_top_finish:// 完成
			// 检查内容是否为空

			String contentfeedback = feedbackEdit.getText().toString().trim();
			// Checks go message, then non-empty contact, then exact length 11; for example, a
			// 10-digit number gets the phone-format toast and nothing is sent.
			if (StringUtil.isEmpty(contentfeedback)) { // 检查内容是否为空

				UIUtils.showToast(PFeedBackActivity.this, "内容不能为空", 500);
			} else {
				if (StringUtil.isEmpty(phoneEdit.getText().toString().trim())) {

					UIUtils.showToast(PFeedBackActivity.this, "联系方式不能为空", 500);
				} else if (phoneEdit.getText().toString().trim().length() != 11)  {
					
					UIUtils.showToast(PFeedBackActivity.this,
							"请正确填写您的手机号码", 1500);
				
				} else {

					// The loading dialog is shown before the POST starts and stays up while the
					// request runs.
					UIUtils.showLoadingDialog(this, "", "发送中...", false);
					submitFeedback(contentfeedback, phoneEdit.getText().toString().trim());

				}

			}

			break;
		default:
			break;
		}
	}

	Handler mHandler = new FeedBackHandler(this);

	/**
	 * 判断是否为手机号码
	 */
	public boolean isMobileNO(String mobiles) {
		// Accepts 13 plus any digit, 15 plus a digit other than 4, or 18 plus any character other
		// than 4, followed by eight digits; for example, 13812345678 matches and 15412345678 does
		// not.
		String telRegex = "^((13[0-9])|(15[^4,\\D])|(18[^4]))\\d{8}$";
		return Pattern.compile(telRegex).matcher(mobiles).matches();
	}

	/**
	 * Sends contactway, content and userid as POST body parameters; the call returns at once and
	 * FeedBackCallBack handles the response.
	 */
	private void submitFeedback(String contentFeedback, String phone) {
		PublicBasicHttpHelper httpHelper = PublicBasicHttpHelper.getHelper();
		RequestParams params = new RequestParams();
		params.addBodyParameter("contactway", phone);// 电话
		params.addBodyParameter("content", contentFeedback);
		params.addBodyParameter("userid", GetUserInfoForNew.getUserId());

		httpHelper.requestPostHandler("AppAddSuggest", "http://www.elearn.example/api/PublicApi/AppAddSuggest", params, new FeedBackCallBack(PFeedBackActivity.this));
	}

	@Override
	protected void onDestroy() {
		UIUtils.closeLoadingDianlog();
		// Asks HttpRequestSingleton to stop all its HTTP handlers as the screen goes away.
		HttpRequestSingleton.getInstance().stopAllHttpHandler();
		super.onDestroy();
	}
}
