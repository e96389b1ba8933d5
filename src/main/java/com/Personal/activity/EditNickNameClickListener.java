/*
 * Switches the profile screen into nickname editing. It opens the soft keyboard on the nickname
 * field, swaps the edit button for the save button, enables and focuses the field, and shows its
 * text in the editing grey. PersonalDataHandler's message 0 restores the buttons after a save.
 */
package com.Personal.activity;

import android.view.View;

import com.Utils.KeyboardHelper;
import com.jg.weixue.R;

class EditNickNameClickListener implements View.OnClickListener {
    final PersonalDataActivity personalDataActivity;

    EditNickNameClickListener(PersonalDataActivity activity) {
        personalDataActivity = activity;
    }

    @Override
    public void onClick(View v) {
        KeyboardHelper keyboardHelper = new KeyboardHelper(personalDataActivity.mContext);
        keyboardHelper.showKeyboard(personalDataActivity.nickEdit);
        personalDataActivity.editButton.setVisibility(View.GONE);
        personalDataActivity.saveButton.setVisibility(View.VISIBLE);
        personalDataActivity.nickEdit.requestFocus();
        personalDataActivity.nickEdit.setEnabled(true);
        personalDataActivity.nickEdit.setTextColor(personalDataActivity.getResources().getColor(R.color.gray_txt));
    }
}
