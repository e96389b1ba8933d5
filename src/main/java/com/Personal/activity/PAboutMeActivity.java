/*
 * About screen of the personal center: it shows the app version and routes taps on the back icon,
 * phone icon and net text to onClick, while the link text gets its own OpenSiteClickListener.
 * onClick closes the screen for the back icon and places a phone call for the phone icon through
 * an ACTION_CALL intent.
 */
package com.Personal.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.Login.MyApplication;
import com.Mivozo.activity.BaseActivity;
import com.jg.weixue.R;

/**
 * 个人中心关于我们界面
 */
public class PAboutMeActivity extends BaseActivity implements View.OnClickListener {
    Intent intent = null;
    private ImageView backImage;
    private ImageView phoneImage;
    private TextView netText;
    private TextView linkText;
    private TextView versionText;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acitivity_about_me);
        initViews();
    }

    //初始化界面
    private void initViews() {
        backImage = (ImageView) findViewById(R.id.back);
        phoneImage = (ImageView) findViewById(R.id.phonenumber);
        netText = (TextView) findViewById(R.id.net);
        backImage.setOnClickListener(this);
        phoneImage.setOnClickListener(this);
        netText.setOnClickListener(this);
        versionText = (TextView) findViewById(R.id.about_me_vesion_txt);

        try {

            // Any exception while reading the version code is printed and the version text keeps
            // its layout value; a version code of 12, for example, shows V12.
            versionText.setText("V" + MyApplication.getInstance().getVersionCode(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

        linkText = (TextView) findViewById(R.id.text_link);
        linkText.setOnClickListener(new OpenSiteClickListener(this));

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.back:// 退出
                finish();
                break;

            case R.id.phonenumber:
                Intent intent = new Intent();
                // ACTION_CALL starts the call directly instead of opening the dialer, which on
                // Android needs the call-phone permission.
                intent.setAction(Intent.ACTION_CALL);
                Uri data = Uri.parse("tel:" + "4000000000");
                intent.setData(data);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
