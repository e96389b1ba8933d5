/*
 * A full-screen pager that previews a list of PhotoModel images, with a row of position dots
 * beneath. onCreate reads display options from the intent extras and wires the buttons. The photos
 * field stays null until a subclass assigns it and calls updatePercent and bindData; the pager
 * adapter, the dots and the counter all read that list. Page changes update current, the "n/total"
 * counter and the selected dot. Confirming a delete removes the current photo and returns the
 * remaining list as the result. isUp records whether the top bar and dots are hidden, and newly
 * created pages respect it.
 */
package com.CytaRa.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.CytaRa.model.PhotoModel;
import com.CytaRa.view.PhotoPreview;
import com.Mivozo.utils.DialogUtil;
import com.jg.weixue.R;

import java.io.Serializable;
import java.util.List;

/**
 * 图片预览界面
 * 
 */
public class BasePhotoPreviewActivity extends Activity implements ViewPager.OnPageChangeListener, View.OnClickListener {

	/**
	 * Must be set before bindData or updatePercent runs, since getCount and the counter read its
	 * size.
	 */
	protected List<PhotoModel> photos;
	/**
	 * These values are only handed on, together with share, to each PhotoPreview through setType.
	 */
	String type,quaviren,quavirenId;
	private LinearLayout docsLayout;
	RelativeLayout topLayout;
	private ViewPager viewPager;
	private ImageButton backButton, deleteButton;
	private TextView percentText;
	private ImageView cloudButton;
	private boolean isShow = false;// 显示删除按钮
	/**
	 * Index of the selected page. It is set from the launch extras, updated in onPageSelected, and
	 * used as the index to remove on delete.
	 */
	protected int current;
	String share;
	boolean isShowCloud = false;

