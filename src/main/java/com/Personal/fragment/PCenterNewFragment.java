/*
 * Builds the personal-center screen: it draws login state (avatar, name, hint text, password row
 * and logout button) from GetUserInfoForNew, sends each row tap to another activity, and on logout
 * resets shared singletons and deletes stored user tables before returning to the login screen.
 * The version check runs as a chain: checkVersionHttp posts a request whose VersionCheckCallback
 * hands the decoded reply to handler, a VersionCheckHandler that calls getServerVersion and then
 * checkVersion, which may show a dialog wired to UpdateConfirmListener and UpdateCancelListener.
 * An AvatarUploadReceiver is registered in onCreate, unregistered in onDestroyView, and writes to
 * headImage directly.
 */
package com.Personal.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.EnterpriseControl.EnterpriseModelTab;
import com.Login.LoginActivity;
import com.Login.MyApplication;
import com.Login.entity.LoginType;
import com.Login.entity.UserInfoAuthorized;
import com.Login.entity.UserInfoThirdLogin;
import com.Personal.activity.PAboutMeActivity;
import com.Personal.activity.PAlterPassWordActivity;
import com.Personal.activity.PFeedBackActivity;
import com.Personal.activity.PLocalCacheActivity;
import com.Personal.activity.PersonalDataActivity;
import com.Personal.activity.WebCoursePracticeActivity;
import com.Roundedimageview.CircleImageView;
import com.DrariTia.HttpRequestSingleton;
import com.DrariTia.MainTabText;
import com.BravaRo.StatisticalBaseFragment;
import com.AlroRio.GetUserInfoForNew;
import com.Utils.AppLog;
import com.Utils.GsonUtils;
import com.Utils.SelectorInter;
import com.Utils.UIUtils;
import com.SelbeRia.VersionModel;
import com.WebAPI.PrivateBasicHttpHelper;
import com.WebAPI.PublicBasicHttpHelper;
import com.XUtils.DbUtils;
import com.XUtils.exception.DbException;
import com.XUtils.http.RequestParams;
import com.Mivozo.activity.MyCommentActivity;
import com.Mivozo.utils.GetUserInfo;
import com.jg.weixue.R;
import com.jg.weixue.model.DataStore;
import com.jg.weixue.model.UserInfo;
import com.nostra13.universalimageloader.core.ImageLoader;

public class PCenterNewFragment extends StatisticalBaseFragment implements View.OnClickListener{
    private RelativeLayout headLayout;// 头部布局
    private TextView remindText;// 提示文本(点击登录或者编辑资料)
    private TextView nameText;// 名称文本(登录名或者欢迎语)
    private RelativeLayout myCommentLayout;// 我的评论布局
    private RelativeLayout changePswLayout;// 修改密码布局
    /**
     * Package-private so AvatarUploadReceiver can load a newly uploaded avatar into it.
     */
    CircleImageView headImage;// 头像
    private RelativeLayout explainLayout;// 说明布局
    private RelativeLayout feedBackLayout;// 意见反馈布局
    private RelativeLayout newVersionCheckLayout;// 版本检测布局
    private RelativeLayout clearCacheLayout;// 清除缓存布局
    private RelativeLayout localCacheLayout;// 本地缓存布局
    private RelativeLayout aboutUsLayout;//关于我们布局
    private Button exitLoginButton;// 退出登录按钮

    /**
     * Package-private because VersionCheckHandler reads the local version through it; assigned in
     * onCreateView.
     */
    MyApplication myApplication;
    /**
     * Created by initHandler in onCreateView and read by VersionCheckCallback, so it stays null
     * until the view has been created.
     */
    Handler handler;

    /**
     * Shared by every branch of onClick; each branch overwrites it before starting an activity.
     */
    private Intent intent=null;
    private View view;

    /**
     * 选中接口
     * */
    private SelectorInter selectorInter;

