package com.Mivozo.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.Roundedimageview.CircleImageView;

/**
 * 圆形头像，与 com.Roundedimageview.CircleImageView 画法相同。
 */
public class RoundImageView extends CircleImageView {

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
