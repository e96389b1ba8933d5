/*
 * Handles a tap on a chapter row in the course's expandable list. It finds the tapped Chapter by
 * taking the group's name from the fragment's titles list and the child index from the matching
 * list in chapterMap. It then resolves the chapter's lesson type. From the type, the chapter
 * status and the network type, it decides to play the chapter, start a download through the
 * adapter, or ask the user with the fragment's download dialog. Every path returns false, so the
 * tap is reported as unhandled.
 */
package com.TelroFen.fragment;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.SelbeRia.SelbeRia;
import com.SelbeRia.CourseLessonTypeMapController;
import com.TelroFen.adapter.OSCourseDetailListExpandableListAdapter;
import com.TelroFen.entity.OSCourseDetailCourseTitleEntity;
import com.Utils.NetWorkUtils;
import com.jg.weixue.R;
import com.jg.weixue.model.Chapter;

import java.util.List;

/**
 * 展开后点击
 */
class ChildClickListener implements ExpandableListView.OnChildClickListener {
    final OSCourseDetailListFragment fragment;

    ChildClickListener(OSCourseDetailListFragment paramOSCourseDetailListFragment) {
        this.fragment = paramOSCourseDetailListFragment;
    }

    public boolean onChildClick(ExpandableListView paramExpandableListView, View paramView, int paramInt1,int paramInt2, long paramLong) {
        // The row's tag must be the adapter's ChildViewHolder, since the cast fails otherwise; the
        // holder is only passed on to the download calls.
        OSCourseDetailListExpandableListAdapter.ChildViewHolder localChildViewHolder = (OSCourseDetailListExpandableListAdapter.ChildViewHolder) paramView.getTag();
        String str = ((OSCourseDetailCourseTitleEntity) this.fragment.titles.get(paramInt1)).getName();
        // chapterMap is keyed by group name, so group index 1 named "A" with child index 2 gives
        // the third Chapter of chapterMap.get("A").
        Chapter localChapter = (Chapter) ((List) this.fragment.chapterMap.get(str)).get(paramInt2);
        // 判断课程类型
        SelbeRia.CourseLessonType localType = CourseLessonTypeMapController.getMapController().getTypeEnum(localChapter.getChapterType());
        // Chapter types with no mapping in the controller stop here with an unknown-type toast and
        // nothing is played.
        if (localType == null) {
            Toast.makeText(this.fragment.getActivity(), this.fragment.getResources().getString(R.string.unknown_type),Toast.LENGTH_SHORT).show();
            return false;
        }

        // Types are compared by their toString name; text and network lessons play at once,
        // without any network check.
        if (localType.toString().equals("TXT") || localType.toString().equals("NET")) {
            this.fragment.adapter.playChapter(localChapter);
            return false;
        }

        // A chapter with status 3 also plays directly, whatever the network state is.
        if (3 == localChapter.getStatus()) {
            this.fragment.adapter.playChapter(localChapter);
            return false;
        }

        // Other lessons branch on the APN code. -1 shows a no-signal toast. 1 plays a VIDEO or
        // otherwise downloads without asking. 2 and 3 open the confirm dialog. Any other code does
        // nothing.
        switch (NetWorkUtils.getAPNType(this.fragment.getActivity())) {
            case -1:
                Toast.makeText(this.fragment.getActivity(), R.string.no_network_signal,Toast.LENGTH_SHORT).show();
                break;
            case 1:
                if (localType == SelbeRia.CourseLessonType.VIDEO) {
                    this.fragment.adapter.playChapter(localChapter);
                    return false;
                } else {
                    this.fragment.adapter.downLoadBook(localChapter, localChildViewHolder);
                    return false;
                }
            case 2:
            case 3:
                this.fragment.showDownloadDialog(localChapter, localChildViewHolder);
                return false;
        }
        return false;
    }
}
