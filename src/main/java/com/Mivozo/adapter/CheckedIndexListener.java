/*
 * Stores the id handed to the radio-group callback in the first slot of a shared one-element
 * array, so another listener can read the latest choice when it is clicked.
 */
package com.Mivozo.adapter;

import android.widget.RadioGroup;

class CheckedIndexListener
    implements android.widget.RadioGroup.OnCheckedChangeListener {

    final BookPlayFragmentAdapter adapter;
    final int checkedIndex[];

    public void onCheckedChanged(RadioGroup radiogroup, int i) {
        checkedIndex[0] = i;
    }

    CheckedIndexListener(BookPlayFragmentAdapter bookplayfragmentadapter, int ai[]) {
        super();
        adapter = bookplayfragmentadapter;
        checkedIndex = ai;
    }
}