	protected boolean isUp;//图片预览切换的标记
	/**
	 * The page the pager currently shows. The cloud button opens its pop-up window.
	 */
	PhotoPreview photoPreview;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_photopreview);
		// Each option is overwritten only when its key is present, so the field defaults hold
		// otherwise.
		Bundle bundle = getIntent().getExtras();
		if (bundle.containsKey("isShow")) {
			isShow = bundle.getBoolean("isShow");
		}
		if(bundle.containsKey("share")){
			share = bundle.getString("share");
		}
		if(bundle.containsKey("isShowCloud")){
			isShowCloud = bundle.getBoolean("isShowCloud");
		}

		if(bundle.containsKey("Type")){
			type = bundle.getString("Type");
		}
		if(bundle.containsKey("Quaviren")){
			quaviren = bundle.getString("Quaviren");
		}
		if(bundle.containsKey("QuavirenId")){
			quavirenId = bundle.getString("QuavirenId");
		}

		topLayout = (RelativeLayout) findViewById(R.id.layout_top_app);
		backButton = (ImageButton) findViewById(R.id.btn_back_app);
		deleteButton = (ImageButton) findViewById(R.id.btn_delete_img);
		percentText = (TextView) findViewById(R.id.tv_percent_app);
		viewPager = (ViewPager) findViewById(R.id.vp_base_app);
		cloudButton = (ImageView) findViewById(R.id.photo_to_cloud_img);
		docsLayout = (LinearLayout) findViewById(R.id.docs);


		backButton.setOnClickListener(this);
		deleteButton.setOnClickListener(this);

		cloudButton.setOnClickListener(this);

		viewPager.setOnPageChangeListener(this);

		// A fade-in on entry, paired with the fade-out applied in onBackPressed.
		overridePendingTransition(R.anim.activity_alpha_action_in, 0);

		if (isShow == true) {
			deleteButton.setVisibility(View.VISIBLE);
		} else {
			deleteButton.setVisibility(View.GONE);
		}

		if(isShowCloud){
			cloudButton.setVisibility(View.VISIBLE);
		} else {
			cloudButton.setVisibility(View.GONE);
		}
	}

	/**
	 * Dots are appended, not replaced, so each call adds photos.size() more children to
	 * docsLayout.
	 */
	protected void bindData(int position) {
		viewPager.setAdapter(pagerAdapter);
		viewPager.setCurrentItem(position);
		for (int i = 0; i < photos.size(); i++) {
			LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.pager_doc, null);
			docsLayout.addView(layout);
		}
	}

	private PagerAdapter pagerAdapter = new PagerAdapter() {

		@Override
		public int getCount() {
			return photos.size();
		}

		@Override
		public boolean isViewFromObject(View v, Object obj) {
			// instantiateItem returns the page view itself as the key, so identity comparison is
			// enough.
			return v == obj;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public void setPrimaryItem(ViewGroup container, int position, Object object) {
			super.setPrimaryItem(container, position, object);
			BasePhotoPreviewActivity.this.photoPreview = (PhotoPreview) object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, final int position) {
			PhotoPreview photoPreview = new PhotoPreview(BasePhotoPreviewActivity.this);
			photoPreview.setPhotoModel(photos.get(position));
			photoPreview.setType(share, photos.get(position),type,quaviren,quavirenId);
			BasePhotoPreviewActivity.this.photoPreview = photoPreview;
			photoPreview.setOnClickListener(clickListener);

			// While the bars are hidden, a newly created page re-hides them so they stay out of
			// view after a swipe.
			if(isUp){
				topLayout.setVisibility(View.GONE);
				docsLayout.setVisibility(View.GONE);
			}

			container.addView(photoPreview);
			return photoPreview;
		}
	};

	/**
	 * Toggles the top bar and dots together and flips isUp, which instantiateItem also reads.
	 */
	View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if (isUp == false) {
				topLayout.setVisibility(View.GONE);
				docsLayout.setVisibility(View.GONE);
				isUp = true;
			} else {
				topLayout.setVisibility(View.VISIBLE);
				docsLayout.setVisibility(View.VISIBLE);
				isUp = false;
			}
		}
	};


	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// 返回
		case R.id.btn_back_app:
			onBackPressed();
			break;
		case R.id.photo_to_cloud_img:
			if(photoPreview != null){
				photoPreview.showPopWindow();
			}
			break;
		// 删除图片
		case R.id.btn_delete_img:
			// In the delete dialog, btn0 only dismisses it and btn1 performs the removal.
			final Dialog dialog = DialogUtil.getDeleteDialog(this);
			TextView textView = (TextView) dialog.findViewById(R.id.dialog_prompt_content);
			textView.setText("确定删除当前图片吗?");
			((Button) dialog.findViewById(R.id.btn0)).setOnClickListener(new View.OnClickListener() {// 取消按钮

						@Override
						public void onClick(View v) {
							dialog.dismiss();
						}
					});
			((Button) dialog.findViewById(R.id.btn1)).setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					dialog.dismiss();
					// The photo at current is removed. The remaining list is sent back under
					// "photos" with result code -1, which equals Activity.RESULT_OK.
					photos.remove(current);

					Intent intent = new Intent();
					Bundle bundle = new Bundle();
					bundle.putSerializable("photos", (Serializable) photos);
					bundle.putInt("index", current);
					intent.putExtras(bundle);
					setResult(-1, intent);
					finish();
				}
			});
			dialog.show();
			break;

		default:
			break;
		}

	}

	@Override
	public void onPageScrollStateChanged(int position) {

	}

	@Override
	public void onPageScrolled(int position, float v, int v1) {

		// Dot i is marked selected exactly when i equals the pager position. During a drag that
		// position is the left-hand page.
		for (int i = 0; i < docsLayout.getChildCount(); i++) {
			View layout = docsLayout.getChildAt(i);
			ImageView imageView = (ImageView) layout.findViewById(R.id.doc_iamge);
			if (i == position) {
				imageView.setSelected(true);
			} else {
				imageView.setSelected(false);
			}
		}

	}

	@Override
	public void onPageSelected(int position) {
		// Keeping current in step here is what makes delete and the counter act on the visible
		// page.
		current = position;
		updatePercent();
	}

	/**
	 * 更新百分比
	 */
	protected void updatePercent() {
		// For example, current 0 with five photos shows "1/5".
		percentText.setText((current + 1) + "/" + photos.size());
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(0, R.anim.activity_alpha_action_out);
	}
}
