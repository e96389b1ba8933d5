/*
 * Static helpers for activities: reading string resources, checking the system auto-rotate
 * setting, and starting activities with optional extras. The launch methods put a Messages object
 * under the key "Messages" and may add one Serializable value under a key the caller chooses.
 * getExtraMessages and getExtraObject read those back in the started activity, so both sides must
 * use the same keys.
 */
package com.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.StringRes;

import java.io.Serializable;

public class ActivityUtils {

    public static String getResString(Context context, @StringRes int resID) {
        // A null context yields an empty string, so callers get no exception but cannot tell it
        // from an empty resource.
        if (context != null) {
            return context.getResources().getString(resID);
        } else
            return "";
    }

    public static boolean isRotationEnabled(Context context) {
        // Reads the accelerometer-rotation system setting, treating a missing value as 0; only
        // exactly 1 counts as enabled.
        return Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1;
    }

    public static void launchActivity(Activity activity, Class<? extends Activity> newClass, Messages mes) {
        Intent intent = new Intent(activity, newClass);
        if (mes != null)
            intent.putExtra("Messages", mes);
        activity.startActivity(intent);
    }

    public static void launchActivityForResult(Activity activity, Class<? extends Activity> newClass, Messages mes, int requestCode) {
        Intent intent = new Intent(activity, newClass);
        if (mes != null)
            intent.putExtra("Messages", mes);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void launchActivityEntity(Activity activity, Class<? extends Activity> newClass, Messages mes, String key, Object value) {
        Intent intent = new Intent(activity, newClass);

        if (value != null) {
            Bundle bundle = new Bundle();
            // The cast throws ClassCastException before any activity starts if value is not
            // Serializable; a null value skips the bundle entirely.
            bundle.putSerializable(key, (Serializable) value);
            intent.putExtras(bundle);
        }

        if (mes != null)
            intent.putExtra("Messages", mes);
        activity.startActivity(intent);
    }

    public static void launchActivityForResultEntity(Activity activity, Class<? extends Activity> newClass, Messages mes, String key, Object value, int requestCode) {
        Intent intent = new Intent(activity, newClass);

        if (value != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable(key, (Serializable) value);
            intent.putExtras(bundle);
        }

        if (mes != null)
            intent.putExtra("Messages", mes);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 取出包内消息，没有时返回带 Error 的消息
     */
    public static Messages getExtraMessages(Activity activity) {
        // Never returns null: a missing extra becomes a new Messages with Error set to "Error",
        // and callers check that field to detect a launch without one.
        Messages mes = (Messages) activity.getIntent().getSerializableExtra("Messages");
        if (mes == null) {
            mes = new Messages();
            mes.Error = "Error";
        }

        return mes;
    }

    public static Object getExtraObject(Activity activity, String key) {
        Intent intent = activity.getIntent();
        Bundle bundle = intent.getExtras();
        // An absent key and a key stored with a null value both end with null here.
        if (bundle != null && bundle.containsKey(key)) {
            return bundle.get(key);
        }
        return null;
    }

}
