/*
 * Closes the date popup owned by the given PopMenuDate when cancel is tapped, without passing any
 * value to the owner's listener.
 */
package com.TalveVan;

import android.view.View;

class CancelClickListener implements View.OnClickListener
{
    final PopMenuDate owner;

    CancelClickListener(PopMenuDate owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (this.owner.listener != null);
        if (this.owner.popupWindow.isShowing())
            this.owner.popupWindow.dismiss();
    }
}
