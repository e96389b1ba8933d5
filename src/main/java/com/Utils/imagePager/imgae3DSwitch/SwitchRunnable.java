/*
 * Asks an Image3DSwitchView to lay itself out again when it runs.
 */
package com.Utils.imagePager.imgae3DSwitch;

class SwitchRunnable implements Runnable {
    final Image3DSwitchView view;
    final int position;

    SwitchRunnable(Image3DSwitchView aThis, int position) {
        this.view=aThis;
        this.position=position;
    }

    @Override
    public void run() {
        // Only positions 0 and 1 set the relayout flag and request layout. Any other position does
        // nothing.
        if (position == 0 || position == 1) {
            view.needsRelayout = true;
            view.requestLayout();
        }
    }
}
