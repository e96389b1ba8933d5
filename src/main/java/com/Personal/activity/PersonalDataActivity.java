/*
 * Shows a user profile in one of two modes, chosen by the "Tag" extra. "my" fills the fields from
 * GetUserInfoForNew and wires the nickname edit and save buttons plus the avatar row. "other"
 * hides the private rows and posts the "UserId" extra to AppGetCustomerByWRId, and
 * showCustomerData fills the screen from a DPersonalDataEntity. To change the avatar,
 * showPhotoDialog offers two sources. onActivityResult sends the chosen image to the system crop
 * screen (request code 2), and handleCropResult saves the returned bitmap as a JPEG and starts
 * UploadPictureThread under a loading dialog. onDestroy stops all shared HTTP handlers and clears
 * the handler's messages.
 */
package com.Personal.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.Login.MyApplication;
import com.Personal.entity.DPersonalDataEntity;
import com.Roundedimageview.CircleImageView;
import com.DrariTia.HttpRequestSingleton;
import com.AlroRio.GetUserInfoForNew;
import com.AlroRio.AlroRio;
import com.Utils.ImageUtils;
import com.Utils.UIUtils;
import com.WebAPI.PublicBasicHttpHelper;
import com.XUtils.DbUtils;
import com.XUtils.http.RequestParams;
import com.Mivozo.service.UserInfoService;
import com.jg.weixue.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 个人资料
 * 
 */
public class PersonalDataActivity extends Activity {

