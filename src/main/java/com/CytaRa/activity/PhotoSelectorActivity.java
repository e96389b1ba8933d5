/*
 * Grid picker for choosing up to maxCount photos from the recent list or a chosen album. onCreate
 * reads the limit, creates empty grid and album adapters, and asks PhotoSelectorDomain for recent
 * photos and the album list; listeners fill the adapters when loading finishes. Check changes from
 * grid items keep selectedPhotos and the "(n/max)" counter in step. "Done" returns the selection
 * under "photos" with RESULT_OK, or RESULT_CANCELED when nothing is chosen. Tapping a photo
 * previews its album by name, while the preview button shows only the selected photos.
 */
package com.CytaRa.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.CytaRa.adapter.AlbumAdapter;
import com.CytaRa.adapter.PhotoSelectorAdapter;
import com.CytaRa.domain.PhotoSelectorDomain;
import com.CytaRa.model.AlbumModel;
import com.CytaRa.model.PhotoModel;
import com.CytaRa.util.AnimationUtil;
import com.CytaRa.util.CommonUtils;
import com.CytaRa.view.PhotoItem;
import com.jg.weixue.R;

import java.util.ArrayList;
import java.util.List;

public class PhotoSelectorActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener, PhotoItem.onItemClickListener, PhotoItem.onPhotoItemCheckedListener {

