/*
 * Static UI helpers: a reused toast, one shared progress dialog, system-alert prompt and update
 * dialogs, soft keyboard control, and a network check. The toast and the progress dialog live in
 * static fields, so every caller shares one instance of each. showLoadingDialog replaces any
 * loading dialog still open, and closeLoadingDianlog dismisses it and clears the field. The update
 * dialog uses the layout from DialogUtil.getDeleteDialog and wires its two buttons to
 * DialogDismissClickListener and OpenUrlClickListener.
 */
package com.Utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.Mivozo.utils.DialogUtil;
import com.jg.weixue.R;

public class UIUtils {

	/**
	 * 显示Toast信息
	 */
	public static Toast mNormalToast = null;
	
	/**
	 * The first call builds the toast on the application context so the static field holds no
	 * Activity. Later calls reuse it and only change the text, so the longshort passed after the
	 * first call has no effect.
	 */
	public static void showToast(Context context, String message, int longshort) {
		if (null == mNormalToast) {
			mNormalToast = Toast.makeText(context.getApplicationContext(), message, longshort);
			mNormalToast.show();
		} 
		else {
			mNormalToast.setText(message);
			mNormalToast.show();
		}
	}
	
	/*!
	 * 加载框
	 * 
	 */
	private static ProgressDialog progressDialog = null;

	public static void showLoadingDialog(Context context, String title, String message,
			boolean cancelable) {
		// A previous dialog is dismissed and dropped first, so the field only ever tracks the
		// newest loading dialog.
		if (progressDialog != null) {
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
			progressDialog = null;
		}
		progressDialog = new ProgressDialog(context);
		progressDialog.setTitle(title);
		progressDialog.setMessage(message);
		progressDialog.setCancelable(cancelable);
		if (!progressDialog.isShowing()) {
			progressDialog.show();
		}
	}

	/**
	 * Does nothing when no dialog is stored. Otherwise it dismisses the dialog if it is showing
	 * and clears the field, so the next showLoadingDialog starts fresh.
	 */
	public static void closeLoadingDianlog() {
		if (progressDialog != null) {
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
			progressDialog = null;
		}
	}
	
	/*!
	 * 提示框
	 */
	public static void showMsgPrompt(String msg, Context context) {
		// A single positive button closes the prompt through DismissDialogListener.
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage(msg);
		builder.setPositiveButton("确定", new DismissDialogListener());
		AlertDialog dialog = builder.create();
		// TYPE_SYSTEM_ALERT lets the dialog appear without an Activity window token, but it needs
		// the SYSTEM_ALERT_WINDOW permission to be shown.
		dialog.getWindow().setType(
				(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT));
		dialog.show();
	}

	public static void showUpdateVersion(Context context, String updateUrl){
		// The layout must contain dialog_prompt_content, btn0 and btn1, or findViewById returns
		// null and the following setText calls throw NullPointerException.
		Dialog dialog = DialogUtil.getDeleteDialog(context);

		TextView promptText = (TextView) dialog.findViewById(R.id.dialog_prompt_content);
		promptText.setText("发现新版本，建议立即更新使用！");

		Button btn0 = (Button) dialog.findViewById(R.id.btn0);
		btn0.setText("跳过");
		btn0.setOnClickListener(new DialogDismissClickListener(dialog));

		Button btn1 = (Button) dialog.findViewById(R.id.btn1);
		btn1.setText("更新");
		// Update dismisses the dialog and then opens updateUrl in an external viewer.
		btn1.setOnClickListener(new OpenUrlClickListener(dialog, updateUrl, context));

		dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
		dialog.show();
	}

	/**
	 * 隐藏系统键盘
	 * @param context
	 * @param view
	 */
	public static void hideSystemKeyBoard(Context context, View view) {
		InputMethodManager inputMethodManager = (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The view must be attached to a window for its token to identify which window's keyboard
		// to hide.
		inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	/**
	 * 显示系统键盘
	 * @param context
	 * @param view
	 */
	public static void showSystemKeyBoard(Context context, View view) {
		InputMethodManager inputMethodManager = (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE); 
																	
																	
		inputMethodManager.showSoftInput(view, 2); 
		
	}

	/**
	 * 隐藏系统默认输入键盘
	 * @param activity
	 */
	public static void hideDefaultKeyBoard(Activity activity) {
		/*
		 * 得到InputMethodManager的实例
		 */
		InputMethodManager imm = (InputMethodManager) activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Only a focused view provides the window token; with no focus the keyboard is left as it
		// is.
		View focus = activity.getCurrentFocus();
		if (focus != null) {
			// HIDE_NOT_ALWAYS leaves a keyboard open when it was shown with SHOW_FORCED.
			imm.hideSoftInputFromWindow(
					focus.getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	/**
	 * 如果系统软键盘未显示，则显示，否则隐藏
	 * @param context
	 */
	public static void showOrHideSystemKeyBoard(Context context) {
		InputMethodManager inputMethodManager = (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE); 
																	 
																	 
		// toggleSoftInput shows the keyboard when it is hidden and hides it when it is shown.
		inputMethodManager.toggleSoftInput(0, 2);
	}

	/**
	 * 判断是否有软键盘弹出
	 * @param context
	 * @param view
	 * @return true，已经显示，false，未显示
	 */
	public static boolean getKeyBoardVisibility(Context context, View view) {
		InputMethodManager inputMethodManager = (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The result comes from isActive() called without a view, which reports whether any view
        // is currently active for the input method.
        return inputMethodManager.isActive();
	}

	/**
	 * check network connection
	 */
	public static boolean isNetworkConnected(Context context) {
		// A null context, no active network and an unavailable network all return false.
		if (context != null) {
			ConnectivityManager mConnectivityManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo mNetworkInfo = mConnectivityManager
					.getActiveNetworkInfo();
			if (mNetworkInfo != null) {
				// isAvailable reports whether connectivity is possible, not that data is actually
				// flowing.
				return mNetworkInfo.isAvailable();
			}
		}
		return false;
	}

}
