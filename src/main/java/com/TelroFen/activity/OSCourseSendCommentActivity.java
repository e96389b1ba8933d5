/*
 * Screen for writing a question with a title, a body and up to two images from the camera or the
 * gallery. onCreate sets up the handler, then the views, then the listeners; the popup's camera
 * and gallery entries launch other activities, and onActivityResult adds or removes image paths.
 * The static imagePaths list always ends with an empty-string entry, and new paths are put in
 * front of it. Pressing finish checks the body, fills a ShareContent, and starts a background
 * PictureCompressTask with the last index of imagePaths. sendShare and sendComment post the text
 * and a JSON list of pictures to two endpoints with different callbacks.
 */
package com.TelroFen.activity;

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
import com.AlroRio.GetUserInfoForNew;
import com.Utils.ImageUtils;
import com.Utils.KeyboardHelper;
import com.Utils.UIUtils;
import com.WebAPI.PrivateBasicHttpHelper;
import com.WebAPI.PublicBasicHttpHelper;
import com.XUtils.http.RequestParams;
import com.Mivozo.utils.StringUtil;
import com.Mivozo.widget.NoScrollGridView;
import com.google.gson.Gson;
import com.jg.weixue.R;
import com.jg.weixue.model.ShareContent;
import com.jg.weixue.model.UpLoadPicture;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 
 * @decription 发表讨论界面
 */
public class OSCourseSendCommentActivity extends Activity implements View.OnClickListener {

	private TextView topTitleText;
	Button finishButton;
	private Button cancelButton;
	EditText titleEdit;
	TextView titleRemainText;
	EditText contentEdit;
	TextView contentRemainText;
	private NoScrollGridView imageGridView;
	ShareImgGvAdapter imageAdapter;
	/**
	 * Static, and shared with the adapter and the listeners. initViews starts it with one empty
	 * entry that collectPhotoModels skips; real paths are inserted in front of it.
	 */
	static List<String> imagePaths;
	/**
	 * The most images allowed. With the empty entry, a full list has maxImageCount + 1 = 3
	 * elements.
	 */
	private static int maxImageCount = 2;
	/**
	 * Set by launchCamera before the camera starts, and read when request 1 returns.
	 */
	private String cameraImagePath = "";
	
	String productId = null;

	// 返回photo实体类
	ArrayList<PhotoModel> photoModels;

