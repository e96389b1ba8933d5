/*
 * Joins text pieces into one SpannableString and styles each piece with the TextAppearanceSpan at
 * the same index, so piece i gets the style styles[i].
 */
package com.Utils;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;

public class ZZSpannableFactory {

    /**
     * 根据样式工厂创建SpannableString
     * @param context 上下文
     * @param texts texts为想要加入样式的字符串序列
     * @param styles textStyle为样式序列
     * @return 返回带样式的SpannableString
     */
    public static SpannableString createSpannableStringFromFactory(Context context, String[] texts,int[] styles){
        SpannableString str;
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < texts.length; i++) {
            sb.append(texts[i]);
        }
        str = new SpannableString(sb.toString());
        int begin = 0;
        int end = 0;
        // The loop runs over styles, so styles must not be longer than texts or texts[i] throws
        // ArrayIndexOutOfBoundsException; pieces with no style stay plain.
        for (int i = 0; i < styles.length; i++) {
            // end moves forward by each piece's length to mark where the next piece begins; for
            // texts {"ab","cde"} the spans are [0,2) and [2,5). With EXCLUSIVE_INCLUSIVE, text
            // inserted at a span's end takes its style.
            end += texts[i].length();
            //设置样式
            str.setSpan(new TextAppearanceSpan(context,
                            styles[i]), begin,
                    begin+texts[i].length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            begin = end;
        }
        return str;
    }
}
