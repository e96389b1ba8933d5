/*
 * Fragment version of the contact search. It filters any list of SearchConditionIntf items by
 * substring each time the search box changes and posts the matches as JSON to
 * SearchFragmentResultHandler. Data arrives from outside through updateList or setTotalData, and
 * the back arrow asks the injected SwitchFragmentControllerIntf to swap back to the address-book
 * fragment. onCreateView must run before any search, because it builds the watcher.
 * setSwitchFragmentController must be called before the back arrow is used.
 */
package com.Mivozo.AdressBook.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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
import com.Mivozo.AdressBook.interface_and_impl.SearchConditionIntf;
import com.Mivozo.AdressBook.interface_and_impl.SwitchFragmentControllerIntf;
import com.Mivozo.AdressBook.interface_and_impl.UpdateMsgListener;
import com.jg.weixue.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索Fragment
 * 
 * @ClassName: SearchAdbookFragment
 */
public class SearchAdbookFragment extends Fragment implements
		UpdateMsgListener {

	private LinearLayout rootView;


	/**
	 * The list being searched. While it is null, edits to the search box produce no results.
	 */
	private List<SearchConditionIntf> totalData;

	@ViewInject(R.id.search_result_listview)
	private ListView resultListView;

	@ViewInject(R.id.fragment_search_edit_search)
	private EditText searchEditText;

	private SearchFragmentTextWatcher searchWatcher;

	private SwitchFragmentControllerIntf switchFragmentController;

	SortAdapter sortAdapter;

	/**
	 * Built at field initialisation, so it exists when initSearchWatcher passes it to the watcher.
	 */
	private Handler handler = new SearchFragmentResultHandler(this);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = (LinearLayout) inflater.inflate(R.layout.search_adbook_fragment, null);
		// Views are injected from the inflated root before initViews uses searchEditText and
		// resultListView.
		ViewUtils.inject(this, rootView);
		initViews();
		return rootView;
	}

	private void initViews() {
		initSearchWatcher();
		initAdapter();
	}



	private void initSearchWatcher() {

		searchWatcher = new SearchFragmentTextWatcher(handler, searchEditText);
		searchEditText.addTextChangedListener(searchWatcher);
		// Data that reached setTotalData before the view existed is handed to the new watcher
		// here.
		if (totalData != null) {
			searchWatcher.setSourceList(totalData);
		}
	}

	private void initAdapter() {
		sortAdapter = new SortAdapter(getActivity(), new ArrayList<>());
		resultListView.setAdapter(sortAdapter);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	public List<SearchConditionIntf> getTotalData() {
		return totalData;
	}

	/**
	 * The list is always stored, but it reaches the watcher only once onCreateView has built it.
	 */
	public void setTotalData(List<SearchConditionIntf> totalData) {
		this.totalData = totalData;
		if (searchWatcher != null) {
			searchWatcher.setSourceList(this.totalData);
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public void updateList(List list) {
		if (list!=null && list.size()!=0 && 
				SearchConditionIntf.class.isAssignableFrom(list.get(0).getClass())){
			setTotalData(list);
		}
	}

	/**
	 * Same filter as the activity's watcher, except that searchableList is replaced after every
	 * change, even when nothing matched.
	 */
	private class SearchFragmentTextWatcher implements TextWatcher {

		private List<SearchConditionIntf> sourceList;// 原始数据

		private List<SearchConditionIntf> searchableList;// 上一次搜索结果

		private List<SearchConditionIntf> matchedList;// 当前搜索结果

		private Handler resultHandler;

		private EditText searchText;

		private SearchFragmentTextWatcher(Handler handler, EditText searchText) {
			super();
			this.resultHandler = handler;
			this.searchText = searchText;
			this.searchableList = new ArrayList<SearchConditionIntf>();
			this.matchedList = new ArrayList<SearchConditionIntf>();
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			if (sourceList != null) {
				// Only the typed key is lowercased. For example, the key "wang" matches a
				// condition containing "wang" but not one containing only "Wang".
				String key = searchText.getText().toString().toLowerCase();
				matchedList.clear();
				for (SearchConditionIntf obj : sourceList) {
					if (obj.getSearchCondition().contains(key)) {
						matchedList.add(obj);
					}
				}
				Message msg = new Message();
				Bundle bundle = new Bundle();
				// matchedList is serialised at once because the next keystroke clears and refills
				// it.
				bundle.putString("result", GsonUtils.toJson(matchedList));
				msg.setData(bundle);
				resultHandler.sendMessage(msg);
				searchableList = new ArrayList<SearchConditionIntf>(matchedList);
			}
		}

		@Override
		public void afterTextChanged(Editable s) {

		}

		/**
		 * The source must not be null, since the copy below throws on a null list.
		 */
		public SearchFragmentTextWatcher setSourceList(List<SearchConditionIntf> sourceList) {
			this.sourceList = sourceList;
			// 初始化
			this.searchableList = new ArrayList<SearchConditionIntf>(this.sourceList);
			return this;
		}
	}
	
	@OnTouch(R.id.fragment_search_edit_search)
	public boolean onTouch(View view, MotionEvent event) {
		// Touching the box restores the full list as the source. Returning false lets the EditText
		// still handle the touch.
		if (totalData != null) {
			searchWatcher.setSourceList(totalData);
		}
		return false;
	}

	@OnClick(R.id.activity_back)
	public void onClick(View v) {
		// Requires setSwitchFragmentController to have been called. It names this fragment as the
		// one to leave and the address-book fragment as the one to show.
		switchFragmentController.switchFragment(SwitchFragmentControllerIntf.FragmentName.SearchAdBookFragment,
				SwitchFragmentControllerIntf.FragmentName.AdBookFragment);
	}
	
	@OnKey(R.id.fragment_search_edit_search)
	public boolean onKey(View view, int keyCode, KeyEvent event) {
		// Only a delete key-down resets the source. Returning false lets the deletion proceed, and
		// the resulting text change then filters against the full list.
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

	
	public void setSwitchFragmentController(SwitchFragmentControllerIntf switchFragmentController) {
		this.switchFragmentController = switchFragmentController;
	}
	
}
