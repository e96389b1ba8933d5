/*
 * Saves a course resource to the user's cloud disk. shareToCloud first requires a logged-in user,
 * then requires the disk flag to equal IsDisk; only then does it show a loading dialog and POST
 * the source type, user id, source id and picture path, with ShareResultCallback handling the
 * reply. A user without the disk flag gets a reminder dialog whose confirm button leads to
 * verifyDiskUser. The numbered string constants are the sourcetype codes that callers pass in.
 */
package com.Pelveno;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.DrariTia.OfficeIsDiskManager;
import com.AlroRio.GetUserInfoForNew;
import com.Utils.LoginRemind;
import com.Utils.UIUtils;
import com.WebAPI.PublicBasicHttpHelper;
import com.XUtils.http.RequestParams;
import com.jg.weixue.R;

public class ToCloudUtils {
    public static final String PPCourse = "1";//课件
    public static final String PPPic = "2";//课件图片

    public static final String DOCourse = "3";//辅导课程
    public static final String DOPic = "4";//辅导课程图片
    public static final String DOPdf = "5";//辅导课程pdf
    public static final String DOActivity = "6";//辅导课程活动
    public static final String DOPlan = "7";//辅导课程计划
    public static final String DOAPic = "8";//辅导课程其他类型图片
    public static final String DOADataPic = "9";//辅导课程数据图片

    /**
     * Only this exact value enables saving; a null, empty or different flag shows the reminder
     * dialog instead.
     */
    public static final String IsDisk = "1";//网盘用户，可以保存到云盘

    public static void shareToCloud(Context context, String docouretype, String userClassAttendanceId, String brcodeimglink, String aIsDisk) {

        String UserId = GetUserInfoForNew.getUserId();
        // Without a stored user id the login reminder is shown and nothing is sent.
        if (TextUtils.isEmpty(UserId)) {
            LoginRemind.loginRemind(context, 1);
        } else {

            /***
             * 保存到云盘
             */
            if (!TextUtils.isEmpty(aIsDisk) && aIsDisk.equals(IsDisk)) {
                UIUtils.showLoadingDialog(context, "", context.getResources().getString(R.string.please_waiting), true);

                PublicBasicHttpHelper httpHelper = PublicBasicHttpHelper.getHelper();
                RequestParams params = new RequestParams();

                params.addBodyParameter("sourcetype", docouretype);

                params.addBodyParameter("userid", GetUserInfoForNew.getUserId());
                params.addBodyParameter("sourceid", userClassAttendanceId);
                params.addBodyParameter("picpath", brcodeimglink);

                // The request is asynchronous; ShareResultCallback closes the loading dialog shown
                // above on success or failure.
                httpHelper.requestPostHandler("AppAddCloudDisk",
                        "http://www.elearn.example/api/PublicApi/AppAddCloudDisk", params, new ShareResultCallback(context));
            } else {
                // 提示无法保存到云盘
                showLoginRemindDialog(context, context.getResources().getString(R.string.save_to_cloud_failure));
            }
        }
    }

    /**
     * 显示提示对话框
     */
    private static void showLoginRemindDialog(Context context, String content) {
        // Builds a styled dialog from the login reminder layout with the given message; cancel
        // only dismisses it, while confirm dismisses it and calls verifyDiskUser.
        Dialog loginRemindDialog = new Dialog(context, R.style.dialog);
        loginRemindDialog.setContentView(R.layout.login_remind_layout);

        TextView contentTxt = (TextView) loginRemindDialog.findViewById(R.id.login_remind_content_txt);
        contentTxt.setText(content);
        loginRemindDialog.findViewById(R.id.login_remind_cancel_txt).setOnClickListener(new DialogDismissClickListener(loginRemindDialog));
        loginRemindDialog.findViewById(R.id.login_remind_sure_txt).setOnClickListener(new DialogConfirmClickListener(loginRemindDialog, context));
        loginRemindDialog.show();
    }

    /**
     * 验证是否为办公版
     */
    static void verifyDiskUser(Context context) {
        String diskUserId = OfficeIsDiskManager.getInstance().getUserId();
        // The disk user id comes from OfficeIsDiskManager, and an empty one produces the
        // network-problem toast.
        if (!TextUtils.isEmpty(diskUserId)) {

            if (GetUserInfoForNew.getUserId().equals(diskUserId)) {
            }


        } else {
            Toast.makeText(context, context.getResources().getString(R.string.net_not_good), Toast.LENGTH_SHORT).show();
        }
    }
}
