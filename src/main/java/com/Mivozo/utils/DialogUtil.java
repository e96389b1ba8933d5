/*
 * Builds a Dialog with the app's dialog style and confirm layout; callers find its views and show
 * it themselves.
 */
package com.Mivozo.utils;

import android.app.Dialog;
import android.content.Context;

import com.jg.weixue.R;

public class DialogUtil {
	public static Dialog getDeleteDialog(Context context){
		Dialog dialog = new Dialog(context, R.style.MyDialogStyle);
		dialog.setContentView(R.layout.dialog_confirm);
		return dialog;
	}
}
