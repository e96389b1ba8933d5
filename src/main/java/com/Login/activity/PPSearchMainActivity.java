/*
 * Search entry screen that works in two modes, chosen by the "Share" intent extra. When the extra
 * equals "Share", history rows use type "SearchShareFragment" and searches open
 * BookShareFragmentActivity; otherwise rows use type "SearchFragment" and searches open
 * PPSearchResultActivity. Past searches are read from the database on a background loader thread
 * into historyList, which the adapter shows and HistoryItemClickListener reads. A search, from the
 * button or the keyboard's search action, first saves the key to history; startSearch then
 * launches the result screen and finishes this one.
 */
package com.Login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.Login.MyApplication;
import com.Login.adapter.PPHistoryRecordAdapter;
import com.Utils.UIUtils;
import com.XUtils.DbUtils;
import com.XUtils.db.sqlite.WhereBuilder;
import com.XUtils.exception.DbException;
import com.Mivozo.activity.BaseActivity;
import com.Mivozo.activity.BookShareFragmentActivity;
import com.Mivozo.utils.StringUtil;
import com.Mivozo.widget.NoScrollListView;
import com.jg.weixue.R;
import com.jg.weixue.model.History;

import java.util.ArrayList;
import java.util.List;

public class PPSearchMainActivity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout topLayout;
    private ImageButton searchButton;
    private Button cancelButton;
    EditText searchEdit;
    private LinearLayout cleanHistoryLayout;
    private NoScrollListView historyListView;
    TextView noHistoryText;
    DbUtils dbUtils;
    /**
     * In-memory history shown by historyAdapter. Loaders append to it, saves insert at index 0,
     * and clears empty it along with the database rows.
     */
    List<History> historyList;
    PPHistoryRecordAdapter historyAdapter;
    ScrollView resultScrollView;
    /**
     * Set once in onCreate and empty when the Share extra is absent. Each mode branch tests it
     * against "Share".
     */
    String source;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        dbUtils = MyApplication.getInstance().getDbUtils();
        // The extra must be read before initViews, because initViews picks the hint, the icon and
        // which history to load from source.
        source = getIntent().hasExtra("Share") ? getIntent().getStringExtra("Share") : "";
        initViews();
    }

    private void initViews() {
        topLayout = (RelativeLayout) findViewById(R.id.fragment_search_top_rel);
        searchButton = (ImageButton) findViewById(R.id.fragment_search_btn_search);
        cancelButton = (Button) findViewById(R.id.fragment_search_btn_cancel);
        searchEdit = (EditText) findViewById(R.id.fragment_search_edit_search);
        if (source.equals("Share")) {
            searchEdit.setHint("知识问答:输入搜索内容");
            searchButton.setImageResource(R.drawable.knownimg);
        } else {
            searchEdit.setHint("课程名称:输入搜索内容");
            searchButton.setImageResource(R.drawable.bookimg);
        }
        historyListView = (NoScrollListView) findViewById(R.id.fragment_search_listview);
        cleanHistoryLayout = (LinearLayout) findViewById(R.id.fragment_search_btn_cleanhistory);
        noHistoryText = (TextView) findViewById(R.id.fragment_search_tv_nohistory);
        resultScrollView = (ScrollView) findViewById(R.id.fragment_serarch_result_yes);
        historyList = new ArrayList<History>();

        cancelButton.setOnClickListener(this);
        cleanHistoryLayout.setOnClickListener(this);
        searchButton.setOnClickListener(this);

        historyListView.setOnItemClickListener(new HistoryItemClickListener(this));
        searchEdit.setOnEditorActionListener(new SearchEditorActionListener(this));

        historyList = new ArrayList<History>();
        historyAdapter = new PPHistoryRecordAdapter(this);
        // The adapter is bound to the same list object that the loaders and saves change, so later
        // changes appear after notifyDataSetChanged.
        historyAdapter.setData(historyList);
        historyListView.setAdapter(historyAdapter);
        // Only one history kind is loaded per screen, matching the type that saves and clears in
        // this mode will touch.
        if (source.equals("Share")) {
            loadShareHistory();
        } else {
            loadSearchHistory();
        }
    }


    /**
     * Saves a Share-mode search key. Deleting any row with the same type and text first keeps one
     * database row per key; for example, searching "java" twice leaves a single "java" row. The
     * entry then goes to the front of historyList and is stored. A DbException is only printed, so
     * the search still goes ahead.
     */
    protected void savemHistoryShare(String key) {
        try {
            // Falls back to the application's DbUtils if the lookup in onCreate left it null.
            if (dbUtils == null)
                dbUtils = MyApplication.getInstance().getDbUtils();
            dbUtils.delete(History.class, WhereBuilder.b("type", "=", "SearchShareFragment").and("text", "=", key));
            History h = new History();
            h.setText(key);
            h.setType("SearchShareFragment");
            historyList.add(0, h);
            dbUtils.save(h);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    private void loadShareHistory() {
        new Thread(new ShareHistoryLoader(this)).start();
    }

    private void loadSearchHistory() {
        new Thread(new SearchHistoryLoader(this)).start();
    }


    /**
     * Shows the cancel button, then shows either the history list or the no-history text depending
     * on whether historyList has any entries.
     */
    protected void letCancelButtonVis() {
        cancelButton.setVisibility(View.VISIBLE);
        if (historyList.size() > 0) {
            noHistoryText.setVisibility(View.GONE);
            resultScrollView.setVisibility(View.VISIBLE);
            historyAdapter.notifyDataSetChanged();
        } else {
            // 如果没有记录
            noHistoryText.setVisibility(View.VISIBLE);
            resultScrollView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        String str;
        switch (v.getId()) {
            case R.id.fragment_search_btn_search:
                str = searchEdit.getText().toString().trim();
                // Empty or whitespace-only input stops here with a short toast, so nothing is
                // saved or searched.
                if (StringUtil.isEmpty(str)) {
                    UIUtils.showToast(this, "搜索内容不能为空", 600);
                    return;
                }
                if (source.equals("Share")) {
                    savemHistoryShare(str);
                    startSearch(str);
                } else {
                    saveSearchHistory(str);
                    startSearch(str);
                }
                break;
            case R.id.fragment_search_btn_cancel:
                cancelButton.setVisibility(View.GONE);
                // Moves focus to the top bar and hides both result views before finishing and
                // hiding the keyboard.
                topLayout.requestFocus();
                noHistoryText.setVisibility(View.GONE);
                resultScrollView.setVisibility(View.GONE);
                finish();
                UIUtils.hideSystemKeyBoard(this, searchEdit);
                break;
            case R.id.fragment_search_btn_cleanhistory:
                if (source.equals("Share")) {
                    clearShareHistory();
                } else {
                    clearSearchHistory();
                }
                break;

            default:
                break;
        }
    }

    /**
     * Clears both the in-memory list and every Share-mode database row, then shows the no-history
     * text. The views are switched even if the delete throws.
     */
    private void clearShareHistory() {
        if (dbUtils == null)
            dbUtils = MyApplication.getInstance().getDbUtils();
        try {
            historyList.clear();
            dbUtils.delete(History.class, WhereBuilder.b("type", "=", "SearchShareFragment"));
        } catch (DbException e) {
            e.printStackTrace();
        }
        resultScrollView.setVisibility(View.GONE);
        noHistoryText.setVisibility(View.VISIBLE);
    }

    /**
     * Clears the box, moves focus and hides the keyboard, then opens this mode's result screen
     * with the key as "searchKey". It finishes this activity after either launch, so this screen
     * leaves the back stack.
     */
    final void startSearch(String key) {
        topLayout.requestFocus();
        searchEdit.setText(null);
        UIUtils.hideSystemKeyBoard(this, searchEdit);

        if (source.equals("Share")) {
            startActivity(new Intent(this,
                    BookShareFragmentActivity.class).putExtra("searchKey", key)
                    .putExtra("Share", "Share"));
            finish();
        } else {
            startActivity(new Intent(this,
                    PPSearchResultActivity.class).putExtra("searchKey", key)
                    .putExtra("Share", ""));
            finish();
        }
    }

    /**
     * Does the same as clearShareHistory, but deletes only rows of type "SearchFragment" and
     * leaves Share history untouched.
     */
    private void clearSearchHistory() {
        if (dbUtils == null)
            dbUtils = MyApplication.getInstance().getDbUtils();
        try {
            historyList.clear();
            dbUtils.delete(History.class, WhereBuilder.b("type", "=", "SearchFragment"));
        } catch (DbException e) {
            e.printStackTrace();
        }
        resultScrollView.setVisibility(View.GONE);
        noHistoryText.setVisibility(View.VISIBLE);
    }

    /**
     * Course-mode counterpart of savemHistoryShare: it keeps one row per key under type
     * "SearchFragment" and places the newest entry first in the list.
     */
    final void saveSearchHistory(String key) {
        try {
            if (dbUtils == null)
                dbUtils = MyApplication.getInstance().getDbUtils();
            dbUtils.delete(History.class, WhereBuilder.b("type", "=", "SearchFragment").and("text", "=", key));
            History h = new History();
            h.setText(key);
            h.setType("SearchFragment");
            historyList.add(0, h);
            dbUtils.save(h);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
}
