/*
 * Result handler for ScanCodeMsgManager. Because it is created without a Looper, it runs on the
 * thread that built the manager, where worker and HTTP results come back as message codes.
 */
package com.GalteVik;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.Utils.NetWorkUtils;

class ChapterResultHandler extends Handler {
    final ScanCodeMsgManager manager;

    ChapterResultHandler(ScanCodeMsgManager manager) {
        this.manager = manager;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            default:
                break;
            case 0:
                int apnType = NetWorkUtils.getAPNType(manager.context);
                // Only getAPNType result 1 opens the lesson at once; any other value asks for
                // confirmation first.
                if (apnType == 1) {
                    manager.openCourseLesson2(manager.context, manager.chapter);
                } else {
                    manager.showNetworkDialog(manager.context);
                }
                break;
            case 1:
                // Code 1 comes from a failed chapter load or from an empty or unparsable
                // enterprise response.
                Toast.makeText(manager.context, "二维码解析错误", Toast.LENGTH_SHORT).show();
                break;
            case 2:
                // Code 2 follows a stored enterprise object, which the dialog reads for its
                // company name.
                manager.showJoinDialog(manager.context);
                break;
        }
    }
}
