/*
 * Subclassing TypeToken keeps the generic type List<Picture> at runtime, so Gson can build Picture
 * elements.
 */
package com.Utils.imagePager.PhotoPager;

import com.google.gson.reflect.TypeToken;
import com.jg.weixue.model.Picture;

import java.util.List;

class PictureListTypeToken extends TypeToken<List<Picture>> {
    final PhotoPickAcitivity activity;

    PictureListTypeToken(PhotoPickAcitivity aThis) {
        this.activity=aThis;
    }
}
