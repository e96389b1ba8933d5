/*
 * Static helpers for the photo selector: screen width, a null-text check, and two ways to start an
 * activity for a result.
 */
package com.CytaRa.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.CytaRa.activity.PhotoSelectorActivity;

/**
 * 照片选择模块的通用方法
 */
public class CommonUtils {

	/** 预览页删除照片后回到发起页面时的请求码（发表页面按 3 读取预览结果） */
	public static final int REQUEST_PREVIEW = 3;

	/** 屏幕宽度（像素） */
	public static int getWidthPixels(Activity activity) {
		DisplayMetrics metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		return metrics.widthPixels;
	}

	public static boolean isNull(String text) {
		// Returns true for null, empty text, or "null" in any case with surrounding spaces. " NULL
		// " gives true, but "   " gives false because the trimmed blank text is not "null".
		return TextUtils.isEmpty(text) || "null".equalsIgnoreCase(text.trim());
	}

	/** 打开预览等页面，从第 position 张开始显示 */
	public static void launchActivity(Activity activity, Class<?> cls, Bundle bundle, int position) {
		Intent intent = new Intent(activity, cls);
		if (bundle != null)
			intent.putExtras(bundle);
		intent.putExtra("position", position);
		// The request code is always REQUEST_PREVIEW, whatever cls is; the start index travels
		// under the "position" key.
		activity.startActivityForResult(intent, REQUEST_PREVIEW);
	}

	/** 打开照片选择页面，最多可选 maxCount 张 */
	public static void launchActivityForResult(Activity activity, Class<?> cls, int requestCode, int maxCount) {
		Intent intent = new Intent(activity, cls);
		intent.putExtra(PhotoSelectorActivity.KEY_MAX, maxCount);
		activity.startActivityForResult(intent, requestCode);
	}
}