    /**
     * Taken from the application in onCreate; in this class it is used only by the logout branch
     * to delete stored user data.
     */
    private DbUtils dbUtils;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentFilter filter=new IntentFilter("UPLOAD_HEAD_IMG_ACTION");
        // receiver is a field initializer, so it already exists when onCreate runs; the matching
        // unregister happens in onDestroyView.
        getActivity().registerReceiver(receiver, filter);
        dbUtils = MyApplication.getInstance().getDbUtils();
        fragmentName= getResources().getString(R.string.personal);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to
        // container itself.
        this.view = inflater.inflate(R.layout.fragment_personal_center, container,false);
        this.myApplication = (MyApplication) getActivity().getApplication();
        // handler is created before the views are wired, so it exists by the time the
        // version-check row can be tapped.
        initHandler();
        initViews();
        return view;
    }

    private void initViews(){
        headLayout = (RelativeLayout) view.findViewById(R.id.fragment_personal_center_head_layout);
        headImage= (CircleImageView) view.findViewById(R.id.fragment_personal_center_head_img);
        remindText = (TextView) view.findViewById(R.id.fragment_personal_center_head_remind_txt);
        nameText = (TextView) view.findViewById(R.id.fragment_personal_center_head_name_txt);
        myCommentLayout = (RelativeLayout) view.findViewById(R.id.fragment_personal_center_my_comment_layout);
        localCacheLayout= (RelativeLayout) view.findViewById(R.id.fragment_personal_center_local_cache_layout);
        changePswLayout = (RelativeLayout) view.findViewById(R.id.fragment_personal_center_change_psw_layout);
        clearCacheLayout = (RelativeLayout) view.findViewById(R.id.fragment_personal_center_clear_cache_layout);
        newVersionCheckLayout = (RelativeLayout) view.findViewById(R.id.fragment_personal_center_new_version_check_layout);
        feedBackLayout = (RelativeLayout) view.findViewById(R.id.fragment_personal_center_feed_back_layout);
        aboutUsLayout= (RelativeLayout) view.findViewById(R.id.fragment_personal_center_about_us_layout);
        explainLayout= (RelativeLayout) view.findViewById(R.id.fragment_personal_center_explain_layout);

        exitLoginButton = (Button) view.findViewById(R.id.fragment_personal_center_exit_login_btn);

        headLayout.setOnClickListener(this);
        remindText.setOnClickListener(this);
        myCommentLayout.setOnClickListener(this);
        localCacheLayout.setOnClickListener(this);
        changePswLayout.setOnClickListener(this);
        clearCacheLayout.setOnClickListener(this);
        newVersionCheckLayout.setOnClickListener(this);
        feedBackLayout.setOnClickListener(this);
        aboutUsLayout.setOnClickListener(this);
        explainLayout.setOnClickListener(this);
        // Must run after every findViewById above, since it writes to headImage, changePswLayout,
        // both texts and exitLoginButton.
        refreshUserState();
        exitLoginButton.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        // Only a logged-in state is redrawn on resume; the logged-out state is drawn by initViews
        // and after a successful login result.
        if (!TextUtils.isEmpty(GetUserInfoForNew.getUserId())) {
            refreshUserState();
        }
        super.onResume();
    }

    /**
     * Redraws every login-dependent view from GetUserInfoForNew and needs initViews to have found
     * those views first.
     */
    private void refreshUserState(){
        String headImage_url= GetUserInfoForNew.getUserUrl();
        if (TextUtils.isEmpty(headImage_url)){
            headImage_url="drawable://2130837905";
        }
        ImageLoader.getInstance().displayImage(headImage_url,headImage);
        // The password row and its divider line are shown only when a password is stored and are
        // hidden together otherwise, independently of the user-id check below.
        if (!TextUtils.isEmpty(GetUserInfoForNew.getPwd())){
            changePswLayout.setVisibility(View.VISIBLE);
            view.findViewById(R.id.fragment_personal_center_change_psw_line).setVisibility(View.VISIBLE);
        }else{
            changePswLayout.setVisibility(View.GONE);
            view.findViewById(R.id.fragment_personal_center_change_psw_line).setVisibility(View.GONE);
        }
        // An empty user id means logged out: the hint asks to log in, the name shows the welcome
        // text and the logout button is hidden.
        if(TextUtils.isEmpty(GetUserInfoForNew.getUserId())){

            remindText.setText(getResources().getString(R.string.click_login));
            nameText.setText(getResources().getString(R.string.welcome_didi));
            exitLoginButton.setVisibility(View.GONE);
        }else{
            nameText.setText(GetUserInfoForNew.getTrueName());
            remindText.setText(getResources().getString(R.string.personal_info));
            exitLoginButton.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Dispatches on the id of the tapped view; an id with no case does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Logout clears in-memory state first, then the database tables, then replaces the
            // host activity with LoginActivity.
            case R.id.fragment_personal_center_exit_login_btn:
                //退出登录
                DataStore.resetInstance();
                GetUserInfo.getInstance(getActivity()).clear();
                PrivateBasicHttpHelper.reSetInstance();
                //quit,重置单例
                MainTabText.getInstance().resetInstance();
                // All five deletes share one try, so a DbException skips the deletes after it; it
                // is only logged, and logout still goes on to the login screen.
                try {
                    //退出登录时，删除数据
                    dbUtils.deleteAll(UserInfoThirdLogin.class);
                    dbUtils.deleteAll(UserInfo.class);
                    dbUtils.deleteAll(UserInfoAuthorized.class);
                    dbUtils.deleteAll(LoginType.class);
                    dbUtils.deleteAll(EnterpriseModelTab.class);

                } catch (DbException e) {
                    AppLog.e("db", e.getMessage());
                }
                intent=new Intent(getActivity(), LoginActivity.class);
                getActivity().startActivity(intent);
                // Finishing the host activity removes this screen, so leaving LoginActivity does
                // not come back here.
                getActivity().finish();
                break;
            // Logged in opens PersonalDataActivity with Tag "my"; logged out starts LoginActivity
            // with request code 1, the code onActivityResult checks before redrawing the state.
            case R.id.fragment_personal_center_head_layout:
                if (!TextUtils.isEmpty(GetUserInfoForNew.getUserId())) {
                    intent=new Intent(getActivity(),PersonalDataActivity.class);
                    Bundle bundle=new Bundle();
                    bundle.putString("Tag","my");
                    intent.putExtras(bundle);
                    getActivity().startActivity(intent);
                } else{
                    intent=new Intent(getActivity(),LoginActivity.class);
                    getActivity().startActivityForResult(intent,1);
                }
                break;
            // Behaves exactly like the header tap, so the hint text and the header act alike.
            case R.id.fragment_personal_center_head_remind_txt:
                if (!TextUtils.isEmpty(GetUserInfoForNew.getUserId())) {
                    intent=new Intent(getActivity(),PersonalDataActivity.class);
                    Bundle bundle=new Bundle();
                    bundle.putString("Tag","my");
                    intent.putExtras(bundle);
                    getActivity().startActivity(intent);
                } else{
                    intent=new Intent(getActivity(),LoginActivity.class);
                    getActivity().startActivityForResult(intent,1);
                }
                break;
            case R.id.fragment_personal_center_local_cache_layout:
                intent=new Intent(getActivity(),PLocalCacheActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.fragment_personal_center_my_comment_layout:
                intent=new Intent(getActivity(),MyCommentActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.fragment_personal_center_change_psw_layout:
                intent=new Intent(getActivity(),PAlterPassWordActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.fragment_personal_center_feed_back_layout:
                intent=new Intent(getActivity(),PFeedBackActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.fragment_personal_center_explain_layout:
                intent = new Intent(getActivity(), WebCoursePracticeActivity.class);
                intent.putExtra("explain", getResources().getString(R.string.our_school_explain));
                intent.putExtra("explainUrl", "http://www.lesson-site.example/Suggest/Create");
                getActivity().startActivity(intent);
                break;
            case R.id.fragment_personal_center_about_us_layout:
                intent=new Intent(getActivity(),PAboutMeActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.fragment_personal_center_new_version_check_layout:
                // The loading dialog opened here is closed by VersionCheckHandler when a reply is
                // handled, by VersionCheckCallback on failure, or by onDestroyView.
                UIUtils.showLoadingDialog(getActivity(), null, "检测中...", true);
                checkVersionHttp();
                break;
        }
    }




    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent data) {
        Activity outer = getActivity();
        // Results other than RESULT_OK are ignored, including the super call; only request code 1,
        // the login started from the header, redraws the state.
        if (resultCode == outer.RESULT_OK) {

            if (requestCode == 1) {
                refreshUserState();
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Created with the other field initializers at construction time, so it is already set when
     * onCreate registers it.
     */
    private BroadcastReceiver receiver=new AvatarUploadReceiver(this);


    /* ****************************************更新检测*****************************************/
    private void initHandler() {
        this.handler = new VersionCheckHandler(this);
    }

    /**
     * Posts the form field clientid with value "2"; the reply goes to a VersionCheckCallback,
     * which relays it to handler.
     */
    public void checkVersionHttp() {

        PublicBasicHttpHelper httpHelper = PublicBasicHttpHelper.getHelper();
        RequestParams httpParams = new RequestParams();
        httpParams.addBodyParameter("clientid", "2");
        httpHelper.requestPostHandler("AppGetClientInfo", "http://www.lesson-api.example/api/PublicApi/AppGetClientInfo", httpParams,new VersionCheckCallback(this));
    }

    /**
     * Returns null for an empty reply or for any reply containing the text "Error", which makes
     * the handler skip the comparison; otherwise the JSON is parsed into a VersionModel by
     * GsonUtils.
     */
    public VersionModel getServerVersion(String json) {
        VersionModel versionModel = null;
        if (!TextUtils.isEmpty(json)) {
            if (!json.contains("Error")) {
                // 获取版本信息成功
                versionModel = (VersionModel) GsonUtils.getFromGson(json, VersionModel.class);
            }
        }
        return versionModel;
    }

    /**
     * Compares versions by deleting the dots and parsing what is left as one integer, so "1.2.3"
     * becomes 123. With a local "1.2.10" (1210) and a server "1.3.0" (130), 130 is not greater and
     * no update is offered. Any non-digit character left after removing the dots makes parseInt
     * throw NumberFormatException.
     */
    public void checkVersion(VersionModel localVersionModel,
                              VersionModel serviceVersionModel) {
        String localString = localVersionModel.Version.replace(".", "");
        Integer localCode = Integer.parseInt(localString);
        String serviceString = serviceVersionModel.Version.replace(".", "");
        Integer serviceCode = Integer.parseInt(serviceString);
        // Only a strictly greater server number offers an update, and equal numbers count as up to
        // date; both dialog buttons receive the server model so they can read its URL and
        // IsUpdate.
        if (serviceCode > localCode) {

            // 版本更新
            new AlertDialog.Builder(getActivity())
                    .setTitle("软件升级")
                    .setMessage("发现新版本,建议立即更新使用.")
                    .setPositiveButton("更新",
                            new UpdateConfirmListener(this, serviceVersionModel))
                    .setNegativeButton("取消",
                            new UpdateCancelListener(this, serviceVersionModel))
                    .show();

        } else {
            // 已是最新版本
            UIUtils.showToast(getActivity(), "已是最新版本", 600);
        }
    }

    @Override
    public void onDestroyView() {
        // Closes any open loading dialog and stops pending requests so no reply is handled after
        // the view is gone, then unregisters the receiver registered in onCreate.
        UIUtils.closeLoadingDianlog();
        HttpRequestSingleton.getInstance().stopAllHttpHandler();
        // 注销广播
        getActivity().unregisterReceiver(receiver);
        super.onDestroyView();
    }
    /* ****************************************结束更新检测*****************************************/


    /**
     * 设置选中接口
     * @param inter
     * */
    public void setSelectorInter(SelectorInter inter){
       this.selectorInter=inter;
    }

}
