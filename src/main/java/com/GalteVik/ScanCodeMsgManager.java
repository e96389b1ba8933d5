/*
 * Carries out a scanned command. Depending on the numeric command it starts a course detail or
 * exercise screen, loads a chapter on a worker thread, or looks up an enterprise by key over HTTP.
 * Background results come back as codes 0, 1 and 2 to the manager's ChapterResultHandler. That
 * handler opens the lesson, shows a toast, or shows a confirmation dialog, reading the chapter and
 * enterprise fields the background work stored. setSelectorInter must be called before command 4
 * for users who already have an enterprise id.
 */
package com.GalteVik;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.SelbeRia.CourseLessonTypeMapController;
import com.SelbeRia.ZZSelbeRia;
import com.Login.MyApplication;
import com.TelroFen.activity.OSCourseDetailActivity;
import com.Personal.activity.WebCoursePracticeActivity;
import com.AlroRio.GetUserInfoForNew;
import com.Utils.NetWorkUtils;
import com.Utils.SelectorInter;
import com.WebAPI.PublicBasicHttpHelper;
import com.XUtils.DbUtils;
import com.XUtils.http.RequestParams;
import com.Mivozo.parse.ServerDataParseUtils;
import com.Mivozo.utils.HttpUtil;
import com.google.gson.Gson;
import com.jg.weixue.R;
import com.jg.weixue.model.Book;
import com.jg.weixue.model.Chapter;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.List;

public class ScanCodeMsgManager {

    DbUtils dbUtils;
    /**
     * Written by ChapterDetailTask on a worker thread and read on the handler's thread after
     * message 0.
     */
    Chapter chapter;
    /**
     * Set by EnterpriseRequestCallback before code 2; showJoinDialog reads it.
     */
    JSONObject enterprise;
    Context context;
    private Intent intent = null;
    /**
     * Called without a null check in command 4, so it must be set before dealing with that
     * command.
     */
    SelectorInter selectorInter;

    public ScanCodeMsgManager(Context context) {
        this.context = context;
    }

    public void dealSacanCodeMsgCommand(ScanCodeJson jsonObj) {
        // Integer.parseInt throws on a missing or non-numeric command; values other than 0, 1, 2
        // and 4 fall to default and do nothing.
        int command = Integer.parseInt(jsonObj.getCommand());
        String ID = jsonObj.getID();
        switch (command) {
            /**
             * 打开课程详情页面
             */
            case 0:
                intent = new Intent(context, OSCourseDetailActivity.class);
                intent.putExtra("id", ID);
                context.startActivity(intent);
                break;
            /**
             * 打开课程课件，网络提示
             */
            case 1:
                int apnType = NetWorkUtils.getAPNType(context);
                // getAPNType -1 shows the no-signal toast; any other value starts the chapter load
                // on a new thread.
                if (apnType != -1) {
                    new Thread(new ChapterDetailTask(this, ID)).start();
                } else {
                    Toast.makeText(context, R.string.no_network_signal, Toast.LENGTH_SHORT).show();
                }
                break;
            /**
             * 打开微学页面学习
             */
            case 2:
                intent = new Intent(context, WebCoursePracticeActivity.class);
                intent.putExtra("id", jsonObj.getID());
                context.startActivity(intent);
                break;
            /**
             * 跳到进入企业弹框
             */
            case 4:
                String enterpriseid = GetUserInfoForNew.getEnterpriseid();
                // Only an enterprise id of exactly "-1" triggers the server lookup; any other id
                // sends tag "6" to the selector, which CaptureActivity turns into a tab broadcast.
                if (enterpriseid.equals("-1")) {
                    dbUtils = MyApplication.getInstance().getDbUtils();
                    requestEnterpriseByKey(ID);

                } else {
                    selectorInter.selected("6");
                }
                break;
            default:
                break;
        }

    }

