/*
 * Screen for writing and posting a share: a title, required body text, and up to three images
 * taken with the camera or picked from the album through a bottom popup. Image paths are held in
 * the static imagePaths list, which starts with one empty entry, and new paths are inserted ahead
 * of it. The adapter is marked full once three paths sit in front of that entry. Camera, album and
 * preview results come back to onActivityResult under request codes 1, 0 and 3. Pressing finish
 * builds a ShareContent and hands it to a ShareContentUploadTask on a new thread, while
 * ShareCommentHandler receives posts on mHandler.
 */
package com.TelroFen.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.CytaRa.activity.PhotoSelectorActivity;
import com.CytaRa.model.PhotoModel;
import com.CytaRa.util.CommonUtils;
import com.Login.adapter.ShareImgGvAdapter;
import com.DrariTia.HttpRequestSingleton;
import com.AlroRio.GetUserInfoForNew;
import com.Utils.ImageUtils;
import com.Utils.KeyboardHelper;
import com.Utils.UIUtils;
import com.Mivozo.service.ShelfCityService;
import com.Mivozo.utils.StringUtil;
import com.Mivozo.widget.NoScrollGridView;
import com.jg.weixue.R;
import com.jg.weixue.model.ShareContent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 发表分享
 */
@SuppressLint("HandlerLeak")
@TargetApi(12)
public class OSShareCommentActivity extends Activity implements
		View.OnClickListener {

	@SuppressWarnings("deprecation")
	private LinearLayout popupLayout;
	private PopupWindow popupWindow = null;

	/**
	 * Absolute path of the file the camera was told to write to. It is set in openCamera and read
	 * when request code 1 returns.
	 */
	private String cameraImagePath = "";
	protected String status;

	private TextView topTitle;
	EditText contentEdit, titleEdit;
	private Button cancelButton;
	Button finishButton;
	/**
	 * At capacity imagePaths holds this many paths plus the empty entry, so its size is then
	 * maxImages + 1.
	 */
	private static int maxImages = 3;

	private NoScrollGridView imageGrid;
	private String productId = null;
	ShelfCityService service;
	/**
	 * How many photos the album picker may return. onClick recomputes it from the slots that
	 * remain.
	 */
	private int selectLimit = maxImages;
	
	TextView titleRemainNum, contentRemainNum;

	ShareImgGvAdapter imageAdapter;
	/**
	 * Static. initViews replaces it with a new one-entry list each time the screen is created,
	 * which drops earlier picks.
	 */
	static List<String> imagePaths;
	/**
	 * This stays null until onActivityResult handles an album or camera result, so
	 * collectImagePaths needs one of those to have run first.
	 */
	ArrayList<PhotoModel> photoModels;
	private View rootView;
	
	Handler mHandler;
	
	/**
	 * Set in submitShare. While it is true, later finish taps only show a reminder toast.
	 */
	boolean isSubmitting = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		rootView = getLayoutInflater().inflate(
				R.layout.activity_share_comment, null);
		setContentView(rootView);
		
		initHandler();
		initViews();
		bindListeners();
	}

	@SuppressWarnings("deprecation")
	private void initViews() {
		// The intent must carry productId, since equals is called on it directly. The ids "-1" and
		// "0" use the share extra as the title, and any other id gets a fixed title.
		productId = this.getIntent().getStringExtra("productId");
		String share = this.getIntent().getStringExtra("share");
		topTitle = (TextView) this
				.findViewById(R.id.activity_share_comment_top_title);
		if (productId.equals(String.valueOf(-1))) {
			topTitle.setText(share);
		} else if (productId.equals(String.valueOf(0))) {
			topTitle.setText(share);
		} else {
			topTitle.setText("分享");
		}
		titleEdit = (EditText) findViewById(R.id.activity_share_comment_comment_title);
		contentEdit = (EditText) findViewById(R.id.activity_share_comment_comment_content);
		cancelButton = (Button) findViewById(R.id.activity_share_comment_top_cancel);
		finishButton = (Button) findViewById(R.id.activity_share_comment_top_finish);
		titleRemainNum = (TextView) findViewById(R.id.share_title_remain_num);
		contentRemainNum = (TextView) findViewById(R.id.share_content_remain_num);
		imageGrid = (NoScrollGridView) this
				.findViewById(R.id.fragment_shared_img_gridview);
		// The list starts with a single empty entry, and addImagePath inserts each new path at
		// index 0, ahead of it.
		imagePaths = new ArrayList<>();
		imagePaths.add("");
		imageAdapter = new ShareImgGvAdapter(imagePaths, OSShareCommentActivity.this,
				200);
		imageGrid.setAdapter(imageAdapter);

		cancelButton.setOnClickListener(this);
		finishButton.setOnClickListener(this);
		// 获取popupwindow的布局。
		popupWindow = new PopupWindow(this); 
		View view = getLayoutInflater().inflate(R.layout.item_popupwindow, null);
		popupLayout = (LinearLayout) view.findViewById(R.id.ll_popup);
		popupWindow.setWidth(LayoutParams.MATCH_PARENT);//设置弹出窗体宽
		popupWindow.setHeight(LayoutParams.WRAP_CONTENT);//设置弹出窗体高
		// With a background drawable, focus and outside touch all enabled, a tap outside the popup
		// dismisses it.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setContentView(view);
		RelativeLayout parent = (RelativeLayout) view.findViewById(R.id.parent);
		TextView camera = (TextView) view
				.findViewById(R.id.item_popupwindows_camera);
		TextView photo = (TextView) view
				.findViewById(R.id.item_popupwindows_photo);
		TextView cancel = (TextView) view
				.findViewById(R.id.item_popupwindows_cancel);
		parent.setOnClickListener(this);// 关闭popupwindow
		camera.setOnClickListener(this);
		photo.setOnClickListener(this);
		cancel.setOnClickListener(this);
	}

	private void bindListeners() {
		imageGrid.setOnItemClickListener(new CommentPhotoClickListener(this));
		
		titleEdit.addTextChangedListener(new CommentCountTextWatcher(this));
		
		contentEdit.addTextChangedListener(new CommentRemainTextWatcher(this));
	}
	
	/**
	 * 获取photoModels
	 */
	final void collectImagePaths() {
		// Rebuilds photoModels from imagePaths and skips empty entries, so [a, b, ""] yields
		// models for a and b only.
		if (!photoModels.isEmpty()) {
			photoModels.clear();
		}
		for (int i = 0; i < imagePaths.size(); i++) {
			String path = imagePaths.get(i);
			if (TextUtils.isEmpty(path)) continue;
			photoModels.add(new PhotoModel(path));
		}
	}

	@SuppressWarnings("deprecation")
	final void showPopup() {
		new KeyboardHelper(this).hiddenKeyboard(contentEdit);
		//动画
		popupLayout.startAnimation(AnimationUtils.loadAnimation(this, R.anim.activity_translate_in));
		popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);// 设置popupwindow显示位置
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 0:// 相册
				photoModels = (ArrayList<PhotoModel>) data.getExtras()
						.getSerializable("photos");
				// Walking backwards while each insert goes to the front keeps the selection order.
				// Picks [a, b] insert b, then a, giving [a, b, ""].
				for (int i = photoModels.size() - 1; i >= 0; i--) {
					addImagePath(photoModels.get(i).getOriginalPath());
				}
				imageAdapter.notifyDataSetChanged();
				break;
			case 1:// 相机
				photoModels = new ArrayList<PhotoModel>();
				// The camera wrote only to cameraImagePath, so that single path is added and then
				// passed to ImageUtils.flushPhotoAlbum.
				addImagePath(cameraImagePath);
				imageAdapter.notifyDataSetChanged();
				ImageUtils.flushPhotoAlbum(this, cameraImagePath);
				break;
			case 3:// 预览
				int pos = data.getIntExtra("index", 0);
				// The index comes from the result extra and defaults to 0. If the list is back to
				// maxImages entries while the adapter is marked full, the mark is cleared.
				imagePaths.remove(pos);
				if (imagePaths.size() == maxImages && imageAdapter.isFull()) {
					imageAdapter.setFull(false);
				}

				imageAdapter.notifyDataSetChanged();
				break;
			}
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	private void addImagePath(String path) {
		imagePaths.add(0, path);
		// This becomes true at maxImages + 1 entries, for example three paths plus the empty
		// entry.
		if (imagePaths.size() == maxImages + 1) {
			imageAdapter.setFull(true);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_share_comment_top_cancel:
			onBackPressed();
			break;

		case R.id.activity_share_comment_top_finish:
			String titleStr = this.titleEdit.getText().toString().trim();
			String contentStr = this.contentEdit.getText().toString().trim();
			// Only the body is required, and an empty title is accepted.
			if (StringUtil.isEmpty(contentStr)) {
				UIUtils.showToast(this, getResources()
						.getString(R.string.share_comment_is_null),
						500);
				return;
			}
			
			new KeyboardHelper(this).hiddenKeyboard(contentEdit);

			// The button turns grey before the isSubmitting check, so repeated taps during an
			// upload keep it grey and only show the reminder.
			finishButton.setTextColor(Color.parseColor("#DDDDDD"));
			
			if (isSubmitting) {
				UIUtils.showToast(this, getResources()
						.getString(R.string.share_loading_remind),
						500);
				return;
			}

			ShareContent shareContent = new ShareContent();
			shareContent.setSharetitle(titleStr);
			shareContent.setSharecontent(contentStr);
			shareContent.setProductid(productId);
			UIUtils.showLoadingDialog(this, null, "提交中...", true);

			shareContent.setPictures(null);
			shareContent.setCustomerid(GetUserInfoForNew.getUserId());
			shareContent.setSid(GetUserInfoForNew.getSId());
			submitShare(shareContent);

			break;
		case R.id.parent:
			popupWindow.dismiss();
			popupLayout.clearAnimation();
			break;
		case R.id.item_popupwindows_camera:
			openCamera();
			popupWindow.dismiss();
			popupLayout.clearAnimation();
			break;
		case R.id.item_popupwindows_photo:
			// 从相册中选择
			if (imagePaths.size() == 1) {
				selectLimit = maxImages;
			} else if (imagePaths.size() == 2){
				if (imagePaths.contains("")) {
					selectLimit = maxImages - 1;
				}
			} else if (imagePaths.size() == 3) {
				if (imagePaths.contains("")) {
					selectLimit = maxImages - 2;
				}
			}
			CommonUtils.launchActivityForResult(this,
					PhotoSelectorActivity.class, 0, selectLimit);
			popupWindow.dismiss();
			popupLayout.clearAnimation();
			break;
		case R.id.item_popupwindows_cancel:
			popupWindow.dismiss();
			popupLayout.clearAnimation();
			break;
		default:
			break;
		}
	}

	@SuppressWarnings("deprecation")
	private void openCamera() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		try {
			// ImageUtils supplies the temporary file for this folder. A failure here or when
			// launching the camera ends in a toast rather than an uncaught exception.
			String appPath = "BookTown/userMsg/img";
			File file = ImageUtils.getTempImagePathFile(appPath);
			cameraImagePath = file.getAbsolutePath();
			Uri imageUri = Uri.fromFile(file);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
			startActivityForResult(intent, 1);
		} catch (Exception e) {
			e.printStackTrace();
			UIUtils.showToast(this, "无法打开相机", 500);
		}
	}
	
	private void submitShare(ShareContent shareContent) {
		// The flag is set before the thread starts, so a second finish tap during the upload is
		// refused.
		isSubmitting = true;
		new Thread(new ShareContentUploadTask(this, shareContent)).start();
	}
	
	private void initHandler() {
		mHandler = new ShareCommentHandler(this);
	}
	
	@Override
	protected void onDestroy() {
		UIUtils.closeLoadingDianlog();
		HttpRequestSingleton.getInstance().stopAllHttpHandler();
		// Pending messages are dropped so ShareCommentHandler does not act on this destroyed
		// activity. HTTP work still in flight is stopped on the line before.
		mHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
	
	@Override
	public void onBackPressed() {
		new KeyboardHelper(OSShareCommentActivity.this).hiddenKeyboard(contentEdit);
		super.onBackPressed();
	}
}
