/*
 * Checks a single-choice answer on click by scanning for an option whose right value is "True" at
 * the position held in the shared checked-index slot. No toast appears for a match.
 */
package com.Mivozo.adapter;

import android.view.View;
import android.widget.Toast;

import com.jg.weixue.model.TopicOptionInfo;

import java.util.List;

class RadioAnswerCheckListener
    implements android.view.View.OnClickListener {

    final List options;
    final BookPlayFragmentAdapter adapter;
    final int checkedIndex[];

    public void onClick(View view) {
        if (checkedIndex.length > 0) {
            int i = 0;
            // an error toast is shown once unless the checked option is the right one
            for (int j = options.size(); i < j; i++) {
                TopicOptionInfo topicoptioninfo = (TopicOptionInfo)options.get(i);
                if ("True".equals(topicoptioninfo.getRight()) && checkedIndex[0] == i)
                    break;
            }
            // i equals the list size only when the loop ran to the end without a break.
            if (i == options.size())
                Toast.makeText(adapter.activity, "\u56DE\u7B54\u9519\u8BEF", Toast.LENGTH_SHORT).show();
        } else {
            // Shown instead of a check when the shared array has no slot at all.
            Toast.makeText(adapter.activity, "\u8BF7\u9009\u62E9", Toast.LENGTH_SHORT).show();
        }
    }

    RadioAnswerCheckListener(BookPlayFragmentAdapter bookplayfragmentadapter, int ai[], List list) {
        super();
        adapter = bookplayfragmentadapter;
        checkedIndex = ai;
        options = list;
    }
}
