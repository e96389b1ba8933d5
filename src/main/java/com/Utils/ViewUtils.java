package com.Utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public class ViewUtils {
    /**
     * 为Activity中的TextView、Button、EditText設置文本
     *
     * @param activity
     * @param id
     * @param text
     */
    public static void setTEBText(Activity activity, int id, String text) {
        if (TextUtils.isEmpty(text)) {
            text = "null";
        }

        View view = activity.findViewById(id);
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
        if (view instanceof EditText) {
            ((EditText) view).setText(text);
        }
        if (view instanceof Button) {
            ((Button) view).setText(text);
        }
    }

    /**
     * 将一个WebView截成图片
     *
     * @param webView
     *            要截图的WebView
     * @return 返回截好的图片
     */
    public static Bitmap viewToImage(WebView webView)
    {
        // set extra margin to view then draw it.
        int extraMargin = 2000;
        int height = webView.getContentHeight() + extraMargin;

        Bitmap bmp =  Bitmap.createBitmap( webView.getWidth(), height, Bitmap.Config.ARGB_8888);
        Canvas canvas =  new  Canvas(bmp);
        webView.draw(canvas);

        // remove extra margin, view has maximum scroll y value we can know what part of the view to show.
        try {
            int yPos = webView.getScrollY();
            if (yPos > 0) {
                bmp = Bitmap.createBitmap(bmp, 0, yPos, webView.getWidth(), height - yPos);
            }
        } catch (Exception ex) {
            AppLog.e("PercolateAndroidUtils", "Could not remove top part of the webview image.  ex=" + ex);
        }

        return bmp;
    }


}
