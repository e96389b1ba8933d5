/*
 * Checks the typed comment before submitting: an empty field only shows a prompt toast, otherwise
 * the keyboard is hidden and the text is passed to the activity's addNewsReview.
 */
package com.Mivozo.information.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.Utils.KeyboardHelper;

class CommentSubmitClickListener implements View.OnClickListener {
   final WebInfoDetailActivity activity;

   CommentSubmitClickListener(WebInfoDetailActivity activity) {
      this.activity = activity;
   }

   public void onClick(View view) {
      String comment = this.activity.commentEdit.getText().toString();
      if(TextUtils.isEmpty(comment)) {
         Toast.makeText(this.activity, "请输入评论内容", Toast.LENGTH_SHORT).show();
      } else {
         (new KeyboardHelper(this.activity)).hiddenKeyboard(this.activity.commentEdit);
         this.activity.addNewsReview(comment);
      }

   }
}
