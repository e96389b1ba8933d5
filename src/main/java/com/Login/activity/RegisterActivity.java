/*
 * Registration form with user name, nickname and phone fields. Tapping the free-use button runs
 * submitRegistration, which checks the fields in a fixed order and stops at the first failure with
 * a toast. When every check passes, it shows a sending dialog, hides the keyboard for each field
 * and posts the values to the "AppRegisterTwo" service, whose reply goes to RegisterCallback.
 * onDestroy closes that dialog and stops pending HTTP handlers.
 */
package com.Login.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.DrariTia.HttpRequestSingleton;
import com.Utils.KeyboardHelper;
import com.Utils.UIUtils;
import com.WebAPI.PublicBasicHttpHelper;
import com.XUtils.http.RequestParams;
import com.jg.weixue.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegisterActivity extends Activity implements View.OnClickListener {
    private EditText userNameEdit;
    private EditText nickNameEdit;
    private EditText phoneEdit;
    private Button freeUseButton;
    private ImageView backImage;
    Handler mHandler;
    String pendingName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        initViews();
        initHandler();
    }

    private void initViews() {
        userNameEdit = (EditText) findViewById(R.id.activity_register_user_name_edit);
        nickNameEdit = (EditText) findViewById(R.id.ed_name);
        phoneEdit = (EditText) findViewById(R.id.ed_phone);
        freeUseButton = (Button) findViewById(R.id.freeUse);
        backImage = (ImageView) findViewById(R.id.back_main);
        backImage.setOnClickListener(this);
        freeUseButton.setOnClickListener(this);
    }


    /**
     * 手机号验证
     *
     * @return 验证通过返回true
     */
    public boolean isMobileNO(String str) {
        Pattern p = Pattern.compile("^((13[0-9])|(15[^4,\\D])|(18[^4]))\\d{8}$");
        Matcher m = p.matcher(str);
        return m.matches();
    }

    /**
     * Check order: the name must be present, at most 20 characters and letters or digits only. The
     * nickname must be present, at most 20 characters and free of any character from the special
     * set. The phone must be present and exactly 11 characters. For example, the user name
     * "tom_01" fails the letters-and-digits check because of the underscore, so the nickname and
     * phone are never checked.
     */
    private void submitRegistration() {
        String userName = userNameEdit.getText().toString().trim();
        String nickName = nickNameEdit.getText().toString().trim();
        String phone = phoneEdit.getText().toString().trim();

        // Name emptiness is tested before the pattern, because "[0-9A-Za-z]*" would also match an
        // empty string.
        if (TextUtils.isEmpty(userName)) {
            UIUtils.showToast(this, getResources().getString(R.string.input_true_name), 1500);
        } else if (userName.length() > 20) {
            UIUtils.showToast(this, "您的用户名太长了", 1500);
        } else if (!isTrue("[0-9A-Za-z]*", userName)) {
            UIUtils.showToast(this, "用户名只能是字母、数字或两者组合形式", 1500);
        } else if (TextUtils.isEmpty(nickName)) {
            UIUtils.showToast(this, getResources().getString(R.string.input_nick_name), 1500);
        } else if (nickName.length() > 20) {
            UIUtils.showToast(this, "您的昵称太长了", 1500);
        } else if (NickIsTrue("[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]", nickName)) {
            UIUtils.showToast(this, "昵称不能包含特殊字符", 1500);
        } else if (TextUtils.isEmpty(phone)) {
            UIUtils.showToast(this, getResources().getString(R.string.input_phone), 1500);
        } else if (phone.length() != 11) {
            UIUtils.showToast(this, getResources().getString(R.string.input_true_phone), 1500);
        } else {
            UIUtils.showLoadingDialog(this, "", "正在发送...", false);
            new KeyboardHelper(this).hiddenKeyboard(userNameEdit);
            new KeyboardHelper(this).hiddenKeyboard(nickNameEdit);
            new KeyboardHelper(this).hiddenKeyboard(phoneEdit);

            sendRegister(userName, nickName, phone);
        }
    }

    /**
     * Whole-string match: returns true only if all of param fits regEx. For example, "ab12"
     * against "[0-9A-Za-z]*" is true and "ab 12" is false.
     */
    public static boolean isTrue(String regEx, String param) {
        boolean su = false;
        Pattern pattern = Pattern.compile(regEx);
        Matcher matcher = pattern.matcher(param);
        su = matcher.matches();
        return su;
    }

    /**
     * Searches for a substring rather than matching the whole string: returns true when regEx
     * matches anywhere in param.
     */
    public static boolean NickIsTrue(String regEx, String param) {
        boolean result = false;
        Pattern pattern = Pattern.compile(regEx);
        Matcher matcher = pattern.matcher(param);
        result = matcher.find();
        return result;
    }

    public void sendRegister(String userName, String nickName, String phone) {
        PublicBasicHttpHelper basicOSHttpHelper = PublicBasicHttpHelper.getHelper();
        RequestParams params = new RequestParams();

        // The true-name field is always sent empty, and regtype is fixed to "app".
        params.addBodyParameter("truename", "");//真名
        params.addBodyParameter("username", userName);//用户名
        params.addBodyParameter("nickname", nickName);
        params.addBodyParameter("phone", phone);
        params.addBodyParameter("regtype", "app");
        basicOSHttpHelper.requestPostHandler("AppRegisterTwo", "http://www.service.example/api/PublicApi/AppRegisterTwo", params, new RegisterCallback(this));
    }

    private void initHandler() {
        mHandler = new RegisterHandler(this);
    }

    @Override
    protected void onDestroy() {
        UIUtils.closeLoadingDianlog();
        HttpRequestSingleton.getInstance().stopAllHttpHandler();
        super.onDestroy();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_main:
                onBackPressed();
                break;
            case R.id.freeUse:
                submitRegistration();
                break;
            default:
                break;
        }
    }
}
