/*
 * Decodes Base64 text one character at a time through a bit buffer; decodeString then reads the
 * bytes as UTF-8.
 */
package com.Utils;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

/*!
 * Base64解码（服务器返回的数据为Base64编码的UTF-8文本）；
 * 不属于Base64字母表的字符（引号、空白、换行）被跳过，'=' 结束解码
 */
public class Base64 {

    public static byte[] decode(String data) {
        // The size is only the starting capacity, three bytes per four characters; a null data
        // throws NullPointerException here.
        ByteArrayOutputStream out = new ByteArrayOutputStream(data.length() * 3 / 4);
        int buffer = 0;
        int bits = 0;
        for (int i = 0; i < data.length(); i++) {
            char c = data.charAt(i);
            if (c == '=') {
                break;
            }
            int value = valueOf(c);
            if (value < 0) {
                continue;
            }
            // Each character adds 6 bits, and once 8 or more are held the top 8 are written. For
            // "TWE=", T and W give 12 bits and the byte 'M', E brings the count to 10 and gives
            // the byte 'a', and the last 2 bits are dropped.
            buffer = (buffer << 6) | value;
            bits += 6;
            if (bits >= 8) {
                bits -= 8;
                out.write((buffer >> bits) & 0xFF);
            }
        }
        return out.toByteArray();
    }

    public static String decodeString(String data) {
        try {
            return new String(decode(data), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java runtime must support, so this branch is not expected
            // to run.
            throw new IllegalStateException(e);
        }
    }

    private static int valueOf(char c) {
        if (c >= 'A' && c <= 'Z') return c - 'A';
        if (c >= 'a' && c <= 'z') return c - 'a' + 26;
        if (c >= '0' && c <= '9') return c - '0' + 52;
        if (c == '+') return 62;
        if (c == '/') return 63;
        return -1;
    }
}
