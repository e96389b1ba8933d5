/*
 * Shows the company contact list sorted by pinyin initial, with an A–Z side bar for jumping and a
 * search entry that asks the host activity to switch to the search fragment. When the view is
 * built, it loads the current user's last-sync setting from the local database, or makes a new one
 * with an empty time. It then records the request time, shows the spinner and starts a background
 * thread that is given this fragment. refreshList sorts a copy of the contacts and hands it to
 * both the adapter and AdressBookManager. AdressBookActivity listens to that manager and forwards
 * the list to search.
 */
package com.Mivozo.AdressBook.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.AlroRio.GetUserInfoForNew;
import com.LoadingProgress.ProgressWheel;
import com.Login.MyApplication;
import com.Mivozo.AdressBook.adapter.SortAdapter;
import com.Mivozo.AdressBook.handle.PinyinComparator;
import com.Mivozo.AdressBook.handle.SideBar;
import com.Mivozo.AdressBook.interface_and_impl.AdressBookManager;
import com.Mivozo.AdressBook.interface_and_impl.AdressBookServiceImpl;
import com.Mivozo.AdressBook.interface_and_impl.AdressBookServiceInterface;
import com.Mivozo.AdressBook.model.AdressBookSetting;
import com.XUtils.DbUtils;
import com.XUtils.exception.DbException;
import com.jg.weixue.R;
import com.jg.weixue.model.UserInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * 通讯录：同步企业联系人，按 A-Z 分组显示，右侧字母索引
 * 
 * @ClassName: AdressBookFragment
 */
public class AdressBookFragment extends Fragment {
	Context context;
	SortAdapter sortAdapter;
	ListView contactListView;
	View progressLayout;
	ProgressWheel progressSpinner;
	AdressBookSetting adressBookSetting;// 上次同步时间
	String requestTime;// 本次同步时间
	DbUtils dbUtils;
	/**
	 * Contacts from the sync; may be null, which refreshList shows as an empty list.
	 */
	List<UserInfo> userInfos;
	Handler handler = new SyncResultHandler(this);
	AdressBookServiceInterface adressBookService;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		context = getActivity();
		View view = inflater.inflate(R.layout.fragment_adress_book, container, false);
		contactListView = (ListView) view.findViewById(R.id.contact_list_view);
		progressLayout = view.findViewById(R.id.progress_loading_layout);
		progressSpinner = (ProgressWheel) view.findViewById(R.id.progress_loading_view);
		SideBar sideBar = (SideBar) view.findViewById(R.id.sidebar);
		sideBar.setTextView((TextView) view.findViewById(R.id.sidebar_dialog));
		sideBar.setOnTouchingLetterChangedListener(new LetterTouchListener(this));
		view.findViewById(R.id.activity_back).setOnClickListener(new FragmentBackClickListener(this));
		view.findViewById(R.id.adress_book_search).setOnClickListener(new SearchEntryClickListener(this));
		// Starts with an empty list so the ListView has a working adapter before the first sync
		// finishes.
		sortAdapter = new SortAdapter(context, new ArrayList<UserInfo>());
		contactListView.setAdapter(sortAdapter);
		contactListView.setOnItemClickListener(new ContactItemClickListener(this));
		// Runs last because syncContacts shows progressLayout and spins progressSpinner, which
		// must already be found.
		syncContacts();
		return view;
	}

	/** 向服务器请求上次同步后变化的联系人 */
	private void syncContacts() {
		dbUtils = MyApplication.getInstance().getDbUtils();
		String userId = GetUserInfoForNew.getUserId();
		try {
			adressBookSetting = dbUtils.findById(AdressBookSetting.class, userId);
		} catch (DbException e) {
			adressBookSetting = null;
		}
		if (adressBookSetting == null) {
			adressBookSetting = new AdressBookSetting();
			adressBookSetting.setUserId(userId);
			adressBookSetting.setLastRequestAdressBookTime("");
		}
		UserInfo user = new UserInfo();
		user.setUserId(userId);
		user.setSId(GetUserInfoForNew.getSId());
		user.setEnterpriseid(GetUserInfoForNew.getEnterpriseid());
		// The service is set up with the current user's id, session id and enterprise id before
		// the thread starts.
		AdressBookServiceImpl.creatAdressBookService(context, user);
		// Taken in yyyy-MM-dd HH:mm:ss form before the thread starts, so it marks when the request
		// was made rather than when it finished.
		requestTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
		progressLayout.setVisibility(View.VISIBLE);
		progressSpinner.spin();
		new Thread(new SyncContactsRunnable(this)).start();
	}

	/** 按字母排序后显示，并交给通讯录搜索 */
	void refreshList() {
		// Sorts a copy, so userInfos keeps its own order and the adapter gets a separate list.
		List<UserInfo> users = userInfos == null ? new ArrayList<UserInfo>() : new ArrayList<UserInfo>(userInfos);
		Collections.sort(users, new PinyinComparator());
		sortAdapter.updateListView(users);
		AdressBookManager.getManager().updateAdressBook(users);
	}
}
