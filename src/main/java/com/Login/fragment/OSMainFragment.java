/*
 * Builds the school home screen: a title showing the company name, an auto-rolling picture
 * carousel with page dots, a grid of module tiles, and a popup menu opened from the more icon. The
 * layout is inflated once and cached in view, so later onCreateView calls only detach it and
 * return it. initViews runs once: it wires the views, then starts the picture fetch on a
 * PopularPictureThread and posts the module request, whose result goes to
 * EnterpriseModelsCallBack. Listeners, threads and the handler are separate classes that hold this
 * fragment, so they reach its package-visible fields and final methods such as openEnterpriseTab,
 * getModuleLogo and showQrPopup. Carousel rolling follows onPause and onResume, and onDestroy
 * stops HTTP handlers and clears pending handler messages.
 */
package com.Login.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.EnterpriseControl.EnterpriseModelTab;
import com.LoadingProgress.ProgressWheel;
import com.TelroFen.activity.OSCourseActivity;
import com.TelroFen.activity.OSInfoActivity;
import com.TelroFen.activity.OSShareActivity;
import com.TelroFen.adapter.OSMainGridAdapter;
import com.TelroFen.view.CustomGridView;
import com.Personal.activity.WebCoursePracticeActivity;
import com.DrariTia.HttpRequestSingleton;
import com.BravaRo.StatisticalBaseFragment;
import com.AlroRio.GetUserInfoForNew;
import com.Utils.SelectorInter;
import com.WebAPI.PrivateBasicHttpHelper;
import com.XUtils.http.RequestParams;
import com.Mivozo.Interaction.InteractionActivity;
import com.Mivozo.activity.OnlineTestActivity;
import com.Mivozo.activity.QuestionNaireActivity;
import com.Mivozo.activity.ReportActivity;
import com.Mivozo.service.ShelfCityService;
import com.Mivozo.widget.viewpager.AutoScrollViewPager;
import com.jg.weixue.R;
import com.jg.weixue.model.Picture;

import java.util.ArrayList;
import java.util.List;

public class OSMainFragment extends StatisticalBaseFragment{

	/**
	 * Root layout, inflated once in onCreateView and kept across view recreation; every
	 * findViewById in initViews reads from it.
	 */
	private View view;
	private RelativeLayout titleLayout;
	private LinearLayout viewPagerLayout;
	private LinearLayout pointLayout;
	private TextView titleText;
	ImageView moreImage;
	
	/**
	 * Reassigned by openEnterpriseTab each time a module is launched.
	 */
	Intent intent=null;
	
	SelectorInter selectorInter;
	
	/**
	 * Carousel source read by setAutoViewPagerImg, which iterates it directly, so it must be
	 * non-null before that method runs.
	 */
	protected List<Picture> pictures;
	/**
	 * One dot view per picture, rebuilt on every setAutoViewPagerImg call and handed to the pager
	 * together with the two dot drawables.
	 */
	private ArrayList<View> pointImages;
	private AutoScrollViewPager autoScrollViewPager;
	private ImageView pointImage;
	
	/**
	 * Inflated once in initViews and reused as the content of the new PopupWindow that each
	 * showQrPopup call creates.
	 */
	private View qrPopupView;
	private LinearLayout qrOtherLayout;
	PopupWindow qrPopupWindow;
    
	private LinearLayout retryLoadingLayout;
	private CustomGridView moduleGridView;
	/**
	 * Backing list shared with gridAdapter; it starts empty, so the grid shows only what is later
	 * put into this same list.
	 */
	List<EnterpriseModelTab> gridTabs;
	OSMainGridAdapter gridAdapter;
	List<EnterpriseModelTab> enterpriseModels;
	ProgressWheel progressWheel;
	LinearLayout loadingLayout;
	ShelfCityService service;
	LinearLayout mainNetErrorLayout;
	LinearLayout net404Layout;
	LinearLayout netErrorLayout;

