/*
 * Helps with camera photos: it names a timestamped target file, sends a media-scan broadcast so
 * the photo shows in the gallery, and downscales and JPEG-compresses an image into Base64 text.
 */
package com.Utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;

/*!
 * 图片的拍照路径、压缩与编码
 */
public class ImageUtils {

    /** 压缩后图片的最长边 */
    private static final int MAX_SIDE = 1280;

    /*!
     * 在外部存储的dir目录下生成一个拍照用的图片文件
     */
    public static File getTempImagePathFile(String dir) {
        File parent = new File(Environment.getExternalStorageDirectory(), dir);
        if (!parent.exists()) {
            // Creates the missing directory; the image file itself is only named, not created.
            parent.mkdirs();
        }
        return new File(parent, "IMG_" + System.currentTimeMillis() + ".jpg");
    }

    /*!
     * 通知相册刷新新拍的照片
     */
    public static void flushPhotoAlbum(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // The scanner is asked to index this single file.
        intent.setData(Uri.fromFile(new File(path)));
        context.sendBroadcast(intent);
    }

    /*!
     * 按比例缩小并以quality压缩为JPEG，返回Base64文本；图片无法读取时返回null
     */
    public static String compressImg(String path, float quality) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the image size and loads no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // The sample doubles until the longest side fits 1280: 4000x3000 needs sample 4 and gives
        // about 1000x750. An unreadable file reports -1 sizes and leaves the sample at 1.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // Null when the file cannot be decoded.
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // quality is truncated to an int, which JPEG compression reads on the 0 to 100 scale.
        bitmap.compress(Bitmap.CompressFormat.JPEG, (int) quality, out);
        // The bitmap is freed once its bytes are in the stream.
        bitmap.recycle();
        return android.util.Base64.encodeToString(out.toByteArray(), android.util.Base64.NO_WRAP);
    }

    public static String imgToBase64(String path) {
        // Full JPEG quality, but the image is still downscaled to the 1280 limit.
        return compressImg(path, 100);
    }
}
