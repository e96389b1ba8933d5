/*
 * Finishes the version check: every message first closes the loading dialog, and a message with
 * what 1 has its text parsed by getServerVersion and, when that yields a model, compared with the
 * application's local version through checkVersion.
 */
package com.Personal.fragment;

import android.os.Handler;
import android.os.Message;

import com.Utils.UIUtils;
import com.SelbeRia.VersionModel;

class VersionCheckHandler extends Handler {
    final PCenterNewFragment fragment;

    VersionCheckHandler(PCenterNewFragment profile)
    {
        // The no-argument constructor binds to the Looper of the constructing thread, which is the
        // UI thread here because it is built in onCreateView.
        super();
        fragment = profile;
    }

    @Override
    public void handleMessage(Message msg)
    {
        UIUtils.closeLoadingDianlog();
        switch (msg.what) {
            case 1:
            {
                String s = (String)msg.obj;
                VersionModel versionModel = fragment.getServerVersion(s);
                if(versionModel != null)
                {
                    fragment.checkVersion(fragment.myApplication.getLocalVersion(), versionModel);
                }
                break;
            }
            default:
                break;
        }
        super.handleMessage(msg);
    }
}
