/*
 * Reads images from the external MediaStore, newest first. Each request runs on a new background
 * thread, and results are posted through a Handler on the main Looper, so listeners run on the UI
 * thread and may touch views. getRecent and getAlbum share loadPhotos and differ only in the
 * bucket filter. updateAlbum scans every image once to build the album list.
 */
package com.CytaRa.domain;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore.Images.ImageColumns;
import android.provider.MediaStore.Images.Media;

import com.CytaRa.activity.PhotoSelectorActivity;
import com.CytaRa.activity.PhotoSelectorActivity.OnLocalAlbumListener;
import com.CytaRa.activity.PhotoSelectorActivity.OnLocalReccentListener;
import com.CytaRa.model.AlbumModel;
import com.CytaRa.model.PhotoModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 从系统媒体库（MediaStore）读取最近照片、相册列表和某个相册的照片。
 * 查询在子线程进行，结果交回主线程的监听器。
 */
public class PhotoSelectorDomain {

	/**
	 * Column 0 is the file path and column 1 the bucket name; the cursor reads below use these
	 * indexes.
	 */
	private static final String[] PROJECTION = { ImageColumns.DATA, ImageColumns.BUCKET_DISPLAY_NAME };
	private static final String ORDER = ImageColumns.DATE_ADDED + " DESC";
	/**
	 * Caps both the recent photo list and the count shown on the recent entry.
	 */
	private static final int RECENT_MAX = 100;

	private ContentResolver resolver;
	private Handler handler = new Handler(Looper.getMainLooper());

	public PhotoSelectorDomain(Context context) {
		resolver = context.getContentResolver();
	}

	/** 最近照片 */
	public void getRecent(final OnLocalReccentListener listener) {
		loadPhotos(null, listener);
	}

	/** 某个相册的照片 */
	public void getAlbum(final String name, final OnLocalReccentListener listener) {
		loadPhotos(name, listener);
	}

	/** 相册列表，第一项为“最近照片” */
	public void updateAlbum(final OnLocalAlbumListener listener) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				final List<AlbumModel> albums = new ArrayList<AlbumModel>();
				// Keeps first-seen order. Because rows arrive newest first, albums end up ordered
				// by their newest photo, and each album's cover (the path given when it is
				// created) is its newest image.
				LinkedHashMap<String, AlbumModel> byName = new LinkedHashMap<String, AlbumModel>();
				String cover = null;
				int recentCount = 0;
				Cursor cursor = query(null);
				if (cursor != null) {
					while (cursor.moveToNext()) {
						String path = cursor.getString(0);
						String bucket = cursor.getString(1);
						if (cover == null)
							cover = path;
						// recentCount ends at the smaller of the total and 100: 250 images give
						// 100, and 30 give 30.
						if (recentCount < RECENT_MAX)
							recentCount++;
						AlbumModel album = byName.get(bucket);
						if (album == null) {
							album = new AlbumModel(bucket, 0, path);
							byName.put(bucket, album);
						}
						album.increaseCount();
					}
					cursor.close();
				}
				// The recent entry comes first and is marked as the current album. Its cover is
				// the newest image overall, or null when there are no images.
				albums.add(new AlbumModel(PhotoSelectorActivity.RECCENT_PHOTO, recentCount, cover, true));
				albums.addAll(byName.values());
				handler.post(new Runnable() {
					@Override
					public void run() {
						listener.onAlbumLoaded(albums);
					}
				});
			}
		}).start();
	}

	private void loadPhotos(final String album, final OnLocalReccentListener listener) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				final List<PhotoModel> photos = new ArrayList<PhotoModel>();
				Cursor cursor = query(album);
				// A null cursor still delivers an empty list to the listener.
				if (cursor != null) {
					// A named album is read in full, while the recent list stops at 100 photos.
					while (cursor.moveToNext() && (album != null || photos.size() < RECENT_MAX)) {
						photos.add(new PhotoModel(cursor.getString(0)));
					}
					cursor.close();
				}
				handler.post(new Runnable() {
					@Override
					public void run() {
						listener.onPhotoLoaded(photos);
					}
				});
			}
		}).start();
	}

	private Cursor query(String album) {
		if (album == null) {
			return resolver.query(Media.EXTERNAL_CONTENT_URI, PROJECTION, null, null, ORDER);
		}
		// The bucket name is bound as a selection argument instead of being built into the SQL.
		return resolver.query(Media.EXTERNAL_CONTENT_URI, PROJECTION, ImageColumns.BUCKET_DISPLAY_NAME + " = ?", new String[] { album }, ORDER);
	}
}
