/*
 * Keeps both search arrows enabled only while the search box has text. It also drops the stored
 * search result once the box text no longer equals that result's text.
 */
package com.Obvadex;

import android.text.Editable;
import android.text.TextWatcher;

class SearchTextWatcher implements TextWatcher {
    final MuPDFActivity activity;

    SearchTextWatcher(MuPDFActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        boolean nonEmpty = s.toString().length() > 0;
        activity.setButtonEnabled(activity.searchUpButton, nonEmpty);
        activity.setButtonEnabled(activity.searchDownButton, nonEmpty);

        // Clearing the result and setting up the page children again removes the old search's
        // marks; if the text is unchanged they stay.
        if (SearchTaskResult.get() != null && !activity.searchText.getText().toString().equals(SearchTaskResult.get().txt)) {
            SearchTaskResult.set(null);
            activity.docView.resetupChildren();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
