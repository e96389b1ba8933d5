/*
 * Restores the host activity window to full opacity when the popup closes, undoing the dimming
 * from show(). A context that is not an Activity is left alone.
 */
package com.TalveVan;

import android.app.Activity;
import android.content.Context;
import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener
{
    final PopMenuDate owner;
    final Context context;

    PopupDismissListener(PopMenuDate owner, Context context)
    {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void onDismiss()
    {
        if ((this.context instanceof Activity)) {
            owner.setWindowAlpha(1.0F, (Activity)this.context);
        }
    }
}
