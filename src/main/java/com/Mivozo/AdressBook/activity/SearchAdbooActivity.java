/*
 * Full-screen contact search. It takes the address book from AdressBookManager, filters it by
 * substring each time the search box changes, and posts the matches as JSON to
 * SearchResultHandler. The activity registers itself as a change listener in initAdressBook and
 * unregisters in onDestroy, and each update goes through setTotalData to reset the search source.
 * Touching the search box or pressing delete also resets the source to the full list.
 */
package com.Mivozo.AdressBook.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.Utils.GsonUtils;
import com.XUtils.ViewUtils;
import com.XUtils.view.annotation.ViewInject;
import com.XUtils.view.annotation.event.OnClick;
import com.XUtils.view.annotation.event.OnKey;
import com.XUtils.view.annotation.event.OnTouch;
import com.Mivozo.AdressBook.adapter.SortAdapter;
import com.Mivozo.AdressBook.interface_and_impl.AdressBookChangeListener;
import com.Mivozo.AdressBook.interface_and_impl.AdressBookManager;
import com.jg.weixue.R;
import com.jg.weixue.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 通讯录 搜索Activity
 * 
 * @ClassName: SearchAdbooActivity
 */
public class SearchAdbooActivity extends Activity implements
		AdressBookChangeListener {

	private LinearLayout rootView;

	private AdressBookManager adressBookManager;

	/**
	 * The list being searched; it stays null until AdressBookManager supplies one.
	 */
	private List<UserInfo> totalData;

	@ViewInject(R.id.search_result_listview)
	private ListView resultListView;

	@ViewInject(R.id.fragment_search_edit_search)
	private EditText searchEditText;

	private SearchTextWatcher searchWatcher;

	SortAdapter sortAdapter;

	/**
	 * Created at field initialisation, so it already exists when initSearchWatcher hands it to the
	 * watcher.
	 */
	private Handler handler = new SearchResultHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		rootView = (LinearLayout) LayoutInflater.from(this).inflate(
				R.layout.search_adbook_fragment, null);
		setContentView(rootView);

		// Injection must run before initViews, because the watcher and adapter setup use the
		// injected searchEditText and resultListView.
		ViewUtils.inject(this);
		initViews();
		// Runs after initViews so that setTotalData finds the watcher already built and passes the
		// list on to it.
		initAdressBook();
	}

	private void initViews() {
		initSearchWatcher();
		initAdapter();
	}

	private void initAdressBook() {
		adressBookManager = AdressBookManager.getManager();
		adressBookManager.addAdressBookChangeListeners(this);
		setTotalData(adressBookManager.getAdressBooks());
	}

	private void initSearchWatcher() {

		searchWatcher = new SearchTextWatcher(handler, searchEditText);
		searchEditText.addTextChangedListener(searchWatcher);
		// In onCreate order totalData is still null here, and initAdressBook supplies it
		// afterwards through setTotalData.
		if (totalData != null) {
			searchWatcher.setSourceList(totalData);
		}
	}

	private void initAdapter() {
		// The result adapter starts with an empty list.
		sortAdapter = new SortAdapter(this, new ArrayList<>());
		resultListView.setAdapter(sortAdapter);
	}

	public List<UserInfo> getTotalData() {
		return totalData;
	}

	/**
	 * Besides storing the list, this resets the watcher's source so the next edit filters the new
	 * list. Before the watcher exists, the list is only stored.
	 */
	public void setTotalData(List<UserInfo> totalData) {
		this.totalData = totalData;
		if (searchWatcher != null) {
			searchWatcher.setSourceList(this.totalData);
		}
	}

	/**
	 * Returning false leaves the touch unconsumed, so the EditText still handles focus and cursor
	 * placement.
	 */
	@OnTouch(R.id.fragment_search_edit_search)
	public boolean onTouch(View view, MotionEvent event) {
		if (totalData != null) {
			searchWatcher.setSourceList(totalData);
		}
		return false;
	}

	@OnClick(R.id.activity_back)
	public void onClick(View view) {
		//获取到Activity实例，调用其onBackPressed()方法。这其实就相当于直接调用onBackPressed()啦～。
		onBackPressed();
	}

	
	/**
	 * Only the key-down of the delete key resets the source. Returning false lets the deletion go
	 * ahead, and the resulting text change filters against the full list.
	 */
	@OnKey(R.id.fragment_search_edit_search)
	public boolean onKey(View view, int keyCode, KeyEvent event) {
		switch (event.getAction()) {
		case KeyEvent.ACTION_DOWN:
			switch (keyCode) {
			case KeyEvent.KEYCODE_DEL:
				if (totalData != null) {
					searchWatcher.setSourceList(totalData);
				}
				break;
			}
			break;
		default:
			break;
		}
		return false;

	}

	@Override
	protected void onDestroy() {
		// Unregistering stops the manager from calling into this activity after it is destroyed.
		adressBookManager.removeAdressBookChangeListeners(this);
		super.onDestroy();
	}

	@Override
	public void updateAdressBook(List<UserInfo> adressBooks) {

		setTotalData(adressBooks);
	}

	/**
	 * sourceList is the list searched; matchedList is reused and cleared on every change;
	 * searchableList keeps a copy of the last non-empty match.
	 */
	private class SearchTextWatcher implements TextWatcher {

		private List<UserInfo> sourceList;// 原始数据

		private List<UserInfo> searchableList;// 上一次搜索结果

		private List<UserInfo> matchedList;// 当前搜索结果

		private Handler resultHandler;

		private EditText searchText;

		private SearchTextWatcher(Handler handler, EditText searchText) {
			super();
			this.resultHandler = handler;
			this.searchText = searchText;
			this.searchableList = new ArrayList<UserInfo>();
			this.matchedList = new ArrayList<UserInfo>();
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			if (sourceList != null) {
				// The key is read from the EditText and lowercased, but the search conditions are
				// not. For example, typing "Li" gives the key "li", which matches only a condition
				// containing "li" exactly, so conditions must already be lowercase to match.
				String key = searchText.getText().toString().toLowerCase();
				matchedList.clear();
				for (UserInfo obj : sourceList) {
					if (obj.getSearchCondition().contains(key)) {
						matchedList.add(obj);
					}
				}
				Message msg = new Message();
				Bundle bundle = new Bundle();
				// matchedList is serialised into the bundle under "result" right away, because the
				// next change clears and refills the same list.
				bundle.putString("result", GsonUtils.toJson(matchedList));
				msg.setData(bundle);
				resultHandler.sendMessage(msg);
				// The copy is taken only when something matched, so a search with no hits keeps
				// the previous non-empty result.
				if (matchedList.size() != 0) {
					searchableList = new ArrayList<UserInfo>(matchedList);
				}
			}
		}

		@Override
		public void afterTextChanged(Editable s) {

		}

		/**
		 * Returns this for chaining. The source must not be null, since the copy below throws on a
		 * null list.
		 */
		public SearchTextWatcher setSourceList(List<UserInfo> sourceList) {
			this.sourceList = sourceList;
			// 初始化
			this.searchableList = new ArrayList<UserInfo>(this.sourceList);
			return this;
		}
	}
}
