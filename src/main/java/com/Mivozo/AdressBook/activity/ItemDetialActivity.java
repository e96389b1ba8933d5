/*
 * Shows one address-book contact that arrives complete in the "userInfo" intent extra, so nothing
 * is fetched here. onCreate fills the name, job, department, phone, email and work-phone text
 * views and loads the avatar with the application's shared ImageLoader. It then wires small
 * listener classes from this package to its views: the avatar opens a large photo, the large photo
 * hides itself, the back arrow closes the screen, and the message button texts the shown number.
 * Those listeners read the package-private fields telTextView, bigUserImageView, userInfo and
 * imageLoader when clicked.
 */
package com.Mivozo.AdressBook.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.Login.MyApplication;
import com.Roundedimageview.CircleImageView;
import com.jg.weixue.R;
import com.jg.weixue.model.UserInfo;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 通讯录联系人详情
 * 
 * @ClassName: ItemDetialActivity
 * 
 */
public class ItemDetialActivity extends Activity {
	private CircleImageView userAvatarView;// 前台用户头像
	private TextView nameTextView;// 前台用户姓名
	private TextView departmentTextView;// 前台用户部门
	private TextView localTextView;// 前台用户职责
	private ImageView telButton;// 前台拨打电话按钮
	private ImageView messageButton;// 前台短信按钮
	private ImageView backButton;// 前台返回按钮
	/**
	 * Package-private because ItemSmsClickListener takes the number to text from this view rather
	 * than from userInfo.
	 */
	TextView telTextView;// 前台用户电话
	/**
	 * Large avatar overlay. ItemPhotoClickListener fills and shows it, and HideItemPhotoListener
	 * hides it again.
	 */
	ImageView bigUserImageView;// 前台用户头像大图
	/**
	 * Shared with ItemPhotoClickListener, which reads the large avatar URL from here.
	 */
	UserInfo userInfo;// 通讯录人员信息
	/**
	 * Also used by ItemPhotoClickListener to load the large avatar.
	 */
	ImageLoader imageLoader;// 异步加载实例
	private TextView personEmailView;// 前台用户邮箱
	private TextView perJobView;// 前台用户职位
	private TextView perDepView;// 前台用户所属部门
	private TextView emailTextView;// 后台用户邮箱
	private TextView workphoneTextView;// 后台用户工作电话
	private TextView perPhoneView;// 前台用户电话
	private TextView perWorkphoneView;// 前台用户工作电话

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_address_book_detail);
		View view = findViewById(R.id.progress_loading_layout);
		// The layout's loading overlay is hidden at once, because the contact comes ready in the
		// intent.
		view.setVisibility(View.GONE);
		imageLoader = MyApplication.getInstance().getImageLoader();
		// A missing extra yields null, which is handled just below.
		userInfo = (UserInfo) getIntent().getSerializableExtra("userInfo");

		if (userInfo == null) {
			Toast.makeText(this, "无该通讯录人员信息", Toast.LENGTH_LONG).show();
			// The return is required: onBackPressed only starts closing the screen, and the
			// lookups below would otherwise dereference a null userInfo.
			onBackPressed();
			return;
		}
		// 根据id获得view
		perJobView = (TextView) findViewById(R.id.perJob);
		// The labels for job, department, phone, email and work phone are forced to black text.
		perJobView.setTextColor(Color.parseColor("#000000"));
		perDepView = (TextView) findViewById(R.id.perDep);
		perDepView.setTextColor(Color.parseColor("#000000"));
		perPhoneView = (TextView) findViewById(R.id.perPhone);
		perPhoneView.setTextColor(Color.parseColor("#000000"));
		personEmailView = (TextView) findViewById(R.id.person_email);
		personEmailView.setTextColor(Color.parseColor("#000000"));
		perWorkphoneView = (TextView) findViewById(R.id.perWorkphone);
		perWorkphoneView.setTextColor(Color.parseColor("#000000"));
		bigUserImageView = (ImageView) findViewById(R.id.big_user_url_imageview);
		backButton = (ImageView) findViewById(R.id.activity_back);

		// 其他的获得
		telButton = (ImageView) findViewById(R.id.imb_tel);
		messageButton = (ImageView) findViewById(R.id.imb_mess);
		// 职位
		localTextView = (TextView) findViewById(R.id.tv_local);
		String jobname = userInfo.getJobName();
		localTextView.setText(jobname);
		// 所属部门
		departmentTextView = (TextView) findViewById(R.id.tv_department);
		String deparment = userInfo.getDepartmentName();
		departmentTextView.setText(deparment);
		// 手机号
		telTextView = (TextView) findViewById(R.id.tv_tel);
		String phone = userInfo.getPhone();
		telTextView.setText(phone);
		// 姓名
		nameTextView = (TextView) findViewById(R.id.tv_name);
		String userName = userInfo.getTrueName();
		nameTextView.setText(userName);
		// 邮箱
		emailTextView = (TextView) findViewById(R.id.email);
		String email = userInfo.getEmail();
		emailTextView.setText(email);
		// 工作电话
		workphoneTextView = (TextView) findViewById(R.id.workphone);
		String workphone = userInfo.getWorkPhone();
		workphoneTextView.setText(workphone);

		userAvatarView = (CircleImageView) findViewById(R.id.iv_uesr);
		// 头像地址为空时使用本地图片资源
		String userUrl = userInfo.getDefaultUserUrl();
		if (TextUtils.isEmpty(userUrl)) {
			userUrl = "drawable://2130837677";
		}
		imageLoader.displayImage(userUrl, userAvatarView);
		// Each listener keeps this activity and reads its fields at click time, so it acts on the
		// values set above.
		userAvatarView.setOnClickListener(new ItemPhotoClickListener(this));
		bigUserImageView.setOnClickListener(new HideItemPhotoListener(this));
		backButton.setOnClickListener(new ItemBackClickListener(this));
		bindButtonListeners();
	}

	/**
	 * Binds the call and message buttons. Both listeners get this activity and read its fields
	 * only when clicked.
	 */
	private void bindButtonListeners() {

		telButton.setOnClickListener(new ItemTelClickListener(this));
		messageButton.setOnClickListener(new ItemSmsClickListener(this));
	}

}