	TextView editButton;
	private TextView titleText, headNameText, didiUserNameText,
			trueNameText, phoneText, schoolText, classroomText, majorText;
	private ImageView headPhotoImage;
	private RelativeLayout headLayout, trueNameLayout, phoneLayout,
			majorLayout;
	DbUtils dbUtils;
	private Intent intent = null;
	TextView saveButton;
	CircleImageView headImage;
	EditText nickEdit;
	private String tag;
	private String userId, officeName;
	Context mContext;
	DPersonalDataEntity personalData;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personal_data);
		// Each extra is read only if present; without extras tag stays null, and the final else
		// just disables nickname editing.
		Bundle bunlde = this.getIntent().getExtras();
		if (bunlde != null) {
			if (bunlde.containsKey("Tag")) {
				tag = bunlde.getString("Tag");
			}
			if (bunlde.containsKey("UserId")) {
				userId = bunlde.getString("UserId");
			}

			if (bunlde.containsKey("OfficeName")) {
				officeName = bunlde.getString("OfficeName");
			}
		}
		mContext = this;
		dbUtils = MyApplication.getInstance().getDbUtils();
		userInfoService = new UserInfoService();
		userInfoFactory = new AlroRio();
		titleText = (TextView) this
				.findViewById(R.id.activity_personal_data_title_txt);
		editButton = (TextView) this
				.findViewById(R.id.activity_personal_data_edit_txt);
		saveButton = (TextView) this
				.findViewById(R.id.activity_personal_data_save_txt);
		headLayout = (RelativeLayout) this
				.findViewById(R.id.activity_personal_data_head_layout);
		headImage = (CircleImageView) this
				.findViewById(R.id.activity_personal_data_head_img);
		headPhotoImage = (ImageView) this
				.findViewById(R.id.activity_personal_data_head_photo_img);
		headNameText = (TextView) this
				.findViewById(R.id.activity_personal_data_head_name_txt);

		trueNameLayout = (RelativeLayout) this
				.findViewById(R.id.activity_personal_data_user_true_name_layout);
		phoneLayout = (RelativeLayout) this
				.findViewById(R.id.activity_personal_data_phone_layout);
		majorLayout = (RelativeLayout) this
				.findViewById(R.id.activity_personal_data_major_layout);
		didiUserNameText = (TextView) this
				.findViewById(R.id.activity_personal_data_didi_user_name_edit);
		nickEdit = (EditText) this
				.findViewById(R.id.activity_personal_data_nick_edit);
		trueNameText = (TextView) this
				.findViewById(R.id.activity_personal_data_user_true_name_edit);
		phoneText = (TextView) this
				.findViewById(R.id.activity_personal_data_phone_edit);
		schoolText = (TextView) this
				.findViewById(R.id.activity_personal_data_school_edit);
		classroomText = (TextView) this
				.findViewById(R.id.activity_personal_data_classroom_edit);
		majorText = (TextView) this
				.findViewById(R.id.activity_personal_data_major_edit);

		// The user-name row and its divider are shown only when a password is stored for the
		// current user.
		if (!TextUtils.isEmpty(GetUserInfoForNew.getPwd())) {
			findViewById(R.id.activity_personal_data_didi_user_name_layout)
					.setVisibility(View.VISIBLE);
			findViewById(R.id.activity_personal_data_didi_user_name_line)
					.setVisibility(View.VISIBLE);
		} else {
			findViewById(R.id.activity_personal_data_didi_user_name_layout)
					.setVisibility(View.GONE);
			findViewById(R.id.activity_personal_data_didi_user_name_line)
					.setVisibility(View.GONE);
		}
		if (!TextUtils.isEmpty(tag)) {
			if (tag.equals("my")) {
				didiUserNameText.setText(GetUserInfoForNew.getUserName());
				// The nickname field starts disabled even in "my" mode; editing and saving go
				// through the listeners attached below.
				nickEdit.setEnabled(false);
				String nickName = GetUserInfoForNew.getNickName();
				nickEdit.setText(nickName);
				if (!TextUtils.isEmpty(nickName)) {
					// Puts the cursor after the last character; an empty nickname skips this.
					nickEdit.setSelection(nickName.length());
				}

				// The true-name row and its divider are hidden when no true name is stored.
				if (!TextUtils.isEmpty(GetUserInfoForNew.getTrueName())) {
					trueNameText.setText(GetUserInfoForNew.getTrueName());
				} else {
					findViewById(
							R.id.activity_personal_data_user_true_name_layout_line)
							.setVisibility(View.GONE);
					trueNameLayout.setVisibility(View.GONE);
				}
				phoneText.setText(GetUserInfoForNew.getPhone());
				if (!TextUtils.isEmpty(GetUserInfoForNew.getUserUrl())) {
					ImageLoader.getInstance().displayImage(
							GetUserInfoForNew.getUserUrl(), headImage);
				}

				schoolText.setText(GetUserInfoForNew.getCompanyName());
				classroomText.setText(GetUserInfoForNew.getDepartmentName());
				majorText.setText(GetUserInfoForNew.getJobName());
				editButton.setOnClickListener(new EditNickNameClickListener(
						this));
				saveButton.setOnClickListener(new NickNameSaveClickListener(
						this));
				headLayout.setOnClickListener(new ActivityActionClickListener(
						PersonalDataActivity.this));
			} else if (tag.equals("other")) {
				editButton.setVisibility(View.GONE);
				findViewById(R.id.activity_personal_data_didi_user_name_layout)
						.setVisibility(View.GONE);
				findViewById(R.id.activity_personal_data_didi_user_name_line)
						.setVisibility(View.GONE);
				findViewById(
						R.id.activity_personal_data_user_true_name_layout_line)
						.setVisibility(View.GONE);
				trueNameLayout.setVisibility(View.GONE);
				findViewById(R.id.activity_personal_data_phone_layout_line)
						.setVisibility(View.GONE);
				phoneLayout.setVisibility(View.GONE);
				findViewById(R.id.activity_personal_data_major_layout_line)
						.setVisibility(View.GONE);
				majorLayout.setVisibility(View.GONE);
				headPhotoImage.setVisibility(View.GONE);
				// userId is the "UserId" extra and is null when that extra was absent.
				loadCustomer(userId);
			}
		} else {
			nickEdit.setEnabled(false);
		}
	}

	private void loadCustomer(String userId) {
		PublicBasicHttpHelper mHttpTool = PublicBasicHttpHelper.getHelper();
		RequestParams params = new RequestParams();
		params.addBodyParameter("userid", userId);
		mHttpTool.requestPostHandler("AppGetCustomerByWRId",
				"http://www.course-api.example/api/PublicApi/AppGetCustomerByWRId", params,
				new PersonalDataRequestCallBack(this));
	}

	/**
	 * Fills the title as the nickname plus "的资料", so "abc" gives "abc的资料", and makes the header
	 * row open an avatar preview for this data.
	 */
	void showCustomerData(DPersonalDataEntity data) {
		titleText.setText(data.getNickName() + "的资料");
		headNameText.setText(data.getNickName());
		nickEdit.setEnabled((false));
		nickEdit.setText(data.getNickName());
		schoolText.setText(data.getSchoolName());
		classroomText.setText(data.getJobName());

		if (!TextUtils.isEmpty(data.getUserUrl())) {
			ImageLoader.getInstance().displayImage(data.getUserUrl(),
					headImage);
		}
		headLayout.setOnClickListener(new AvatarPreviewClickListener(this,
				data));
	}

	/**
	 * 判断 inputStr 中是否能找到与正则 match 匹配的内容
	 * 
	 * @return 找到则返回true，反之返回false
	 */
	public static boolean NickIsTrue(String match, String inputStr) {
		Pattern pattern = Pattern.compile(match);
		Matcher matcher = pattern.matcher(inputStr);
		return matcher.find();
	}

	AlroRio userInfoFactory;

	/**
	 * Posts the new nickname with the logged-in user's id; the reply goes to a
	 * PersonalDataTextRequestCallBack holding this activity.
	 */
	final void updateNickName(String nickName) {
		PublicBasicHttpHelper mHttpTool = PublicBasicHttpHelper.getHelper();
		RequestParams params = new RequestParams();
		params.addBodyParameter("nickname", nickName);
		params.addBodyParameter("userid", GetUserInfoForNew.getUserId());
		mHttpTool.requestPostHandler("AppUpdateNickNameById",
				"http://www.course-api.example/api/PublicApi/AppUpdateNickNameById", params,
				new PersonalDataTextRequestCallBack(this));
	}

	Dialog photoDialog;

	String photoPath = "";
	UserInfoService userInfoService;

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		Uri uri = null;
		// Any result other than RESULT_OK skips every case, but super.onActivityResult still runs.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			// Code 0 takes the image Uri from the result data and does nothing if the data or its
			// Uri is missing.
			case 0:
				if (intent != null) {
					if (intent.getData() != null) {
						uri = intent.getData();
						cropImage(uri);
					}
				}
				break;
			case 1:
				// Code 1 reads the image from the file at photoPath, so that field must hold the
				// path before this result arrives.
				uri = Uri.fromFile(new File(photoPath));
				cropImage(uri);
				break;

			// Code 2 is the crop screen that cropImage starts.
			case 2:
				if (intent != null) {
					handleCropResult(intent);
				}
				break;

			default:
				break;
			}
		}
		super.onActivityResult(requestCode, resultCode, intent);
	}

	String draftText = "";
	String draftValue = "";

	/**
	 * 显示选择头像图片的对话框
	 */
	final void showPhotoDialog() {
		View view = LayoutInflater.from(mContext).inflate(
				R.layout.select_pic, null);
		// The dialog fills the window, sits at the bottom and is then set to the full screen width
		// from getScreenWidth.
		photoDialog = new Dialog(mContext, R.style.dialog);
		Window window = photoDialog.getWindow();
		window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.MATCH_PARENT);
		window.setGravity(Gravity.BOTTOM);
		LinearLayout picture = (LinearLayout) view
				.findViewById(R.id.select_pic_pictrue);
		LinearLayout photo = (LinearLayout) view
				.findViewById(R.id.select_pic_photo);
		LinearLayout cancle = (LinearLayout) view
				.findViewById(R.id.select_pic_cancle);
		photoDialog.setContentView(view);
		android.view.WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值

		p.width = PersonalDataActivity.getScreenWidth(mContext); // 宽度设置为屏幕的1.0
		window.setWindowAnimations(R.style.dialogAnim);

		// 设置生效
		window.setAttributes(p);
		photoDialog.show();
		cancle.setOnClickListener(new DismissDialogClickListener2(this));
		picture.setOnClickListener(new PickPictureClickListener(this));
		photo.setOnClickListener(new TakePhotoClickListener(this));
	}

	/**
	 * Casts the context to Activity, so passing any other kind of Context throws
	 * ClassCastException.
	 */
	public static int getScreenWidth(Context context) {
		DisplayMetrics metrics = new DisplayMetrics();
		WindowManager wm = ((Activity) context).getWindowManager();
		wm.getDefaultDisplay().getMetrics(metrics);
		return metrics.widthPixels;
	}

	/**
	 * 处理剪切成功的返回值
	 */
	private void handleCropResult(Intent result) {
		Bundle bundle = result.getExtras();
		if (bundle != null) {
			// The bitmap arrives under "data" because cropImage asks for return-data.
			Bitmap photo = bundle.getParcelable("data");

			File file = ImageUtils
					.getTempImagePathFile("BookTown/userMsg/img");
			try {
				file.createNewFile();
				FileOutputStream fos = new FileOutputStream(file);
				// Written as JPEG at quality 100 and recycled before the stream is flushed and
				// closed.
				photo.compress(Bitmap.CompressFormat.JPEG, 100, fos);
				photo.recycle();
				fos.flush();
				fos.close();
			} catch (IOException e) {
				// On an IOException a toast is shown and nothing is uploaded.
				e.printStackTrace();
				Toast.makeText(mContext, "头像保存失败", Toast.LENGTH_SHORT).show();
				return;
			}
			// photoPath now points at the saved crop, replacing any earlier source path.
			photoPath = file.getAbsolutePath();
			uploadPhoto(file.getAbsolutePath());
		}
	}

	String tempPath;

	private void uploadPhoto(String path) {
		UIUtils.showLoadingDialog(mContext, "", "修改中...", false);
		// The thread gets this activity; the path argument isn't passed to it.
		Thread thread = new UploadPictureThread(this);
		thread.start();

	}

	Handler handler = new PersonalDataHandler(this);

	/**
	 * 跳转到系统裁剪界面
	 */
	private void cropImage(Uri uri) {

		// Requests a 1:1 crop scaled to 320×320 with the bitmap returned in the result extras,
		// under request code 2.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 320);
		intent.putExtra("outputY", 320);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, 2);
	}

	/**
	 * Returns the text after the last "/", so "/a/b/c.jpg" gives "c.jpg"; a path with no slash
	 * gives null.
	 */
	public String getFileName(String pathandname) {
		int start = pathandname.lastIndexOf("/");
		String fileName = null;
		if (start != -1) {
			fileName = pathandname.substring(start + 1);
		}
		return fileName;
	}

	/**
	 * 返回
	 */
	public void BackImgOnClick(View view) {
		onBackPressed();
	}

	@Override
	protected void onDestroy() {
		// Stops all shared HTTP handlers and drops pending handler messages before the activity
		// ends.
		HttpRequestSingleton.getInstance().stopAllHttpHandler();
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
}
