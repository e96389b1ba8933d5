/*
 * Shows a styled dialog for reporting a product. Tapping its text view hands the dialog, product
 * id, product name and activity to a QuavirenClickListener.
 */
package com.Utils;

import android.app.Activity;
import android.app.Dialog;

import com.jg.weixue.R;

/**
 * 对话弹框工具类
 */
public class DialogUtils {

    //举报信息
    public static void quavirenRemind(Activity act, String productId, String productName) {
        final Dialog dialog = new Dialog(act, R.style.dialog);
        dialog.setContentView(R.layout.quaviren_remind_layout);
        dialog.findViewById(R.id.quaviren_remind_txt).setOnClickListener(new QuavirenClickListener(dialog, productId, productName, act));
        dialog.show();
    }

}