    /**
     * 请求企业信息
     */
    private void requestEnterpriseByKey(String key) {
        PublicBasicHttpHelper httpHelper = PublicBasicHttpHelper.getHelper();
        RequestParams params = new RequestParams();
        params.addBodyParameter("key", key);
        String url = "http://api.campus.example/api/PublicApi/AppGetEnterpriseByKey";
        // The call returns at once; the outcome arrives later through EnterpriseRequestCallback as
        // handler codes or toasts.
        httpHelper.requestPost(url, params, new EnterpriseRequestCallback(this));
    }

    final void showNetworkDialog(Context context) {
        // Shown when the chapter is loaded but getAPNType did not return 1; the context parameter
        // is used instead of the field.
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.r_okcanceldialogview);
        TextView tv = (TextView) dialog.findViewById(R.id.dialog_title);
        tv.setText(R.string.alert);
        TextView message_tv = (TextView) dialog.findViewById(R.id.dialog_message);
        message_tv.setText(R.string.not_inwifi_alert_playing);
        // OK opens the chapter stored on this manager; cancel only dismisses.
        dialog.findViewById(R.id.ok).setOnClickListener(new ConfirmClickListener(this, context, dialog));
        dialog.findViewById(R.id.cancel).setOnClickListener(new CancelClickListener(this, dialog));
        dialog.show();
    }

    /**
     * 进入企业弹框：确定后填写加入学校的信息
     */
    final void showJoinDialog(Context context) {
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.r_okcanceldialogview);
        TextView tv = (TextView) dialog.findViewById(R.id.dialog_title);
        tv.setText(R.string.alert);
        TextView message_tv = (TextView) dialog.findViewById(R.id.dialog_message);
        // optString gives an empty name when CompanyName is absent, so the message still builds.
        message_tv.setText("确定加入" + enterprise.optString("CompanyName") + "吗？");
        dialog.findViewById(R.id.ok).setOnClickListener(new JoinConfirmClickListener(this, dialog));
        dialog.findViewById(R.id.cancel).setOnClickListener(new CancelClickListener(this, dialog));
        dialog.show();
    }

    /**
     * 获取课程课件详情
     */
    public Chapter getChapterDetail(String chapterid, String userid, String sid) {
        Chapter chapter = null;
        // LinkedHashMap keeps insertion order, so Gson writes
        // {"chapterid":...,"userid":...,"sid":...} in that order.
        LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
        map.put("chapterid", chapterid);
        map.put("userid", userid);
        map.put("sid", sid);

        String methodName = "AppGetChapterById";
        String serviceName = "productinfo";

        String jsonName = new Gson().toJson(map);

        String result = HttpUtil.getSoap(methodName, serviceName, jsonName);

        // A null reply, an unparsable book or an empty chapter list all leave the local value
        // null, so callers treat null as failure.
        if (result != null) {
            Book book = ServerDataParseUtils.parserBookDetails(result);
            if (book != null) {
                List<Chapter> chapterList = book.getChapters();
                if (chapterList != null && chapterList.size() > 0) {
                    // Only the first chapter is used; it is also stored on the manager as well as
                    // returned.
                    this.chapter = chapterList.get(0);
                    chapter = this.chapter;
                }
            }
        }
        return chapter;
    }

    /**
     * Created during field initialization without a Looper, so it binds to the thread constructing
     * the manager.
     */
    Handler handler = new ChapterResultHandler(this);

    final void openCourseLesson2(Context mContext, Chapter chapter) {
        ZZSelbeRia selbeRia = new ZZSelbeRia(mContext);
        CourseLessonTypeMapController mapController = CourseLessonTypeMapController.getMapController();
        // The chapter's type is mapped to a lesson tool, which then opens the chapter; the chapter
        // must not be null.
        selbeRia.createLessonTool(mapController.getTypeEnum(chapter.getChapterType())).openCourseLesson(chapter);
    }


    public void setSelectorInter(SelectorInter selectorInter) {
        this.selectorInter = selectorInter;
    }
}
