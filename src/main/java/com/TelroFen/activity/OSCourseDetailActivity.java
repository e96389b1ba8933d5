/*
 * Shows a course detail screen: a header with the course picture, name, category, date and counts
 * sits above a three-page ViewPager (list, introduction, comments), and the tab text, underline
 * and question icon follow swipes and tab taps. The course comes either as a serialized entity in
 * the intent extras or only as an "id" extra. With the entity, the header is filled at once and
 * the same entity is given as arguments to all three fragments. With only the id, a loading
 * spinner covers the screen and a product request is posted, with its response going to
 * CourseListCallback. A bottom popup holds a four-item share grid; choosing an item builds share
 * parameters for that position and sends them through the matching ShareSDK platform, and this
 * activity receives the outcome.
 */
package com.TelroFen.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.CalreTo.ScrollTabView;
import com.LoadingProgress.ProgressWheel;
import com.Login.MyApplication;
import com.TelroFen.entity.OSCourseListEntity;
import com.TelroFen.fragment.OSCourseDetailCommentFragment;
import com.TelroFen.fragment.OSCourseDetailIntroduceFragment;
import com.TelroFen.fragment.OSCourseDetailListFragment;
import com.BrineTec.adapter.PopGridViewAdapter;
import com.BrineTec.bean.PopEntity;
import com.DrariTia.HttpRequestSingleton;
import com.BravaRo.StatisticalBaseFragmentActivity;
import com.Utils.TimeFormatUtils;
import com.WebAPI.PrivateBasicHttpHelper;
import com.XUtils.http.RequestParams;
import com.jg.weixue.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * @Description: 课程详情页
 */
public class OSCourseDetailActivity extends StatisticalBaseFragmentActivity implements AdapterView.OnItemClickListener, PlatformActionListener{

	View contentView;
	/** loading进度条布局*/
	LinearLayout loadingLayout;
	/** loading进度条*/
	ProgressWheel progressWheel;
	/**图片加载器*/
	ImageLoader imageLoader;
	/**课程列表*/
	List<OSCourseListEntity> courseEntities;
	/**课程实体*/
	OSCourseListEntity courseEntity;
	/**========控件========*/
	private TextView listTab, introduceTab, commentTab;
	private ScrollTabView tabLine;//Tab下划线
	private FrameLayout topLayout;
	/**课程图片*/
	ImageView courseImg;
	/**分享按钮*/
	private ImageView shareImg;
	/**课程名称*/
	private TextView nameTxt;
	/**课程类型*/
	private TextView typeTxt;
	/**课程日期*/
	private TextView dateTxt;
	/**查看人数*/
	private TextView lookNumTxt;
	/**评论条数*/
	TextView commentNumTxt;
	private ImageView questionImg;//评论提问图标
	/**viewpager*/
	private ViewPager viewPager;
	/**
	 * The order here is list, introduction, comments, and it fixes the page index used by
	 * MyOnClickListener, onPageSelected and the tab underline.
	 */
	private List<Fragment> fragments;
	/**底部弹出窗口*/
	private RelativeLayout popParent;
	LinearLayout popupLayout;
	/**分享gridView*/
	private GridView popGridView;
	/**
	 * Holds four entries whose order (WeChat friend, Moments, QQ friend, QZone) matches the
	 * positions handled in onItemClick and buildShareParams.
	 */
	private List<PopEntity> popEntities;
	private PopGridViewAdapter popAdapter;

	/**========fragment========*/
	private OSCourseDetailListFragment listFragment;
	private OSCourseDetailIntroduceFragment introduceFragment;
	OSCourseDetailCommentFragment commentFragment;
	/**分享失败等消息处理*/
	Handler handler = new CourseDetailHandler(this);
	/**
	 * Registered in onCreate for "COURSE_DETAIL_COMMENT_ACTION" and unregistered in onDestroy, so
	 * it only receives broadcasts while the activity exists.
	 */
	private BroadcastReceiver commentReceiver = new CommentBroadcastReceiver(this);
	/**
	 * Built once in initPopWindow and dismissed in onItemClick after a platform is chosen.
	 */
	PopupWindow popupWindow;//弹出窗体
	/**分享地址*/
	String shareUrl;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//初始化View
		contentView = LayoutInflater.from(OSCourseDetailActivity.this).inflate(R.layout.activity_course_detail, null);
		setContentView(contentView);
		//初始化分享
		ShareSDK.initSDK(this);
		//注册广播接收器
		IntentFilter filter = new IntentFilter();
		filter.addAction("COURSE_DETAIL_COMMENT_ACTION");//计算评论器
		registerReceiver(commentReceiver, filter);