	/**
	 * How many photos the gallery selector may return. It is recomputed from imagePaths each time
	 * the gallery entry is tapped.
	 */
	private int photoSelectCount = 2;
	private PopupWindow popupWindow = null;
	private LinearLayout popupLayout;
	private View rootView;
	ShareContent shareContent;
	ArrayList<UpLoadPicture> uploadPictures;
	/**
	 * Set to true by uploadImages. While it is true, another press of finish only shows a reminder
	 * toast.
	 */
	boolean uploading = false;
	Handler mHandler;
	protected String status;
	private String creator;
	String tag = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		rootView = getLayoutInflater().inflate(R.layout.activity_share_comment, null);
		setContentView(rootView);
		initHandler();
		initViews();
		initListeners();
	}

	private void initViews() {

		// 接收传入的产品id等信息
		Intent intent = getIntent();
		productId = intent.getStringExtra("productId");
		tag = intent.getStringExtra("Tag");
		creator = intent.getStringExtra("Creator");

		topTitleText = (TextView) findViewById(R.id.activity_share_comment_top_title);
		topTitleText.setText("我要提问");

		titleEdit = (EditText) findViewById(R.id.activity_share_comment_comment_title);
		contentEdit = (EditText) findViewById(R.id.activity_share_comment_comment_content);
		cancelButton = (Button) findViewById(R.id.activity_share_comment_top_cancel);
		finishButton = (Button) findViewById(R.id.activity_share_comment_top_finish);
		titleRemainText = (TextView) findViewById(R.id.share_title_remain_num);
		contentRemainText = (TextView) findViewById(R.id.share_content_remain_num);

		imageGridView = (NoScrollGridView) findViewById(R.id.fragment_shared_img_gridview);

		imagePaths = new ArrayList<String>();

		imagePaths.add("");
		imageAdapter = new ShareImgGvAdapter(imagePaths, this, 200);
		imageGridView.setAdapter(imageAdapter);

		cancelButton.setOnClickListener(this);
		finishButton.setOnClickListener(this);

		popupWindow = new PopupWindow(this);
		View view = getLayoutInflater().inflate(R.layout.item_popupwindow, null);
		popupLayout = (LinearLayout) view.findViewById(R.id.ll_popup);

		popupWindow.setWidth(LayoutParams.MATCH_PARENT);
		popupWindow.setHeight(LayoutParams.WRAP_CONTENT);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setContentView(view);

		RelativeLayout parent = (RelativeLayout) view.findViewById(R.id.parent);
		TextView bt1 = (TextView) view.findViewById(R.id.item_popupwindows_camera);
		TextView bt2 = (TextView) view.findViewById(R.id.item_popupwindows_photo);
		TextView bt3 = (TextView) view.findViewById(R.id.item_popupwindows_cancel);
		parent.setOnClickListener(this);
		bt1.setOnClickListener(this);
		bt2.setOnClickListener(this);
		bt3.setOnClickListener(this);
	}

	private void initListeners() {
		imageGridView.setOnItemClickListener(new PhotoItemClickListener(this));
		titleEdit.addTextChangedListener(new CommentTitleCounterWatcher(this));
		contentEdit.addTextChangedListener(new CommentContentCounterWatcher(this));
	}

	/**
	 * Rebuilds photoModels from the non-empty entries of imagePaths, in list order.
	 */
	final void collectPhotoModels() {
		if (!photoModels.isEmpty())
			photoModels.clear();
		for (int i = 0; i < imagePaths.size(); i++) {
			String path = imagePaths.get(i);
			if (!TextUtils.isEmpty(path))
				photoModels.add(new PhotoModel(path));
		}
	}

	final void showPopupWindow() {
		KeyboardHelper keyHelper = new KeyboardHelper(this);
		keyHelper.hiddenKeyboard(contentEdit);
		popupLayout.startAnimation(AnimationUtils.loadAnimation(this, R.anim.activity_translate_in));
		popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 0:
				photoModels = (ArrayList<PhotoModel>) data.getExtras().getSerializable("photos");
				// Photos are inserted at the front in reverse, which keeps their selection order.
				// [A, B] gives [B, ""] and then [A, B, ""].
				for (int i = photoModels.size() - 1; i >= 0; i--) {
					addImagePath(photoModels.get(i).getOriginalPath());
				}
				imageAdapter.notifyDataSetChanged();
				break;
			case 1:
				// The camera returns one file at the path saved in launchCamera, and the gallery
				// is then told about that file.
				photoModels = new ArrayList<PhotoModel>();
				addImagePath(cameraImagePath);
				imageAdapter.notifyDataSetChanged();
				ImageUtils.flushPhotoAlbum(OSCourseSendCommentActivity.this, cameraImagePath);
				break;
			// Request 3 carries the index of an image to remove, defaulting to 0. Both branches
			// leave the adapter marked not full.
			case 3:
				int index = data.getIntExtra("index", 0);
				imagePaths.remove(index);
				if (imagePaths.size() == maxImageCount) {
					if (imageAdapter.isFull()) {
						imageAdapter.setFull(false);
					}
				} else {
					imageAdapter.setFull(false);
				}
				imageAdapter.notifyDataSetChanged();
				break;
			default:
				break;
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Inserting at index 0 keeps the empty entry last. The adapter is marked full when the list
	 * reaches three elements, meaning two images plus the empty entry.
	 */
	private void addImagePath(String filePath) {
		imagePaths.add(0, filePath);
		if (imagePaths.size() == (maxImageCount + 1)) {
			imageAdapter.setFull(true);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_share_comment_top_cancel:
			// 取消
			finish();
			break;
		case R.id.activity_share_comment_top_finish:
			// 完成
			String title = titleEdit.getText().toString().trim();
			String content = contentEdit.getText().toString().trim();
			
			// Only the trimmed body is required; the title may be empty.
			if (StringUtil.isEmpty(content)) {
				UIUtils.showToast(this, getResources().getString(R.string.share_comment_is_null), 500);
				return;
			}

			KeyboardHelper keyboardHelper = new KeyboardHelper(this);
			keyboardHelper.hiddenKeyboard(contentEdit);

			// The finish text turns grey before the uploading check, so it also turns grey on a
			// repeated press.
			finishButton.setTextColor(Color.parseColor("#DDDDDD"));

			if (uploading) {
				UIUtils.showToast(this, getResources().getString(R.string.share_loading_remind), 500);
				return;
			}

			shareContent = new ShareContent();

			shareContent.setSharetitle(title);
			shareContent.setSharecontent(content);
			shareContent.setProductid(productId);

			UIUtils.showLoadingDialog(this, "", "提交中...", false);

			// Pictures start as null, and the customer id comes from the logged-in user before the
			// upload begins.
			shareContent.setPictures(null);

			String customerId = GetUserInfoForNew.getUserId();
			shareContent.setCustomerid(customerId);

			uploadImages();

			break;
		case R.id.parent:
			popupWindow.dismiss();
			popupLayout.clearAnimation();
			break;
		case R.id.item_popupwindows_camera:
			launchCamera(); // 拍照
			popupWindow.dismiss();
			popupLayout.clearAnimation();
			break;
		case R.id.item_popupwindows_photo:
			// The selection limit is the number of free slots: one element (only the empty entry)
			// allows 2, two elements allow 1, and three allow 0. Any other case keeps the previous
			// value.
			if (imagePaths.size() == 1) {
				photoSelectCount = maxImageCount;
			} else if (imagePaths.size() == 2) {
				if (imagePaths.contains("")) {
					photoSelectCount = maxImageCount - 1;
				}
			} else if (imagePaths.size() == 3 && imagePaths.contains("")) {
				photoSelectCount = maxImageCount - 2;
			}

			// The selector is launched with request code 0, and its result is handled in
			// onActivityResult.
			CommonUtils.launchActivityForResult(this, PhotoSelectorActivity.class, 0, photoSelectCount);
			popupWindow.dismiss();
			popupLayout.clearAnimation();
			break;
		case R.id.item_popupwindows_cancel:
			// 取消
			popupWindow.dismiss();
			popupLayout.clearAnimation();
			break;
		}
	}

	private void launchCamera() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		try {
			// The temp file is created under BookTown/userMsg/img, and the camera is told to write
			// there. Any failure shows a toast and does not start the camera.
			File file = ImageUtils.getTempImagePathFile("BookTown/userMsg/img");
			cameraImagePath = file.getAbsolutePath();
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
			startActivityForResult(intent, 1);
		} catch (Exception e) {
			e.printStackTrace();
			UIUtils.showToast(this, "无法打开相机", 500);
		}
	}

	/**
	 * Posts the title, product id, user id and body through the private helper. The picture list
	 * is serialized to JSON by Gson, and CommentSendCallback handles the reply.
	 */
	final void sendShare(String productId, String shareTitle, String shareContent, List<UpLoadPicture> uploadPictures, String userId) {

		PrivateBasicHttpHelper helper = PrivateBasicHttpHelper.getHelper(this);

		RequestParams params = new RequestParams();
		params.addBodyParameter("sharetitle", shareTitle);
		params.addBodyParameter("productid", productId);
		params.addBodyParameter("userid", userId);
		params.addBodyParameter("sharecontent", shareContent);

		Gson picGson = new Gson();
		String picJson = picGson.toJson(uploadPictures);
		params.addBodyParameter("pictures", picJson);

		helper.requestPost("http://api.example/api/PrivateApi/AppAddProductShare", params, new CommentSendCallback(this));
	}

	/**
	 * Posts a top-level reply (fatherId "0") through the public helper. It uses the given id as
	 * mainId, adds the creator from the intent as touserid, and passes CommentSendRetryCallback.
	 */
	final void sendComment(String enterpriseId, String commentContent,
			List<UpLoadPicture> uploadPictures, String cuserId) {

		PublicBasicHttpHelper helper = PublicBasicHttpHelper.getHelper();

		RequestParams params = new RequestParams();
		params.addBodyParameter("fatherId", "0");
		params.addBodyParameter("mainId", enterpriseId);
		params.addBodyParameter("userid", cuserId);
		params.addBodyParameter("Content", commentContent);

		Gson picGson = new Gson();
		String picJson = picGson.toJson(uploadPictures);
		params.addBodyParameter("pictures", picJson);

		params.addBodyParameter("touserid", creator);
		helper.requestPost("http://api.example/api/PublicApi/AppAddWRReview", params, new CommentSendRetryCallback(this));
	}

	private void uploadImages() {
		uploading = true;
		uploadPictures = new ArrayList<UpLoadPicture>();
		// The task starts with the last index of imagePaths, which is the position of the empty
		// entry.
		int i = imagePaths.size() - 1;

		new Thread(new PictureCompressTask(this, i)).start();
	}

	private void initHandler() {
		mHandler = new CourseCommentHandler(this);
	}

	@Override
	protected void onDestroy() {
		UIUtils.closeLoadingDianlog();
		mHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

}