	ArrayList<PhotoModel> selectedPhotos;
	private Context context;
	private TextView tvTitle,numberText;// 标题
	GridView photoGrid;// 照片
	private ListView albumList;// 相册
	PhotoSelectorAdapter photoAdapter;
	private TextView albumButton;
	AlbumAdapter albumAdapter;
	private RelativeLayout albumLayout;
	private TextView previewButton;
	private LinearLayout rightLayout;
	private PhotoSelectorDomain photoSelectorDomain;
	private List<String> pathList;
	private int maxCount;// 最大可以上传的图片数
	public static final int REQUEST_PHOTO = 0;
	public final static int SINGLE_IMAGE = 1;
	public final static String KEY_MAX = "key_max";
	private boolean flag = false;
	/**
	 * Static and null until onCreate sets it from a string resource. PhotoPreviewActivity compares
	 * album names against it.
	 */
	public static String RECCENT_PHOTO;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set first so that every later comparison against the recent label uses the resource
		// text.
		RECCENT_PHOTO = getResources().getString(R.string.recent_photos);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_photoselector);

		// Defaults to 3 when the caller passes no KEY_MAX.
		maxCount = getIntent().getIntExtra(KEY_MAX, 3);

		context = this;
		pathList = new ArrayList<String>();
		photoSelectorDomain = new PhotoSelectorDomain(this);
		selectedPhotos = new ArrayList<PhotoModel>();
		tvTitle = (TextView) findViewById(R.id.tv_title_lh);
		photoGrid = (GridView) findViewById(R.id.gv_photos_ar);
		albumList = (ListView) findViewById(R.id.lv_ablum_ar);
		albumButton = (TextView) findViewById(R.id.tv_album_ar);
		previewButton = (TextView) findViewById(R.id.tv_preview_ar);
		albumLayout = (RelativeLayout) findViewById(R.id.layout_album_ar);
		rightLayout = (LinearLayout) findViewById(R.id.layout_right_lh);
		numberText = (TextView) findViewById(R.id.tv_number);

		numberText.setText("(" + selectedPhotos.size() + "/" + maxCount + ")");
		// 完成
		rightLayout.setOnClickListener(this);
		albumButton.setOnClickListener(this);
		previewButton.setOnClickListener(this);

		// The adapter starts empty and receives the screen width and this activity as its three
		// listeners.
		photoAdapter = new PhotoSelectorAdapter(this, new ArrayList<PhotoModel>(), CommonUtils.getWidthPixels(this), this, this, this);
		photoGrid.setAdapter(photoAdapter);
		albumAdapter = new AlbumAdapter(this, new ArrayList<AlbumModel>());
		albumList.setAdapter(albumAdapter);
		albumList.setOnItemClickListener(this);

		findViewById(R.id.bv_back_lh).setOnClickListener(this);

		// Both loads report back through listeners, and the grid and album list fill once they
		// finish.
		photoSelectorDomain.getRecent(reccentListener);// 获取最近照片
		photoSelectorDomain.updateAlbum(albumListener);// 获取相册
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 返回
		case R.id.bv_back_lh:
			finish();
			break;
		// 完成
		case R.id.layout_right_lh:
			finishWithResult();
			break;
		// 相册列表
		case R.id.tv_album_ar:
			toggleAlbum();
			break;
		// 预览
		case R.id.tv_preview_ar:
			this.openPreview(0);
			break;
		default:
			break;
		}
	}

	/**
	 * 完成选择
	 */
	private void finishWithResult() {
		// An empty selection returns RESULT_CANCELED with no data.
		if (selectedPhotos.isEmpty()) {
			setResult(RESULT_CANCELED);
		} else {
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			bundle.putSerializable("photos", selectedPhotos);
			intent.putExtras(bundle);
			setResult(RESULT_OK, intent);
		}
		finish();
	}

	/**
	 * 图片预览
	 * 
	 * @param position
	 */
	private void openPreview(int position) {
		Bundle bundle = new Bundle();
		bundle.putSerializable("photos", selectedPhotos);
		// 预览页面多选的时候需要隐藏
		bundle.putBoolean("isShow", false);
		CommonUtils.launchActivity(this, PhotoPreviewActivity.class, bundle, position);
	}

	/**
	 * 切换相册
	 */
	private void toggleAlbum() {
		// The album panel's visibility is the only state for this toggle.
		if (albumLayout.getVisibility() == View.GONE) {
			showAlbum();
		} else {
			hideAlbum();
		}
	}

	/**
	 * 显示相册列表
	 */
	private void showAlbum() {
		albumLayout.setVisibility(View.VISIBLE);
		// The panel is made visible before its animation starts so the slide-in can be seen.
		// hideAlbum animates first and then sets GONE.
		new AnimationUtil(getApplicationContext(), R.anim.translate_up_current).setLinearInterpolator().startAnimation(albumLayout);
	}

	/**
	 * 隐藏相册列表
	 */
	private void hideAlbum() {
		new AnimationUtil(getApplicationContext(), R.anim.translate_down).setLinearInterpolator().startAnimation(albumLayout);
		albumLayout.setVisibility(View.GONE);
	}

	@Override
	public void onItemClick(int position) {
		Bundle bundle = new Bundle();
		// On the recent list the index passed is one less than the tapped position; for example,
		// tapping 3 sends "position" 2. The unadjusted position still goes to launchActivity.
		if (albumButton.getText().toString().equals(RECCENT_PHOTO)) {
			bundle.putInt("position", position - 1);
		} else {
			bundle.putInt("position", position);
		}
		// The preview reloads the album itself from this name, taken from the button text.
		bundle.putString("album", albumButton.getText().toString());
		CommonUtils.launchActivity(PhotoSelectorActivity.this, PhotoPreviewActivity.class, bundle, position);// item的点击事件
	}

	@Override
	public void onCheckedChanged(PhotoModel pm, CompoundButton cb, boolean isChecked, ImageView imageView) {
		// An uncheck removes the photo before the limit test, so unchecking is never blocked.
		if (!isChecked && selectedPhotos.contains(pm)) {
			selectedPhotos.remove(pm);
		}
		// Traced with maxCount 3: checking a third photo while two are selected passes (2 < 3) and
		// adds it. Checking a fourth then finds 3 >= 3, so the box, the model and the colour
		// filter are all reverted.
		if (selectedPhotos.size() >= maxCount) {
			Toast.makeText(this, String.format(getString(R.string.max_img_limit_reached), maxCount), Toast.LENGTH_SHORT).show();
			cb.setChecked(false);
			pm.setChecked(false);
			imageView.clearColorFilter();
		} else {
			if (isChecked) {
				// The contains test prevents duplicates when the same item reports a check twice.
				if (!selectedPhotos.contains(pm)) {
					selectedPhotos.add(pm);
				}
				previewButton.setEnabled(true);
			} else {
				selectedPhotos.remove(pm);
			}
			numberText.setText("(" + selectedPhotos.size() + "/" + maxCount + ")");
			// With nothing selected, the preview button is disabled and its label reset.
			if (selectedPhotos.isEmpty()) {
				previewButton.setEnabled(false);
				previewButton.setText(getString(R.string.preview));
			} 
		}
	}

	@Override
	public void onBackPressed() {
		// Back closes the album panel first, and leaves the screen only when the panel is already
		// hidden.
		if (albumLayout.getVisibility() == View.VISIBLE) {
			hideAlbum();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
		AlbumModel albumModel = (AlbumModel) adapter.getItemAtPosition(position);
		// Only the tapped album stays checked, and the adapter is refreshed to show it.
		for (int i = 0; i < adapter.getCount(); i++) {
			AlbumModel current = (AlbumModel) adapter.getItemAtPosition(i);
			if (i == position) {
				current.setCheck(true);
			} else {
				current.setCheck(false);
			}
		}
		albumAdapter.notifyDataSetChanged();
		hideAlbum();
		albumButton.setText(albumModel.getName());
		// The recent label routes to getRecent, and any other name to getAlbum. Both deliver
		// through reccentListener into the grid.
		if (albumModel.getName().equals(RECCENT_PHOTO)) {
			photoSelectorDomain.getRecent(reccentListener);
		} else {
			photoSelectorDomain.getAlbum(albumModel.getName(), reccentListener);
		}
	}

	/** 相册加载完成 */
	private OnLocalAlbumListener albumListener = new OnLocalAlbumListener() {

		@Override
		public void onAlbumLoaded(List<AlbumModel> albums) {
			albumAdapter.update(albums);
		}
	};

	/**
	 * 照片加载完成
	 */
	private OnLocalReccentListener reccentListener = new OnLocalReccentListener() {

		@Override
		public void onPhotoLoaded(List<PhotoModel> photos) {
			photoAdapter.update(photos);
		}
	};

	/**
	 * 相册加载完成调用的接口
	 * 
	 */
	public interface OnLocalAlbumListener {
		public void onAlbumLoaded(List<AlbumModel> albums);
	}

	/**
	 * 照片加载完成调用的接口
	 * 
	 */
	public interface OnLocalReccentListener {
		/**
		 * PhotoPreviewActivity also implements this interface to receive the list it previews.
		 */
		public void onPhotoLoaded(List<PhotoModel> photos);
	}
}
