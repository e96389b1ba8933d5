/*
 * Fills the base preview from its launch extras in one of two ways. A "photos" list is shown at
 * once. An "album" name instead makes PhotoSelectorDomain load that album, or the recent photos
 * when the name equals RECCENT_PHOTO, and the result arrives through onPhotoLoaded.
 */
package com.CytaRa.activity;

import android.os.Bundle;

import com.CytaRa.domain.PhotoSelectorDomain;
import com.CytaRa.model.PhotoModel;
import com.CytaRa.util.CommonUtils;

import java.util.List;

public class PhotoPreviewActivity extends BasePhotoPreviewActivity implements PhotoSelectorActivity.OnLocalReccentListener {

	private PhotoSelectorDomain photoSelectorDomain;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		photoSelectorDomain = new PhotoSelectorDomain(getApplicationContext());
		Bundle extras = getIntent().getExtras();
		init(extras);
	}

	protected void init(Bundle bundle) {
		if (bundle != null) {
			// 查看已选择图片
			if (bundle.containsKey("photos")) {
				photos = (List<PhotoModel>) bundle.getSerializable("photos");
				// The position defaults to 0, and the counter and pager start there.
				current = bundle.getInt("position", 0);
				updatePercent();
				bindData(current);
			} else if (bundle.containsKey("album")) {//点击图库浏览图片需要带过来的参数
				String album = bundle.getString("album");
				current = bundle.getInt("position");
				// Only an exact match with RECCENT_PHOTO loads the recent list. Every other case,
				// including one CommonUtils.isNull accepts, asks for the album by name.
				if (CommonUtils.isNull(album) || !album.equals(PhotoSelectorActivity.RECCENT_PHOTO)) {
					photoSelectorDomain.getAlbum(album, this);
				} else {
					photoSelectorDomain.getRecent(this);
				}
			}
		}
	}

	@Override
	public void onPhotoLoaded(List<PhotoModel> photos) {
		this.photos = photos;
		updatePercent();
		// The loaded list replaces photos before binding, so the counter and pager open at the
		// position passed by the selector.
		bindData(current);
	}
}
