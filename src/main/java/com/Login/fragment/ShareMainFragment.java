/*
 * Shows the share feed. It has a header with the user's name and avatar, an XListView of shares
 * backed by OSShareAdapter, a comment input bar, and loading and error layouts. The view is
 * inflated once and cached, and init wires the listeners and loads the first page. Loads run on
 * plain threads through LoadShareRunnable and LoadMoreShareRunnable. pageNum is static, so every
 * instance shares it, and it is reset to 1 before each full refresh. A receiver for
 * SHARE_IN_FLUSH_ACTION is registered in onCreate and unregistered in onDestroy, so those two
 * calls must stay paired.
 */
package com.Login.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.LoadingProgress.ProgressWheel;
import com.TelroFen.adapter.OSShareAdapter;
import com.Roundedimageview.CircleImageView;
import com.DrariTia.HttpRequestSingleton;
import com.DrariTia.MainTabText;
import com.BravaRo.StatisticalBaseFragment;
import com.AlroRio.GetUserInfoForNew;
import com.Utils.KeyboardHelper;
import com.Utils.SelectorInter;
import com.AlvoRia.XListView;
import com.Mivozo.MicroShare.ShareUpVoteEntity;
import com.Mivozo.service.ShelfCityService;
import com.jg.weixue.R;
import com.jg.weixue.model.DataStore;
import com.jg.weixue.model.Share;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class ShareMainFragment extends StatisticalBaseFragment implements XListView.IXListViewListener{

	private View view;
	Context mContext;

	/**
	 * Row index passed to upDateShareList when a comment result comes back; reset to 0 in
	 * onDestroy.
	 */
	int selectedPosition = 0;
	KeyboardHelper keyboardHelper;
	XListView listView;
	Handler shareHandler;
	/**
	 * Up-vote entries keyed by share id; cacheUpVotes refills it and also stores it in DataStore
	 * under label "0".
	 */
	Hashtable<String, ShareUpVoteEntity> upVoteMap;
	/**
	 * Static, so all instances share one page counter; ShareRetryClickListener resets it through
	 * the class name.
	 */
	static int pageNum = 1;
	/**
	 * Set by ShareScrollListener before it asks for more, so one stop at the end of the list
	 * starts at most one load until the flag is cleared.
	 */
	boolean isLoadingMore = false;
	 
	ProgressWheel progressWheel;
	LinearLayout bottomLoadingLayout;
	LinearLayout progressLayout;
	LinearLayout mainNetErrorLayout;
	LinearLayout net404Layout;
	LinearLayout netErrorLayout;
	private LinearLayout retryLoadingLayout;
	private LinearLayout topLayoutView;
	private CircleImageView avatarView;
	private TextView titleText;
	private ImageView newShareImage;
	
	List<Share> shares;
	List<Share> fetchedShares;
	OSShareAdapter shareAdapter;
	
	LinearLayout commentLayout;
	EditText commentEdit;
	private Button submitButton;
	/**
	 * Requests with code 11 update a row's comment count only when they return result code 1111;
	 * see onActivityResult.
	 */
	int commentRequestCode = 11;
	private int commentResultCode = 1111;
	
	ShelfCityService service;
	private SelectorInter selectorInter;
	/**
	 * Holds this fragment; onDestroy removes its pending callbacks and messages.
	 */
	Handler handler = new CommentResultHandler(this); 

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Taken from getActivity here, so mContext is only as valid as the attachment at onCreate
		// time.
		mContext = getActivity();
	    this.fragmentName = "分享";
		if (getArguments() != null) {
		}
		// Registered before any view exists; the matching unregister is in onDestroy.
		registerFlushReceiver();
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Built only once; a reused view is detached from its old parent before being returned.
		if (view == null) {
			view = inflater.inflate(R.layout.activity_microshare, container,
					false);
			init();
		} else {
			if (view.getParent() != null) {
				((ViewGroup) view.getParent()).removeView(view);
			}
		}
		return view;
	}

	/**
	 * Order matters: views and the spinner come first, initHeader creates shareAdapter and sets it
	 * on the list, initHelpers creates the service, the up-vote map and dataHandler, and only then
	 * does refreshData start a thread that can use them.
	 */
	private void init() {
		keyboardHelper = new KeyboardHelper(mContext);
		shares = new LinkedList<Share>();
		commentEdit = (EditText) view.findViewById(R.id.comment_content);
		commentLayout = (LinearLayout) view.findViewById(R.id.submit_comment_layout);
		listView = (XListView) view.findViewById(R.id.share_listview);
		listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		// Built-in pull-to-load is off; paging is driven instead by ShareScrollListener when
		// scrolling stops at the end of the list.
		listView.setPullLoadEnable(false);
		listView.setFooterDividersEnabled(false);
		
		progressLayout = (LinearLayout) view.findViewById(R.id.progress_loading_layout);
		progressWheel = (ProgressWheel) view.findViewById(R.id.progress_loading_view);
		if(progressWheel.isSpinning){
			progressWheel.stopSpinning();
		}
		progressWheel.setSpinSpeed(4);
		progressWheel.spin();

		mainNetErrorLayout = (LinearLayout) view.findViewById(R.id.main_net_error_layout);
		net404Layout = (LinearLayout) view.findViewById(R.id.net_404_layout);
		netErrorLayout = (LinearLayout) view.findViewById(R.id.net_error_layout);
		retryLoadingLayout = (LinearLayout) view.findViewById(R.id.retry_loading_layout);
		bottomLoadingLayout = (LinearLayout) view.findViewById(R.id.bottom_loading_layout);
		
		newShareImage = (ImageView) view.findViewById(R.id.new_microshare);
		titleText = (TextView) view.findViewById(R.id.titlename);
		// The title is replaced only when MainTabText has a non-empty share label; otherwise the
		// layout's own text stays.
		if(!TextUtils.isEmpty(MainTabText.getInstance().getShareTxt())){
			titleText.setText(""+MainTabText.getInstance().getShareTxt());
		}
		newShareImage.setOnClickListener(new ShareCommentClickListener(this));
		submitButton = (Button) view.findViewById(R.id.submit_comment);
		submitButton.setOnClickListener(new SendCommentClickListener(this));
		
		topLayoutView = (LinearLayout) view.findViewById(R.id.topLayout);
		topLayoutView.setOnTouchListener(new ShareTouchListener(this));
		initHeader();
		initHelpers();
		listView.setOnItemLongClickListener(new ShareItemLongClickListener(this));
		listView.setOnScrollListener(new ShareScrollListener(this));
		
		retryLoadingLayout.setOnClickListener(new ShareRetryClickListener(this));

		pageNum = 1;
		refreshData();
	}
	
	/**
	 * After a comment is posted, reloads from page 1, redraws the current rows, shows a "comment
	 * succeeded" toast and empties the input.
	 */
	final void onCommentSubmitted(){
		pageNum = 1;
		refreshData();
		shareAdapter.notifyDataSetChanged();
		Toast.makeText(mContext, "评论成功", Toast.LENGTH_SHORT).show();
		commentEdit.getText().clear();
	}
	
	/**
	 * The header is added before setAdapter, as ListView requires on older platform versions. Rows
	 * above the shares shift positions, which is why the long-click listener subtracts 2.
	 */
	private void initHeader() {
		View headView = LayoutInflater.from(mContext).inflate(R.layout.microshare_headview, null);
		TextView myName = (TextView) headView.findViewById(R.id.my_name);
		myName.setText(GetUserInfoForNew.getTrueName());
		avatarView = (CircleImageView) headView.findViewById(R.id.my_imageview);

		String myImageUrl = GetUserInfoForNew.getUserUrl();
		// A non-empty avatar URL is loaded through Universal Image Loader; otherwise the
		// default_icon resource is shown.
		if (!TextUtils.isEmpty(myImageUrl)) {
			ImageLoader.getInstance().displayImage(myImageUrl, avatarView);
		} else {
			avatarView.setImageBitmap(BitmapFactory.decodeResource(getResources(),
					R.drawable.default_icon));
		}
		avatarView.setOnClickListener(new MyShareClickListener(this));
		
		listView.addHeaderView(headView);
		listView.setPullLoadEnable(false);
		listView.setXListViewListener(this);
		shareAdapter = new OSShareAdapter(shares, mContext, true);
		listView.setAdapter(shareAdapter);
		// Same "0" label that cacheUpVotes uses as its DataStore key.
		shareAdapter.setLabelTag("0");
		shareAdapter.setClickListener(new ShareItemClickListener(this));
	}

	private void initHelpers() {
		service = new ShelfCityService();
		upVoteMap = new Hashtable<String, ShareUpVoteEntity>();
		shareHandler = new ShareDataHandler(this);
	}

	/**
	 * Clears shareHt and gives it one not-yet-voted (false) entry per share id, so duplicate ids
	 * collapse into one entry, then stores it in DataStore under "0", replacing any earlier table.
	 * With an empty list the table is still cleared, but DataStore is left as it was.
	 */
	final void cacheUpVotes(List<Share> shareList, Hashtable<String, ShareUpVoteEntity> shareHt){
		if(shareHt != null){
			shareHt.clear();
		}
		if(shareList.size() > 0){
			for (int i = 0; i < shareList.size(); i++) {
				shareHt.put(shareList.get(i).getId(), new ShareUpVoteEntity(false));
			}
			Map<String, Hashtable<String, ShareUpVoteEntity>> sharehSet = DataStore.getInstance().getShareHashTable();
			if(sharehSet.containsKey("0")){
				sharehSet.remove("0");
				DataStore.getInstance().addShareHashTable("0", shareHt);
			}else{
				DataStore.getInstance().addShareHashTable("0", shareHt);
			}
		}
	}
	
	/**
	 * Each call starts its own LoadShareRunnable thread; nothing here waits for or cancels an
	 * earlier one.
	 */
	final void refreshData() {
		Thread thread = new Thread(new LoadShareRunnable(this));
		thread.start();
	}

	private final void loadMoreData(){
		Runnable loadRunnable = new LoadMoreShareRunnable(this);
		new Thread(loadRunnable).start();
	}
	
	/**
	 * XListView pull-to-refresh callback; always restarts from page 1.
	 */
	@Override
	public void onRefresh() {
		pageNum = 1;
		refreshData();
	}

	@Override
	public void onLoadMore() {
		loadMoreData();
	}

	/**
	 * Ends both the refresh and the load-more indicators, then stamps the refresh time as local
	 * time in yyyy-MM-dd HH:mm:ss, 24-hour form.
	 */
	final void finishRefresh() {
		listView.stopRefresh();
		listView.stopLoadMore();
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String currentDate = format.format(new Date());
		listView.setRefreshTime(currentDate);
	}
	
	final void hideKeyboard(){
		keyboardHelper.hiddenKeyboard(commentEdit);
		commentLayout.setVisibility(View.GONE);
	}
	
	private final void registerFlushReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("SHARE_IN_FLUSH_ACTION");
		// getActivity must be non-null here, so onCreate must run while the fragment is attached.
		getActivity().registerReceiver(flushReceiver, filter);
	}

	/**
	 * Field initializers run before onCreate, so this receiver already exists when
	 * registerFlushReceiver uses it, even though it is declared further down.
	 */
	private BroadcastReceiver flushReceiver = new ShareFlushReceiver(this);

	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Request 0 with RESULT_OK (-1) triggers a full refresh. For commentRequestCode with
		// commentResultCode, the isComment extra, which defaults to 0, becomes the new comment
		// count of the row at selectedPosition.
		if (requestCode == 0) {
			if (resultCode == -1) {
				onRefresh();
			}
		} else if (requestCode == commentRequestCode) {
			if(resultCode == commentResultCode){
				int commentCount = data.getIntExtra("isComment", 0);
				shareAdapter.upDateShareList(selectedPosition, commentCount);
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onPause() {
		// The spinner is stopped whenever the fragment is paused, whether or not a load is still
		// running.
		progressWheel.stopSpinning();
		super.onPause();
	}
	
	@Override
	public void onDestroy() {
		// Must match the registration in onCreate; it uses getActivity, so the fragment must still
		// be attached.
		getActivity().unregisterReceiver(flushReceiver);
		selectedPosition = 0;
		HttpRequestSingleton.getInstance().stopAllHttpHandler();
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	public void setSelectorInter(SelectorInter selectorInter){
		this.selectorInter=selectorInter;
	}
	
	
}
