/*
 * Shows one share with its replies and lets the user post a reply. The share comes from the
 * intent. The reply list is loaded on background threads: refresh starts a DetailReplyLoadTask
 * after pageNum is reset to 1, loadMoreReplies starts a DetailReplyRefreshTask, and posting runs a
 * DetailReplySendTask. Results come back through handler to handleMessage, which reads tempReplys,
 * and posting ends in onCommentSuccess or onCommentFailure. The back key and the top back button
 * both return result code 1111 with the number of replies posted.
 */
package com.TelroFen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.LoadingProgress.ProgressWheel;
import com.TelroFen.adapter.OSShareAdapter;
import com.Utils.KeyboardHelper;
import com.Utils.UIUtils;
import com.AlvoRia.XListView;
import com.XUtils.ViewUtils;
import com.XUtils.view.annotation.ViewInject;
import com.XUtils.view.annotation.event.OnClick;
import com.Mivozo.activity.BaseActivity;
import com.Mivozo.service.ShelfCityService;
import com.jg.weixue.R;
import com.jg.weixue.model.Share;
import com.jg.weixue.model.ShareReply;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public class OSShareDetailActivity extends BaseActivity implements Handler.Callback, XListView.IXListViewListener{
	
	private List<Share> shareList;
	Share share;
	
	private XListView listView;
	private OSShareAdapter listAdapter;
	private String tag;
	/**
	 * Both back paths return this code together with the isComment extra.
	 */
	private int resultCode = 1111;
	/**
	 * Counts replies posted on this screen, which are sent back as the isComment extra.
	 */
	private int commentCount = 0;
	
	KeyboardHelper keyboardHelper;
	@ViewInject(R.id.submit_comment_layout)
	LinearLayout submitLayout;
	@ViewInject(R.id.comment_content)
	EditText commentEdit;
	
	/**
	 * Static page counter, reset to 1 in onCreate, in onRefresh and after a reply is posted.
	 */
	static int pageNum = 1;
	
	ShelfCityService service;
	
	Handler handler;
	
	String errorMessage;
	
	ProgressWheel progressWheel;
	LinearLayout loadingLayout;
	List<ShareReply> tempReplys;
	
	int loadCount;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_our_school_share_detail);
		ViewUtils.inject(this);
		
		share = (Share) getIntent().getSerializableExtra("Share");
		tag = getIntent().getStringExtra("tag");
		loadingLayout = (LinearLayout) findViewById(R.id.progress_loading_layout);
		progressWheel = (ProgressWheel) findViewById(R.id.progress_loading_view);
		if (progressWheel.isSpinning) {
			progressWheel.stopSpinning();
		}
		progressWheel.setSpinSpeed(4);
		progressWheel.spin();
		// A missing share or tag ends the screen before the handler, adapter and list are set up.
		if (share ==null || TextUtils.isEmpty(tag)) {
			OSShareDetailActivity.this.onBackPressed();
			return;
		}
		
		handler = new Handler(this);
		commentEdit.setTag(share.getId());
		submitLayout.setVisibility(View.GONE);
		keyboardHelper = new KeyboardHelper(this);
		listView = (XListView) this.findViewById(R.id.replay_listview);
		//content_frame
		this.findViewById(R.id.content_frame).setOnClickListener(new ShareDetailClickListener(this));
		
		service = new ShelfCityService();
		shareList = new LinkedList<Share>();
		// shareList holds just this share, and replies are attached to it later in handleMessage.
		shareList.add(share);
		listAdapter = new OSShareAdapter(shareList, this, false);
		listAdapter.setLabelTag(tag);
		listView.setAdapter(listAdapter);
		listAdapter.notifyDataSetChanged();
		listView.setHeaderDividersEnabled(false);
		// Load-more stays off until a first page of at least 10 replies arrives.
		listView.setPullLoadEnable(false);
		listView.setXListViewListener(OSShareDetailActivity.this);
		listAdapter.setClickListener(new ReplyButtonClickListener(this));
		pageNum = 1;
		refresh();
	};
	
	@OnClick(R.id.comment_submit)
	public void submitReplyOnclick(View view) {
		String commentString = commentEdit.getText().toString().trim();
		if (TextUtils.isEmpty(commentString)) {
			Toast.makeText(OSShareDetailActivity.this, "对不起，请输入回复内容", Toast.LENGTH_SHORT).show();
			return;
		}
		this.hideKeyboard();
		loadingLayout.setVisibility(View.VISIBLE);
		progressWheel.setSpinSpeed(4);
		progressWheel.spin();
		// The text stays in commentEdit and is cleared only in onCommentSuccess, so a failed post
		// leaves it in place to send again.
		new Thread(new DetailReplySendTask(this)).start();
	}
	
	@Override
	protected void onPause() {
		progressWheel.stopSpinning();
		super.onPause();
	}
	
	final void onCommentSuccess() {
		commentCount ++;
		// commentCount feeds the result extra and the share's review count feeds the display.
		// Replies then reload from page 1.
		share.setSubShareReviewCount(share.getSubShareReviewCount()+1);
		pageNum = 1;
		refresh();
		listAdapter.notifyDataSetChanged();
		Toast.makeText(OSShareDetailActivity.this, "提交评论成功", Toast.LENGTH_SHORT).show();
		commentEdit.getText().clear();
	}
	
	final void onCommentFailure() {
		if (!TextUtils.isEmpty(errorMessage)) {
			Toast.makeText(OSShareDetailActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(OSShareDetailActivity.this, "对不起，评论暂时无法提交，请检查网络状况", Toast.LENGTH_SHORT).show();
		}
	}
	
	final void hideKeyboard() {
		keyboardHelper.hiddenKeyboard(commentEdit);
	}
	
	@OnClick(R.id.top_back)
	public void onclick(View view) {
		Intent data = new Intent();
		data.putExtra("isComment", commentCount);
		this.setResult(resultCode, data);
		OSShareDetailActivity.this.onBackPressed();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		 // Back is consumed here so the result is set before leaving, and returning true skips the
		 // default handling.
		 if (keyCode == KeyEvent.KEYCODE_BACK) {
			 Intent data = new Intent();
			 data.putExtra("isComment", commentCount);
			 this.setResult(resultCode, data);
			 OSShareDetailActivity.this.onBackPressed();
			 return true;
	    }
		
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public void onRefresh() {
		pageNum = 1;
		refresh();
	}
	
	private void refresh() {
		new Thread(new DetailReplyLoadTask(this)).start();
	}

	@Override
	public void onLoadMore() {
		loadMoreReplies();
	}
	
	private void loadMoreReplies() {
		new Thread(new DetailReplyRefreshTask(this)).start();
	}

	@Override
	public boolean handleMessage(Message msg) {
		finishLoading();
		loadingLayout.setVisibility(View.GONE);
		progressWheel.stopSpinning();
		switch (msg.what) {
		case 0://刷新
			// A page-1 result rebuilds the single-entry list and swaps in the new replies. With 10
			// or more, load-more is enabled.
			if (shareList != null) {shareList.clear();}
			shareList.add(share);
			shareList.get(0).setReviewcontent(tempReplys);
			if (tempReplys.size() >= 10) {
				listView.setPullLoadEnable(true);
				listView.setFooterDividersEnabled(true);
			}
			listAdapter.notifyDataSetChanged();
			submitLayout.setVisibility(View.VISIBLE);
			break;

		case 1://无数据或加载失败
			// A null tempReplys means a failed request, and an empty list means there are no more
			// replies. Otherwise a toast appears only if the first reply has a non-empty error.
			if (tempReplys!=null) {
				if (tempReplys.size()==0) {
					UIUtils.showToast(this, "暂无更多回答", 1500);
				} else if(tempReplys.size()!=0 && !TextUtils.isEmpty(tempReplys.get(0).getError())){
					UIUtils.showToast(this, tempReplys.get(0).getError(), 1500);
				}
			} else {
				Toast.makeText(OSShareDetailActivity.this, "无法加载数据,请检查网络设置", Toast.LENGTH_SHORT).show();
			}
			break;
		case 3://加载更多
			if (shareList != null) {shareList.clear();}
			shareList.add(share);
			Share tempShare = shareList.get(0);
			// New replies are appended to the list the share already holds, and a page under 10
			// turns load-more off.
			List<ShareReply> tempReplyList = tempShare.getReviewcontent();
			tempReplyList.addAll(tempReplys);
			tempShare.setReviewcontent(tempReplyList);
			if (shareList != null) {shareList.clear();}
			shareList.add(tempShare);
			if (tempReplys.size()<10) {
				listView.setPullLoadEnable(false);
				listView.setFooterDividersEnabled(false);
			}
			listAdapter.notifyDataSetChanged();
			break;

		default:
			break;
		}
		// Returning false lets the Handler also run its own handleMessage, which does nothing on a
		// plain Handler.
		return false;
	}
	
	private void finishLoading() {
		listView.stopRefresh();
		listView.stopLoadMore();
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String date = dateFormat.format(new Date());
		listView.setRefreshTime(date);
	}
	
	@Override
	public void onBackPressed() {
		new KeyboardHelper(OSShareDetailActivity.this).hiddenKeyboard(commentEdit);
		super.onBackPressed();
	}
}
