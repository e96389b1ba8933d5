/*
 * Opens the viewer's save popup: it starts the slide-in animation on the shared popupLayout and
 * shows the activity's popupWindow anchored at the bottom of the tapped view's window.
 * initPopupWindow must have run first, which holds because the activity attaches this listener
 * only after building the popup.
 */
package com.Pelveno;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.jg.weixue.R;

class ShowPopupClickListener implements View.OnClickListener {
    final PDFViewActivity activity;

    ShowPopupClickListener(PDFViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 设置动画
        Animation popupAnimation = AnimationUtils.loadAnimation(activity.context,
                R.anim.activity_translate_in);
        // 设置布局动画
        activity.popupLayout.startAnimation(popupAnimation);


        activity.popupWindow.showAtLocation(
                v,
                Gravity.BOTTOM, 0, 0);
    }
}
