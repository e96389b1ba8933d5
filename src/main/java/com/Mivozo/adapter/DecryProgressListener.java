/*
 * Receives the progress callback from a decryption step and, once it reports true, posts a task
 * that shows the decrypted image in the held view.
 */
package com.Mivozo.adapter;

import android.widget.ImageView;

import com.Mivozo.utils.DecryUtils;
import com.jg.weixue.model.ContentGridItemImg;

class DecryProgressListener
    implements DecryUtils.Decry {

    final ContentGridItemImg image;
    final BookPlayFragmentAdapter adapter;
    final ImageView imageView;

    public void ReturnProgress(boolean flag) {
        // Posted through runOnUiThread because the callback may not arrive on the main thread,
        // where view updates must happen.
        if (flag)
            adapter.activity.runOnUiThread(new ShowDecryImageTask(this));
    }

    DecryProgressListener(BookPlayFragmentAdapter bookplayfragmentadapter, ContentGridItemImg contentgrixditemimg, ImageView imageview) {
        super();
        adapter = bookplayfragmentadapter;
        image = contentgrixditemimg;
        imageView = imageview;
    }
}
