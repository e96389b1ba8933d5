/*
 * Screen for writing and sending a comment on a book passed in the intent. Clicking send checks
 * the text and the star score, shows a loading dialog, hides the keyboard and hands the comment to
 * a runnable on a new thread. The runnable and mHandler both receive this activity. onDestroy
 * closes the loading dialog.
 */
package com.Mivozo.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.Utils.KeyboardHelper;
import com.Utils.UIUtils;
import com.Mivozo.service.ShelfCityService;
import com.jg.weixue.R;
import com.jg.weixue.model.Book;

/**
 * 提交评论
 */
@SuppressLint("HandlerLeak")
public class BookCommentSendActivity extends Activity implements OnClickListener {
	Book book = null;
	/**
	 * Starts at five stars; onClick refuses to send while it is below 1.
	 */
	int score = 5; //评分(星数)
	/**内容最大字符长度*/
	int maxLength = 222;
	EditText contentEdit;
	TextView contentNumView;
	
	private Button backButton, sendButton;
	private TextView titleView;
	private RatingBar scoreBar;
	ShelfCityService shelfCityService;
	
	protected String result;
	boolean isSending = false;
	
	Handler mHandler = new CommentSendHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_send_comment);
		initViews();
		bindListeners();
	}

	private void initViews() {
		// The "book" extra must be present, because its product name is read a few lines down for
		// the title.
		book = (Book)getIntent().getSerializableExtra("book");
		backButton = (Button)findViewById(R.id.back);
		sendButton = (Button)findViewById(R.id.comment_send_commit);
		titleView = (TextView)findViewById(R.id.activity_comment_top_title);
		
		contentEdit = (EditText)findViewById(R.id.comment_content_edit);
		contentNumView = (TextView)findViewById(R.id.comment_content_num);
		scoreBar = (RatingBar)findViewById(R.id.comment_score_rb);
		
		
		titleView.setText("评论-" + book.getProductName());
	}
	private void bindListeners() {
		backButton.setOnClickListener(this);
		sendButton.setOnClickListener(this);
		// The text watcher and the rating listener are given this activity, so they can reach its
		// fields.
		contentEdit.addTextChangedListener(new BookCommentSendTextWatcher(this));
		scoreBar.setOnRatingBarChangeListener(new BookCommentRatingListener(this));
		
	}

	@Override
	protected void onDestroy() {
		// Closes the loading dialog opened by send, so it does not outlive the activity when it is
		// destroyed mid-submit.
		UIUtils.closeLoadingDianlog();
		super.onDestroy();
	}
	
	private void submitComment(String comment){
		// Runs the submit off the UI thread.
		Thread t = new Thread(new CommentSendRunnable(this,
				comment));
		t.start();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.comment_send_commit:{
			// Trimmed first, so input made only of spaces counts as empty and is rejected.
			String comment = contentEdit.getText().toString().trim();
			if(TextUtils.isEmpty(comment)){
				UIUtils.showToast(this, "请先输入评论内容", 500);
				return;
			}
			if(score<1){
				UIUtils.showToast(this, "至少评一颗星", 500);
				return;
			}
			// The dialog is non-cancelable and stays up until it is closed elsewhere, or in
			// onDestroy.
			UIUtils.showLoadingDialog(this, null, "提交中...", false);
			KeyboardHelper keyboardHelp = new KeyboardHelper(BookCommentSendActivity.this);
			keyboardHelp.hiddenKeyboard(contentEdit);
			submitComment(comment);
			}
			break;
		default:
			break;
		}
		
	}
}
