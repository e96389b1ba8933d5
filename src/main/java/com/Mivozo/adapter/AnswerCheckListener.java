/*
 * Checks a multiple-choice answer on click by walking the option list beside a parallel array of
 * checked states, then shows one of two toasts. The array is shared with the per-option check
 * listeners that keep it current, so both must be built with the same array.
 */
package com.Mivozo.adapter;

import android.view.View;
import android.widget.Toast;

import com.jg.weixue.model.TopicOptionInfo;

import java.util.List;

class AnswerCheckListener
    implements android.view.View.OnClickListener {

    final BookPlayFragmentAdapter adapter;
    final boolean checkedStates[];
    final List options;

    public void onClick(View view) {
        if (options != null && options.size() > 0) {
            boolean flag = false;
            int i = 0;
            for (int j = options.size(); i < j;) {
                TopicOptionInfo topicoptioninfo = (TopicOptionInfo)options.get(i);
                // A mismatch is a checked option whose right value is "False" or an unchecked one
                // whose value is "True"; the first mismatch ends the scan with flag false.
                if (checkedStates[i] && topicoptioninfo.getRight().equals("False") || !checkedStates[i] && topicoptioninfo.getRight().equals("True")) {
                    flag = false;
                    break;
                }
                // Flag turns true only once the last option has passed, for example i reaching 2
                // with three options.
                if (i == j - 1)
                    flag = true;
                i++;
            }

            if (flag)
                Toast.makeText(adapter.activity, "\u56DE\u7B54\u6B63\u786E", Toast.LENGTH_SHORT).show();
            else
                Toast.makeText(adapter.activity, "\u56DE\u7B54\u9519\u8BEF", Toast.LENGTH_SHORT).show();
        }
    }

    AnswerCheckListener(BookPlayFragmentAdapter bookplayfragmentadapter, List list, boolean aflag[]) {
        super();
        adapter = bookplayfragmentadapter;
        options = list;
        checkedStates = aflag;
    }
}
