/*
 * Shows a decrypted image by joining the adapter's base path, the "decry/" folder and the asset
 * path into a file URL, then displaying it with bitmapUtils and the adapter's display config.
 */
package com.Mivozo.adapter;

class ShowDecryImageTask
    implements Runnable {

    final DecryProgressListener listener;

    public void run() {
        String url = "file://" + listener.adapter.basePath +"decry/"+listener.image.getAssetPath();
        listener.adapter.bitmapUtils.display(listener.imageView, url, listener.adapter.displayConfig);
    }

    ShowDecryImageTask(DecryProgressListener decryprogresslistener) {
        super();
        listener = decryprogresslistener;
    }
}
