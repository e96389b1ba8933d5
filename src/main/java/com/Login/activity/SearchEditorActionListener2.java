/*
 * Starts a search when the keyboard's search action is pressed in the search field.
 */
package com.Login.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorActionListener2 implements TextView.OnEditorActionListener {
  final PPSearchResultActivity searchActivity;

  SearchEditorActionListener2( PPSearchResultActivity searchActivity ) {
    this.searchActivity = searchActivity;
  }

  @Override
  public boolean onEditorAction(TextView v, int actionId,
                                KeyEvent event) {
    boolean isSearch = false;
    // Only the search action returns true and is consumed; any other action returns false, so the
    // text view's default handling still runs.
    if(actionId == EditorInfo.IME_ACTION_SEARCH) {
      searchActivity.performSearch();
      isSearch = true;
    }
    return isSearch;
  }
}