	/**
	 * Holds a reference to this fragment; onDestroy removes all of its pending callbacks and
	 * messages so none are handled after destruction.
	 */
	Handler handler = new OSMainHandler(this);

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Sets the fragmentName inherited from StatisticalBaseFragment to the localized our_school
		// string.
		fragmentName = this.getResources().getString(R.string.our_school);
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate and wire everything only the first time; a cached view keeps its loaded carousel
		// and grid when the fragment's view is recreated.
		if (view == null) {
			view = inflater.inflate(R.layout.fragment_our_school, container,
					false);
			initViews();
			// The password prompt appears only on a fresh start, so it is not shown again when the
			// fragment is restored from saved state.
			if(savedInstanceState ==null){
				checkUserState();
			}	
		} else {
			// A reused view may still be attached to its old container; adding a view that already
			// has a parent throws, so it is detached first.
			if (view.getParent() != null) {
				((ViewGroup) view.getParent()).removeView(view);
			}
		}
		return view;
	}

	/**
	 * Assigns every view field, starts the spinner and attaches listeners before starting both
	 * loads, so the fields those loads and their callbacks use are already set.
	 */
	private void initViews() {
		loadingLayout = (LinearLayout) view.findViewById(R.id.progress_loading_layout);
		progressWheel = (ProgressWheel) view.findViewById(R.id.progress_loading_view);
		loadingLayout.setBackgroundColor(getResources().getColor(R.color.white));
		// A wheel that is already spinning is stopped first, then restarted at speed 4.
		if(progressWheel.isSpinning){
			progressWheel.stopSpinning();
		}
		progressWheel.setSpinSpeed(4);
		progressWheel.spin();
		
		mainNetErrorLayout = (LinearLayout) view.findViewById(R.id.main_net_error_layout);
		net404Layout = (LinearLayout) view.findViewById(R.id.net_404_layout);
		netErrorLayout = (LinearLayout) view.findViewById(R.id.net_error_layout);
		retryLoadingLayout = (LinearLayout) view.findViewById(R.id.retry_loading_layout);

		service=new ShelfCityService();
		
		titleLayout=(RelativeLayout)view.findViewById(R.id.fragment_our_school_title_layout);
		viewPagerLayout=(LinearLayout)view.findViewById(R.id.fragment_our_school_viewpager_layout);
		pointLayout=(LinearLayout)view.findViewById(R.id.fragment_our_school_point_lin_layout);
		titleText = (TextView) view.findViewById(R.id.fragment_our_school_title_txt);
		moreImage=(ImageView)view.findViewById(R.id.fragment_our_school_more_img);
		titleText.setText(""+GetUserInfoForNew.getCompanyName());
		
		// Inflated with no parent because it becomes the content of a PopupWindow rather than part
		// of this layout.
		qrPopupView = LayoutInflater.from(getActivity()).inflate(
				R.layout.pop_selector_option, null);
		qrOtherLayout = (LinearLayout) qrPopupView.findViewById(R.id.qr_other_layout);
		((ImageView)qrOtherLayout.findViewById(R.id.qr_other_img)).setBackgroundResource(R.drawable.school_info_img);
		
		moreImage.setOnClickListener(new PopupOpenClickListener(this));
		
		moduleGridView = (CustomGridView) view.findViewById(R.id.fragment_our_school_main_grid_view);
        gridTabs = new ArrayList<EnterpriseModelTab>();
        gridAdapter = new OSMainGridAdapter(getActivity(), gridTabs);
        moduleGridView.setAdapter(gridAdapter);
		moduleGridView.setOnItemClickListener(new TabItemClickListener(this));
		
		retryLoadingLayout.setOnClickListener(new RetryClickListener(this));
		
		startPictureLoading();
		loadModules();
	}
	
	/**
	 * Posts an empty parameter set through PrivateBasicHttpHelper; the flag string names the
	 * request, and the response goes to EnterpriseModelsCallBack, which holds this fragment.
	 */
	final void loadModules(){
        PrivateBasicHttpHelper helper = PrivateBasicHttpHelper.getHelper(getActivity());
        String URLString = "http://api.school-portal.example/api/PrivateApi/AppgetEnterPriseModules";
        String flag = "AppgetEnterPriseModules";
        RequestParams params = new RequestParams();
        helper.requestPostHandler(flag, URLString, params, new EnterpriseModelsCallBack(this));
	}
	
	/**
	 * The isEmpty check runs before equalsIgnoreCase, so a null or empty state is skipped; only a
	 * state of exactly "0" opens the dialog.
	 */
	private void checkUserState(){
		if(!TextUtils.isEmpty(GetUserInfoForNew.getUserState())){
			String userState = GetUserInfoForNew.getUserState();
			if (userState.equalsIgnoreCase("0")) {
				showChangePasswordDialog();
			}
		}
	}
	
	/**
	 * Full-screen translucent, untitled dialog asking, in Chinese, whether to change the initial
	 * password to keep the account secure; OK goes to ChangePasswordClickListener and Cancel to
	 * DismissDialogClickListener, and both receive the dialog instance.
	 */
	private void showChangePasswordDialog() {
		Dialog dialog = new Dialog(getActivity(),
				android.R.style.Theme_Translucent_NoTitleBar);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.r_okcanceldialogview);
		((TextView)dialog.findViewById(R.id.dialog_title)).setText("温馨提示");
		((TextView)dialog.findViewById(R.id.dialog_message)).setText("为保障账号安全，是否修改初始密码?");
		
		dialog.findViewById(R.id.ok).setOnClickListener(new ChangePasswordClickListener(this, dialog));
		dialog.findViewById(R.id.cancel).setOnClickListener(new DismissDialogClickListener(this, dialog));
		dialog.show();
	}

	/**
	 * Seven built-in tiles in display order; M007 is placed before M005, so list order does not
	 * follow code order. Each code matches a branch in openEnterpriseTab.
	 */
	final List<EnterpriseModelTab> buildModuleTabs() {
		List<EnterpriseModelTab> modelTabs = new ArrayList<EnterpriseModelTab>();
		modelTabs.add(createModuleTab(R.drawable.our_school_course, this
				.getResources().getString(R.string.our_school_course), "M001"));
		modelTabs.add(createModuleTab(R.drawable.our_school_info, this
				.getResources().getString(R.string.our_school_info), "M002"));
		modelTabs.add(createModuleTab(R.drawable.our_school_share, this
				.getResources().getString(R.string.our_school_share), "M003"));
		modelTabs.add(createModuleTab(R.drawable.our_school__exmains, this
				.getResources().getString(R.string.our_school_test), "M004"));
		modelTabs.add(createModuleTab(R.drawable.our_school_knows, this
				.getResources().getString(R.string.our_school_survey), "M007"));
		modelTabs.add(createModuleTab(R.drawable.our_school_report, this
				.getResources().getString(R.string.our_school_evaluate),
				"M005"));
		modelTabs.add(createModuleTab(R.drawable.our_school_interact, this
				.getResources().getString(R.string.our_school_interact), "M006"));
		return modelTabs;
	}
	
	private EnterpriseModelTab createModuleTab(int drawableId, String name, String moduleCode) {
		EnterpriseModelTab tab = new EnterpriseModelTab();
		tab.setName(name);
		tab.setLogoUrl("res:///" + drawableId);
		tab.setCode(moduleCode);
		return tab;
	}
	
	/**
	 * Maps a module code to an activity and starts it with the tile title as TitleTxt and the
	 * module URL as web. M001 to M007 each have their own screen, while N001 and N002 both open
	 * WebCoursePracticeActivity. Any other code leaves startClass null, so nothing is launched.
	 */
	final void openEnterpriseTab(String MainTxt, String ModuleCode, String ModelUrl){
		Class<?> startClass = null;
		if (ModuleCode.equals("M001")) {
			// 课程
			startClass = OSCourseActivity.class;
		} else if (ModuleCode.equals("M002")) {
			// 资讯
			startClass = OSInfoActivity.class;
		} else if (ModuleCode.equals("M003")) {
			// 分享
			startClass = OSShareActivity.class;
		} else if (ModuleCode.equals("M004")) {
			// 自测
			startClass = OnlineTestActivity.class;
		} else if(ModuleCode.equals("M007")){
			//问卷调查
			startClass = QuestionNaireActivity.class;
		} else if (ModuleCode.equals("M005")) {
			// 评估
			startClass = ReportActivity.class;
		} else if (ModuleCode.equals("M006")) {
			// 互动
			startClass = InteractionActivity.class;
		} else if (ModuleCode.equals("N001")) {
			startClass = WebCoursePracticeActivity.class;
		} else if (ModuleCode.equals("N002")) {
			startClass = WebCoursePracticeActivity.class;
		}
		if (startClass != null) {
			intent = new Intent(getActivity(), startClass);
			intent.putExtra("TitleTxt", MainTxt);
			intent.putExtra("web", ModelUrl);
			startActivity(intent);
		}		
	}
	
	// Falls back to a built-in drawable when a module has no logo URL
	final String getModuleLogo(String ModuleCode, String logoUrl){
		// A known code with an empty logoUrl gets its own fallback drawable URI; an unknown
		// non-empty code returns logoUrl unchanged, even if it is empty; only an empty code gets
		// the general fallback. Example: ("M003", "") returns the M003 fallback, ("X9", "")
		// returns "", and ("M001", "a.png") returns "a.png".
		if (!TextUtils.isEmpty(ModuleCode)) {
			if (ModuleCode.equals("M001")) {
				// 课程
				if (TextUtils.isEmpty(logoUrl)) {
					logoUrl = "drawable://2130838040";
				}
			} else if (ModuleCode.equals("M002")) {
				// 资讯
				if (TextUtils.isEmpty(logoUrl)) {
					logoUrl = "drawable://2130838048";
				}
			} else if (ModuleCode.equals("M003")) {
				// 分享
				if (TextUtils.isEmpty(logoUrl)) {
					logoUrl = "drawable://2130838053";
				}
			} else if (ModuleCode.equals("M004")) {
				// 自测
				if (TextUtils.isEmpty(logoUrl)) {
					logoUrl = "drawable://2130838038";
				}
			} else if(ModuleCode.equals("M007")){
				//问卷调查
				if (TextUtils.isEmpty(logoUrl)) {
					logoUrl = "drawable://2130838050";
				}
			} else if (ModuleCode.equals("M005")) {
				// 评估
				if (TextUtils.isEmpty(logoUrl)) {
					logoUrl = "drawable://2130838052";
				}
			} else if (ModuleCode.equals("M006")) {
				// 互动
				if (TextUtils.isEmpty(logoUrl)) {
					logoUrl = "drawable://2130838049";
				}
			}
		} else {
			if (TextUtils.isEmpty(logoUrl)) {
				logoUrl = "drawable://2130838051";
			}
		}
		return logoUrl;
	}
	
	/**
	 * The picture fetch runs on its own PopularPictureThread, which holds this fragment, so the
	 * caller is not blocked while it runs.
	 */
	final void startPictureLoading(){
		Thread thread = new PopularPictureThread(this);
    	thread.start();
	}
	
	/**
	 * Rebuilds the carousel from pictures. It collects the URLs, creates one 20x20 pixel dot per
	 * URL with 5-pixel side margins, and highlights the first dot. It then replaces whatever is in
	 * viewPagerLayout with a new AutoScrollViewPager and starts rolling. With three pictures, dot
	 * 0 gets bg_carousel_02 and dots 1 and 2 get bg_carousel.
	 */
	protected void setAutoViewPagerImg() {
		List<String> urlList = new ArrayList<String>();
		if(urlList != null && urlList.size() > 0){
			urlList.clear();
		}
		for (Picture p : pictures) {
			urlList.add(p.getPictureUrl());
		}
		int size =urlList.size();
		LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(20, 20);
		params.setMargins(5,0,5,0);
		pointImages= new ArrayList<View>();
		// Old dots are cleared first, so repeated calls do not stack extra dots.
		pointLayout.removeAllViews();
		// The dots and the pager need an Activity context; if the fragment is detached, nothing is
		// built and the dot row stays empty.
		if(getActivity()!=null){
			for (int i=0; i < size; i++) {
				pointImage = new ImageView(getActivity());
				pointImage.setLayoutParams(params);
				if (i == 0) {
					pointImage.setBackgroundResource(R.drawable.bg_carousel_02);
				} else {
					pointImage.setBackgroundResource(R.drawable.bg_carousel);
				}
				pointImages.add(pointImage);
				pointLayout.addView(pointImage);
			}
			// The pager gets the dot list, the highlighted and plain dot drawables in that order,
			// and a click listener holding this fragment.
			autoScrollViewPager = new AutoScrollViewPager(getActivity(), pointImages, R.drawable.bg_carousel_02, R.drawable.bg_carousel, new PagerClickListener(this));
			autoScrollViewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
			autoScrollViewPager.setUriList(urlList);
			// Any earlier pager is removed, so autoScrollViewPager always refers to the pager on
			// screen, which is the one onPause and onResume control.
			viewPagerLayout.removeAllViews();
			viewPagerLayout.addView(autoScrollViewPager);
			autoScrollViewPager.startRoll();
		}
	}
	
	/**
	 * Each call wraps the reused qrPopupView in a new wrap-content PopupWindow. The transparent
	 * background drawable, together with outside-touchable and focusable, lets a touch outside or
	 * the back key dismiss it.
	 */
	final void showQrPopup(View view) {
		qrPopupView.findViewById(R.id.qr_code_layout).setOnClickListener(new ScanClickListener(this));
		qrOtherLayout.setOnClickListener(new CategoryClickListener(this));
		qrPopupWindow=new PopupWindow(qrPopupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        qrPopupWindow.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        qrPopupWindow.setOutsideTouchable(true);
        qrPopupWindow.setTouchable(true);
        qrPopupWindow.setFocusable(true);
        
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Placed 5 px from the right edge. Its y is the anchor's screen y plus the title bar
        // height minus a third of the more icon's height. Example: anchor y 50, title 120, icon 60
        // gives 50 + 120 - 20 = 150.
        qrPopupWindow.showAtLocation(view, Gravity.TOP | Gravity.RIGHT, 5, location[1]+titleLayout.getMeasuredHeight() - moreImage.getMeasuredHeight()/3);
        qrPopupWindow.setOnDismissListener(new PopupDismissListener(this));
	}

	@Override
	public void onPause() {
		// The null check covers the time before pictures arrive and the pager exists; rolling
		// stops while the fragment is paused.
		if(autoScrollViewPager!=null){
			autoScrollViewPager.stopRoll();
		}
		super.onPause();
	}
	
	@Override
	public void onResume() {
		// Rolling resumes only if a pager has already been built.
		if(autoScrollViewPager!=null){
			autoScrollViewPager.startRoll();
		}
		super.onResume();
	}
	
	@Override
	public void onDestroy() {
		// Outstanding HTTP work is stopped and queued handler work is dropped, so neither reaches
		// the fragment after destruction.
		HttpRequestSingleton.getInstance().stopAllHttpHandler();
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	public void setSelectorInter(SelectorInter selectorInter){
		this.selectorInter=selectorInter;
	}
	
}
