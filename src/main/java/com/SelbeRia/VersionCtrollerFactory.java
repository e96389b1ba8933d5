/*
 * Builds a controller that asks the app server for client version info and turns the reply into a
 * VersionModel. When the server's version is higher than the current one, it shows an upgrade
 * dialog whose buttons lead to UpdateServer or dismiss it. The reply travels through the static
 * resultVersion, which VersionCheckCallback writes and getServerVersion reads.
 */
package com.SelbeRia;

import android.app.AlertDialog;
import android.content.Context;

import com.Utils.GsonUtils;
import com.WebAPI.PublicBasicHttpHelper;
import com.XUtils.http.RequestParams;

public class VersionCtrollerFactory
{

    public static final int GetVersionSucc = 0;
    public static final int GetVersionFail = 1;
    /**
     * Shared by all controllers; holds the last decoded server reply, or "" until a reply
     * succeeds.
     */
    public static String resultVersion = "";

    public static VerSionController createVersionControllerFromFactory(Context mContext)
    {

        return new VerSionController(mContext);
    }

    public static class VerSionController
    {
        Context context;

        private VerSionController(Context context)
        {
            this.context = context;
        }

        public VersionModel getServerVersion()
        {
            checkVersionHttp();
            // Reads resultVersion as it stands once checkVersionHttp returns; a reply containing
            // "Error" gives null instead of being parsed.
            if (resultVersion != null && !resultVersion.contains("Error"))
            {

                VersionModel serverModel = (VersionModel) GsonUtils.getFromGson(resultVersion,
                        VersionModel.class);
                return serverModel;
            }
            else
            {
                return null;
            }
        }

        public void checkVersionHttp()
        {
            PublicBasicHttpHelper helper = PublicBasicHttpHelper.getHelper();
            RequestParams params = new RequestParams();
            params.addBodyParameter("clientid", "2");
            helper.requestPost("http://www.appserver.example/api/PublicApi/AppGetClientInfo", params,new VersionCheckCallback(this));
        }

        public boolean checkVersion(VersionModel curVersion, VersionModel severVersion)
        {
            // Versions are compared as the integers left after removing the dots. For example,
            // "1.2.3" becomes 123 and "1.2.4" becomes 124, so the server is newer. Non-digit text
            // makes parseInt throw NumberFormatException.
            Integer current = Integer.parseInt(curVersion.Version.replace(".", ""));
            Integer server = Integer.valueOf(Integer.parseInt(severVersion.Version.replace(".",
                    "")));
            boolean isNew= false;
            if (server > current)
            {

                new AlertDialog.Builder(context).setTitle("软件升级").setMessage("发现新版本,建议立即更新使用.")
                        .setPositiveButton("更新", new VersionUpdateClickListener(this,severVersion))
                        .setNegativeButton("取消", new VersionCancelClickListener(this,severVersion)).show();
                isNew=true;
            } 
            return isNew;

        }

    }

}
