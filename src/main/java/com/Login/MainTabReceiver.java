/*
 * Reacts to "REPLACE_MAIN_TAB_FRAGMENT" broadcasts by reading the int extra "MsgTag" and acting on
 * the MainTabActivity it was built with. Tag 5 marks only the share tab as selected and swaps the
 * current fragment for the one stored under "SchoolTrueNameFragment". Tag 6 shows a short toast
 * that joins the R.string.join text to the company name.
 */
package com.Login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.AlroRio.GetUserInfoForNew;
import com.jg.weixue.R;

class MainTabReceiver extends BroadcastReceiver {

    final MainTabActivity mainTabActivity;

    MainTabReceiver(MainTabActivity activity) {
        mainTabActivity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("REPLACE_MAIN_TAB_FRAGMENT".equals(intent.getAction())) {
            // A missing "MsgTag" reads as 0. Like any tag other than 5 or 6, it falls through the
            // switch and does nothing.
            int tag = intent.getIntExtra("MsgTag", 0);
            switch (tag) {
                case 5:
                    mainTabActivity.osTabLayout.setSelected(false);
                    mainTabActivity.infoTabLayout.setSelected(false);
                    mainTabActivity.shareTabLayout.setSelected(true);
                    mainTabActivity.personalTabLayout.setSelected(false);
                    mainTabActivity.switchFragment(mainTabActivity.currentFragment, (Fragment) mainTabActivity.fragmentMap.get("SchoolTrueNameFragment"));
                    break;
                case 6:
                    Toast.makeText(mainTabActivity, mainTabActivity.getResources().getString(R.string.join) +
                            GetUserInfoForNew.getCompanyName(), Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }
}
