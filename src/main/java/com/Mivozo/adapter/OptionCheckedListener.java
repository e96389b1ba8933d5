/*
 * Keeps the shared checked-state array in step with one option's check box: each change writes the
 * new state into the slot named by that option's index.
 */
package com.Mivozo.adapter;

import android.widget.CompoundButton;

import com.jg.weixue.model.TopicOptionInfo;

class OptionCheckedListener
    implements android.widget.CompoundButton.OnCheckedChangeListener {

    final BookPlayFragmentAdapter adapter;
    final boolean checkedStates[];
    final TopicOptionInfo option;

    public void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
        // The option's index must lie within the array's bounds.
        checkedStates[Integer.valueOf(option.getIndex()).intValue()] = flag;
    }

    OptionCheckedListener(BookPlayFragmentAdapter bookplayfragmentadapter, boolean aflag[], TopicOptionInfo topicoptioninfo) {
        super();
        adapter = bookplayfragmentadapter;
        checkedStates = aflag;
        option = topicoptioninfo;
    }
}
