/*
 * Lists course practices for the id in its arguments in a pull-to-refresh list. Loading runs
 * through a CoursePracticeLoader executed by HttpUtilss, and a handler holds a reference to this
 * fragment. The view is inflated once and reused, and the first creation sets up the list and
 * starts a load. Pull-to-refresh resets pageNum to 1 before loading, load-more reloads without
 * changing pageNum here, and finishLoading ends both list states and stamps the refresh time.
 */
package com.Mivozo.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.LoadingProgress.ProgressWheel;
import com.AlvoRia.XListView;
import com.Mivozo.adapter.CoursePracticeAdapter;
import com.Mivozo.service.ShelfCityService;
import com.Mivozo.utils.HttpUtilss;
import com.jg.weixue.R;
import com.jg.weixue.model.CoursePractice;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CoursePracticeFragment extends Fragment implements
        XListView.IXListViewListener {
    XListView listView;
    CoursePracticeAdapter adapter;
    List<CoursePractice> practices;
    Handler handler = new CoursePracticeHandler(this);
    ProgressWheel progressWheel;
    LinearLayout loadingLayout;
    ShelfCityService service;
    private View view;
    String id;
    /**
     * Stays 0 for the load started in onCreateView; onRefresh is the only method here that sets
     * it, to 1.
     */
    int pageNum = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        service = new ShelfCityService();
        id = bundle.getString("id");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_course_practice, container,
                    false);
            initViews();
            refreshData();
        } else {
            if (view.getParent() != null) {
                ViewGroup parent = (ViewGroup) view.getParent();
                parent.removeView(view);
            }
        }
        return view;
    }

    private void initViews() {
        loadingLayout = (LinearLayout) view
                .findViewById(R.id.progress_loading_layout);
        progressWheel = (ProgressWheel) view
                .findViewById(R.id.progress_loading_view);
        if (progressWheel.isSpinning) {
            progressWheel.stopSpinning();
        }
        progressWheel.setSpinSpeed(4);
        progressWheel.spin();
        listView = (XListView) view.findViewById(R.id.fragment_course_practice_listView);
        // A color of 0 is fully transparent, so pressed rows show no selector highlight.
        listView.setSelector(new ColorDrawable(0));
        // Load-more starts out disabled here, while pull-to-refresh stays available through the
        // listener set below.
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(this);
        practices = new ArrayList<>();//数据
        adapter = new CoursePracticeAdapter(getActivity(), practices);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new CoursePracticeItemClickListener(this));

    }

    public void refreshData() {
        HttpUtilss.execute(new CoursePracticeLoader(this));
    }

    @Override
    public void onPause() {
        super.onPause();
        // progressWheel is only assigned in initViews, so this assumes the view was created.
        progressWheel.stopSpinning();
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        refreshData();
    }

    @Override
    public void onLoadMore() {
        refreshData();
    }

    /**
     * 停止刷新，更新时间
     */
    final void finishLoading() {
        // Both indicators are stopped because either a refresh or a load-more may have started the
        // load. The time is then shown in year-month-day, 24-hour form with seconds.
        listView.stopRefresh();
        listView.stopLoadMore();
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        listView.setRefreshTime(time);
    }

}