		// Must be assigned before fillCourseInfo runs, because that method hands the picture to
		// this loader.
		imageLoader = MyApplication.getInstance().getImageLoader();
		/**获取传过来的序列化值*/
		Bundle b = getIntent().getExtras();
		// With no extras, courseEntity stays null and the server path in the else branch below is
		// taken.
		if (b != null) {
			courseEntity = (OSCourseListEntity) b.getSerializable("CourseEntity");
		}
		loadingLayout = (LinearLayout) findViewById(R.id.progress_loading_layout);
		//loading进度条布局
		progressWheel = (ProgressWheel)findViewById(R.id.progress_loading_view);
		// Clears any spin left from the layout state; spinning only starts later, on the id-only
		// path.
		if(progressWheel.isSpinning){
			progressWheel.stopSpinning();
		}
		progressWheel.setSpinSpeed(4);
		/**========控件========*/
		topLayout = (FrameLayout) findViewById(R.id.activity_course_detail_top_layout);
		//课程图片
		courseImg = (ImageView) findViewById(R.id.activity_course_detail_img);
		//课程名称
		nameTxt = (TextView) findViewById(R.id.activity_course_detail_name_txt);
		//课程类型
		typeTxt = (TextView) findViewById(R.id.activity_course_detail_type_txt);
		//课程日期
		dateTxt = (TextView) findViewById(R.id.activity_course_detail_date_txt);
		//查看人数
		lookNumTxt = (TextView) findViewById(R.id.activity_course_detail_look_num_txt);
		//评论条数
		commentNumTxt = (TextView) findViewById(R.id.activity_course_detail_comment_num_txt);
		//分享图标
		shareImg = (ImageView) findViewById(R.id.activity_course_detail_share_img);
		//提问图标
		questionImg = (ImageView) findViewById(R.id.activity_course_detail_question_img);
		//初始化弹出窗
		initPopWindow();
		//适配器
		popEntities = getPopData();
		// initPopWindow must run before this line because it assigns popGridView; otherwise
		// setAdapter would throw a NullPointerException.
		popAdapter = new PopGridViewAdapter(this, popEntities);
		popGridView.setAdapter(popAdapter);
		popAdapter.notifyDataSetChanged();
		/**分享按钮点击事件监听*/
		shareImg.setOnClickListener(new ShareClickListener2(this));
		/**评论按钮点击事件监听*/
		questionImg.setOnClickListener(new CommentClickListener(this));
		//Tab下划线（imageView）
		tabLine = (ScrollTabView) findViewById(R.id.activity_course_detail_tab_line);
		/**绑定按钮数量*/
		tabLine.setTabNum(3);
		/**选中颜色*/
		tabLine.setSelectedColor(getResources().getColor(R.color.login_btn),getResources().getColor(R.color.login_btn));
		/**当前数值*/
		tabLine.setCurrentNum(0);
		//列表Tab
		listTab = (TextView) findViewById(R.id.activity_course_detail_list_tab);
		//简介Tab
		introduceTab = (TextView) findViewById(R.id.activity_course_detail_introduce_tab);
		//评论Tab
		commentTab = (TextView) findViewById(R.id.activity_course_detail_comment_tab);
		//viewPager
		viewPager = (ViewPager) findViewById(R.id.activity_course_detail_view_pager);
		// Keeps one page alive on each side of the current page, so from the middle page all three
		// fragments are retained.
		viewPager.setOffscreenPageLimit(1);//预加载前后一个界面
		//填充viewPager
		fragments = new ArrayList<Fragment>();
		listFragment = new OSCourseDetailListFragment();
		introduceFragment = new OSCourseDetailIntroduceFragment();
		commentFragment = new OSCourseDetailCommentFragment();
		fragments.add(listFragment);
		fragments.add(introduceFragment);
		fragments.add(commentFragment);
		//给ViewPager设置适配器
		viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), fragments));
		/**设置默认选中第一个tab*/
		viewPager.setCurrentItem(0);
		//设置页面切换监听器
		viewPager.setOnPageChangeListener(new MyOnPageChangeListener());
		//默认不显示提问图标
		questionImg.setVisibility(View.GONE);
		
		//Tab绑定页面切换监听器
		listTab.setOnClickListener(new MyOnClickListener(0));
		// Each listener's index is also the ViewPager position, so 1 opens the introduction and 2
		// the comments.
		introduceTab.setOnClickListener(new MyOnClickListener(1));
		commentTab.setOnClickListener(new MyOnClickListener(2));
		// The entity path fills the header straight away; the else path has only an id and must
		// wait for the server.
		if (courseEntity != null) {
			//填充顶部栏数据
			fillCourseInfo(courseEntity);

			//把对应课程存入bundle
			Bundle bundle = new Bundle();
			// A single Bundle instance is shared as the arguments of all three fragments, each
			// reading "CourseEntity" from it.
			bundle.putSerializable("CourseEntity", courseEntity);
			listFragment.setArguments(bundle);
			introduceFragment.setArguments(bundle);
			commentFragment.setArguments(bundle);
		}else {
			// The white background hides the empty header while the product request is pending.
			loadingLayout.setBackgroundColor(getResources().getColor(R.color.white));
			loadingLayout.setVisibility(View.VISIBLE);
			progressWheel.spin();

			// 从服务器获取数据
			String productID = getIntent().getStringExtra("id");
			// The response is handed to CourseListCallback; nothing in this method fills the
			// header itself.
			getTopInfoThread(productID);
		}
	}

	/**
	 * 请求产品图片地址
	 * @param productID
	 */
	private void requestProductPic(String productID) {
		// Posts the product id, and the reply goes to ImageLoadCallback; fillCourseInfo calls this
		// only when the entity has no picture URL.
		PrivateBasicHttpHelper httpHelper = PrivateBasicHttpHelper.getHelper(OSCourseDetailActivity.this);
		RequestParams params = new RequestParams();
		params.addBodyParameter("productid",productID);
		httpHelper.requestPost("http://www.course-portal.example/api/PrivateApi/AppGetProductPicByProductId", params,
				new ImageLoadCallback(OSCourseDetailActivity.this));
	}

	@Override
	protected void onPause() {
		// Stops the spinner whenever the screen leaves the foreground, whichever path started it.
		progressWheel.stopSpinning();
		super.onPause();
	}

	/**
	 * 填充内容数据
	 * @param courseEntity
	 */
	final void fillCourseInfo(OSCourseListEntity courseEntity) {
		//课程图片
		String squarePhotoUrl = courseEntity.getPictureUrl();
		// An empty URL shows a bundled drawable at once, while a separate request asks the server
		// for the real picture.
		if (TextUtils.isEmpty(squarePhotoUrl)) {//获取默认图片
			squarePhotoUrl = "drawable://2130837879";
			requestProductPic(courseEntity.getProductId());
		}
		imageLoader.displayImage(squarePhotoUrl,courseImg);
		//课程名称
		nameTxt.setText(courseEntity.getProductName());
		// Category and date keep their layout defaults when the entity leaves them empty.
		if(!TextUtils.isEmpty(courseEntity.getCategoryName())){
			typeTxt.setText(courseEntity.getCategoryName());
		}
		//课程日期
		String createTime = courseEntity.getCreateTime();
		if (!TextUtils.isEmpty(createTime)) {
			// The raw creation time is reformatted to a day-level string by
			// TimeFormatUtils.getFormatTimeDay.
			dateTxt.setText(TimeFormatUtils.getFormatTimeDay(createTime));
		}
		//查看人数
		lookNumTxt.setText(courseEntity.getBrowsenum());
		//课程评论条数
		commentNumTxt.setText(courseEntity.getSharecount());
	}

	/**
	 * @Title: initPopWindow
	 * @Description: 初始化底部分享菜单的弹出窗
	 */
	private void initPopWindow() {
		popupWindow = new PopupWindow(this);
		View view = getLayoutInflater().inflate(R.layout.pop_window_layout, null, false);
		popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// Setting a background drawable together with outside-touchable lets taps outside the
		// window dismiss it.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setContentView(view);
		//popParent
		popParent = (RelativeLayout) view.findViewById(R.id.pop_parent);
		// A tap on the popup's root area is passed to ShareDialogDismissListener.
		popParent.setOnClickListener(new ShareDialogDismissListener(this));
		//GrideView
		popGridView = (GridView) view.findViewById(R.id.pop_grid_view);
		// The activity itself handles grid taps, so the grid position goes straight into
		// onItemClick as arg2.
		popGridView.setOnItemClickListener(this);//监听GridView点击事件
		//分享弹
		popupLayout = (LinearLayout) view.findViewById(R.id.popup_layout);
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// 在这里调用分享接口
		/**分享*/
		Platform platform = null;
		// The share parameters are built from the same position, before the platform is chosen, so
		// both switches must keep the same 0–3 order.
		Platform.ShareParams params = buildShareParams(arg2);
		switch (arg2) {
			case 0: {//微信好友
				platform = ShareSDK.getPlatform(Wechat.NAME);
			}
			break;
			case 1: {//微信朋友圈
				platform = ShareSDK.getPlatform(WechatMoments.NAME);
			}
			break;
			case 2: {//QQ好友
				platform = ShareSDK.getPlatform(QQ.NAME);
			}
			break;
			case 3: {//QQ空间
				platform = ShareSDK.getPlatform (QZone.NAME);
			}
			break;
			default:
				break;
		}
		// The listener is attached before share so that onError can report failures through the
		// handler.
		platform.setPlatformActionListener(this);//回调信息
		platform.share(params);//执行图文分享
		//关闭Poppuwindow
		popupWindow.dismiss();
		// Clears any animation still attached to the popup layout once the window is closed.
		popupLayout.clearAnimation();
	}

	private Platform.ShareParams buildShareParams(int position) {//设置分享参数
		Platform.ShareParams shareParams = new Platform.ShareParams();
		// Stays text type for positions 2 and 3, which use setTitleUrl; positions 0 and 1 switch
		// to webpage type with setUrl.
		shareParams.setShareType(Platform.SHARE_TEXT);//默认文本类型
		// Reads the shareUrl field at click time, so the link is whatever has been assigned to it
		// by then.
		String shareUrl = this.shareUrl;
		String imageUrl = courseEntity.getPictureUrl();//图片地址
		if(TextUtils.isEmpty(imageUrl)){
			// Falls back to a fixed logo image when the course has no picture URL of its own.
			imageUrl = "http://www.course-portal.example/Download/weixuelogo.jpg";
		}
		String name = courseEntity.getProductName();
		switch (position) {
			case 0: //分享地址
				shareParams.setTitle(getResources().getString(R.string.app_name));//标题
				// Concatenating with "" passes the text "null" rather than a null reference when
				// the course has no name.
				shareParams.setText(name+"");//描述
				shareParams.setShareType(Platform.SHARE_WEBPAGE);//分享网页类型
				shareParams.setUrl(shareUrl);//地址
				shareParams.setImageUrl(imageUrl);
				break;
			case 1: // 分享至微信朋友圈
				shareParams.setTitle(name+"");//标题
				shareParams.setText(name+"");
				shareParams.setShareType(Platform.SHARE_WEBPAGE);//分享网页类型
				shareParams.setUrl(shareUrl);//地址
				shareParams.setImageUrl(imageUrl);
				break;
			case 2: // 分享QQ好友
				shareParams.setTitle("");//标题
				shareParams.setText(name + "");
				shareParams.setTitleUrl(shareUrl); // 网友点进链接后，可以看到分享的详情
				shareParams.setImageUrl(imageUrl);
				break;
			case 3: // 分享QQ空间
				shareParams.setTitle("");
				shareParams.setText(name + "");
				shareParams.setTitleUrl(shareUrl); // 网友点进链接后，可以看到分享的详情
				shareParams.setImageUrl(imageUrl);
				break;
			default:
				break;
		}
		return shareParams;
	}

	public List<PopEntity> getPopData() {
		// Replaces the field with a new list on every call, so the returned list and popEntities
		// are the same object.
		popEntities = new LinkedList<PopEntity>();
		popEntities.add(new PopEntity(R.drawable.sns_weixin_icon, getResources().getString(R.string.wechat)));
		popEntities.add(new PopEntity(R.drawable.sns_weixin_timeline_icon, getResources().getString(R.string.wechatmoments)));
		popEntities.add(new PopEntity(R.drawable.sns_qqfriends_icon, getResources().getString(R.string.qq)));
		popEntities.add(new PopEntity(R.drawable.sns_qzone_icon, getResources().getString(R.string.qzone)));
		return popEntities;
	}

	/**
	 * @Title: getTopInfoThread
	 * @Description: 获取产品顶部服务
	 */
	public void getTopInfoThread(String productid) {
		// 从服务器获取数据
		PrivateBasicHttpHelper httpHelper = PrivateBasicHttpHelper.getHelper(OSCourseDetailActivity.this);
		RequestParams params = new RequestParams();
		//参数：产品ID
		params.addBodyParameter("productid", productid);
		// The first argument tags the request as "AppGetProductById"; its response goes to
		// CourseListCallback.
		httpHelper.requestPostHandler("AppGetProductById",
				"http://www.course-portal.example/api/PrivateApi/AppGetProductById", params, new CourseListCallback(this));
	}

	/**
	 * @Title: getShareUrlThread
	 * @Description: 获取分享URL
	 */
	public void getShareUrlThread(String courseId) {
		// 从服务器获取数据
		PrivateBasicHttpHelper httpHelper = PrivateBasicHttpHelper.getHelper(OSCourseDetailActivity.this);
		// The course id is sent as "id" together with a fixed "type" of "0", and the reply goes to
		// ShareUrlCallback.
		RequestParams params = new RequestParams();
		//参数1：课程ID
		params.addBodyParameter("id", courseId);
		//参数2：类型，传递0
		params.addBodyParameter("type", "0");
		httpHelper.requestPostHandler("AppGetProductNewsShareUrl",
				"http://www.course-portal.example/api/PrivateApi/AppGetProductNewsShareUrl", params, new ShareUrlCallback(this));
	}

	//===================================================================内部类===========================================================================================//
	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			// Passes the page index and the swipe fraction, from 0 to 1, to the underline; for
			// example, position 0 at offset 0.5 is halfway toward tab 1.
			tabLine.setOffset(position, positionOffset);
		}

		@Override
		public void onPageSelected(int position) {
			// Highlights only the selected tab in the login_btn colour and shows the question icon
			// only on page 2, the comments.
			tabLine.setCurrentNum(position);
			switch (position) {
				case 0:
					//设置字体颜色
					listTab.setTextColor(getResources().getColor(R.color.login_btn));
					introduceTab.setTextColor(getResources().getColor(R.color.black));
					commentTab.setTextColor(getResources().getColor(R.color.black));
					questionImg.setVisibility(View.GONE);
					break;
				case 1:
					//设置字体颜色
					listTab.setTextColor(getResources().getColor(R.color.black));
					introduceTab.setTextColor(getResources().getColor(R.color.login_btn));
					commentTab.setTextColor(getResources().getColor(R.color.black));
					questionImg.setVisibility(View.GONE);
					break;
				case 2:
					//设置字体颜色
					listTab.setTextColor(getResources().getColor(R.color.black));
					introduceTab.setTextColor(getResources().getColor(R.color.black));
					commentTab.setTextColor(getResources().getColor(R.color.login_btn));
					questionImg.setVisibility(View.VISIBLE);
					break;
			}
		}

		@Override
		public void onPageScrollStateChanged(int arg0) {

		}
	}

	/**
	 * viewPager适配器
	 */
	public class MyPagerAdapter extends FragmentStatePagerAdapter {

		public List<Fragment> mListViews;

		public MyPagerAdapter(FragmentManager fm, List<Fragment> mListViews) {
			super(fm);
			this.mListViews = mListViews;
		}

		@Override
		public int getItemPosition(Object object) {
			// POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged,
			// so its fragments are rebuilt.
			return POSITION_NONE;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			return super.instantiateItem(container, position);
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			super.destroyItem(container, position, object);
		}

		@Override
		public Fragment getItem(int position) {
			// Returns the fragment created in onCreate; a new one, with no arguments set, is made
			// only if that slot holds null.
			Fragment fragment = mListViews.get(position);   //重用fragment
			if (fragment == null) {
				switch (position) {
					case 0:
						fragment = new OSCourseDetailListFragment();
						break;
					case 1:
						fragment = new OSCourseDetailIntroduceFragment();
						break;
					case 2:
						fragment = new OSCourseDetailCommentFragment();
						break;
				}
			}
			return fragment;
		}

		@Override
		public int getCount() {
			// The count follows the list passed in, which is three pages here.
			return mListViews.size();
		}
	}

	public class MyOnClickListener implements View.OnClickListener {
		private int index = 0;

		public MyOnClickListener(int i) {
			index = i;
		}

		@Override
		public void onClick(View v) {
			// Switches to the tab's page; the visibility below matches what onPageSelected sets
			// for the same index.
			viewPager.setCurrentItem(index);
			switch (index) {
				case 0:
					questionImg.setVisibility(View.GONE);
					break;
				case 1:
					questionImg.setVisibility(View.GONE);
					break;
				case 2:
					questionImg.setVisibility(View.VISIBLE);
					break;
			}
		}
	}

	@Override
	protected void onDestroy() {
		// stop all http query
		HttpRequestSingleton.getInstance().stopAllHttpHandler();
		handler.removeCallbacksAndMessages(null);
		// Pairs with the registerReceiver call in onCreate.
		unregisterReceiver(commentReceiver);
		super.onDestroy();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Hands every result to the list fragment first, including the one for request code 666
		// from the download manager screen.
		listFragment.onActivityResult(requestCode, resultCode, data);
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	/**
	 * @Title: CourseDetailDownLoadOnClick
	 * @Description: 进入下载管理界面点击响应函数
	 * @param v
	 */
	public void CourseDetailDownLoadOnClick(View v) {
		Intent intent = new Intent(OSCourseDetailActivity.this,OSCourseDownLoadManagerActivity.class);
		intent.putExtra("courseTitle", "离线缓存");
		Bundle b = new Bundle();
		b.putSerializable("CourseEntity", courseEntity);
		intent.putExtras(b);
		// The result of request code 666 returns through onActivityResult to listFragment.
		startActivityForResult(intent, 666);
		overridePendingTransition(R.anim.download_namager_in,R.anim.download_namager_out);
	}

	/**
	 * @Title: CourseDetailBackOnClick
	 * @Description: 返回按钮点击响应函数
	 * @param v
	 */
	public void CourseDetailBackOnClick(View v) {
		// The back button behaves the same as the system back key.
		onBackPressed();
	}

	@Override
	public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

	}

	@Override
	public void onError(Platform platform, int i, Throwable throwable) {
		// Keeps the raw message, which is shown unless a more specific text is chosen below.
		String expName = throwable.getMessage();
		Message msg = Message.obtain();
		// If the error text contains "ClientNotExist", the share_remind_not_exit string replaces
		// the raw message; the message is sent with what = 0.
		if (throwable.toString().contains("ClientNotExist")) {
			msg.obj = getResources().getString(R.string.share_remind_not_exit);
		} else {
			msg.obj = expName;
		}
		msg.what = 0;
		//分享失败回调
		handler.sendMessage(msg);
	}

	@Override
	public void onCancel(Platform platform, int i) {

	}
}
