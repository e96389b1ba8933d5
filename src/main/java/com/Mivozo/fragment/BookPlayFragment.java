/*
 * Renders one book page from a serialized page description. It sets the page background, places a
 * scaled thumbnail for every Movie item and records the Sound item for later playback. Buttons in
 * the hosting activity's layout, plus the page area itself, all report to onClick, which closes
 * the activity, toggles the music stream volume or slides the top bar in or out. The page view may
 * be supplied through the constructor or setView; otherwise a bare RelativeLayout is created.
 * basePath should be set before onCreateView, since both decryption and thumbnail paths are built
 * from it.
 */
package com.Mivozo.fragment;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.Login.MyApplication;
import com.XUtils.BitmapUtils;
import com.XUtils.bitmap.BitmapDisplayConfig;
import com.Mivozo.utils.DecryUtils;
import com.Mivozo.utils.MusicService;
import com.Mivozo.utils.StringUtil;
import com.jg.weixue.R;
import com.jg.weixue.model.SaveItemList;
import com.jg.weixue.model.SavePageInfo;
import com.jg.weixue.model.TreeSource;

import java.util.List;

@SuppressLint({ "SetJavaScriptEnabled", "SdCardPath", "ValidFragment" })
@TargetApi(11)
public class BookPlayFragment extends Fragment implements View.OnClickListener {

	private List<SaveItemList> saveItems;
	private List<TreeSource> menuData;
	private RelativeLayout contentLayout;
	private BitmapUtils bitmapUtils;
	private SavePageInfo savePageInfo;
	private LayoutInflater inflater;
	private BitmapDisplayConfig displayConfig;
	// Multiplies the item positions and sizes given in page units. It stays 1.0 until onCreate
	// reads the book scale from the application.
	private double scale = 1.0;

	private ImageView backButton;
	private ImageView menuButton;
	private ImageView voiceButton;
	private View view;
	RelativeLayout topBar;
	// Set by playSound from the last Sound item on the page and sent to the music service by
	// startSound.
	private String assetPath = null;
	// Copied from the same Sound item as assetPath and forwarded to the music service together
	// with it.
	private boolean isDescPt = true;
	String basePath;
	private AudioManager audioManager = null;

	public BookPlayFragment() {
	}

	public BookPlayFragment(View view) {
		super();
		this.view = view;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		savePageInfo = (SavePageInfo) getArguments().getSerializable(
				"savePageInfo");
		bitmapUtils = MyApplication.getInstance().getBitmapUtils();
		displayConfig = new BitmapDisplayConfig();
		displayConfig.setShowOriginal(true);
		scale = MyApplication.getInstance().getBookScale();
	}

	public void setView(View view) {
		this.view = view;
	}

	public void setBasePath(String basePath) {
		this.basePath = basePath;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		audioManager = (AudioManager) getActivity().getSystemService(
				Context.AUDIO_SERVICE);

		this.inflater = inflater;
		// These controls live in the activity's layout, not in this fragment's view, so their
		// listeners are rebound each time a page view is created.
		backButton = (ImageView) getActivity().findViewById(
				R.id.activity_book_detail_back);
		menuButton = (ImageView) getActivity().findViewById(
				R.id.activity_book_detail_menu);
		voiceButton = (ImageView) getActivity().findViewById(
				R.id.activity_book_detail_voice);
		topBar = (RelativeLayout) getActivity().findViewById(
				R.id.indextab_top);
		backButton.setOnClickListener(this);
		menuButton.setOnClickListener(this);
		voiceButton.setOnClickListener(this);
		
		// The voice icon starts out reflecting whether the music stream volume is above zero.
		if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) > 0) {
			voiceButton.setImageResource(R.drawable.paly_voice_on);
		} else {
			voiceButton.setImageResource(R.drawable.paly_voice_off);
		}
		
		// Without a supplied view, the new layout gets the content_lin id itself, so the lookup
		// below returns it. A supplied view must contain a RelativeLayout with that id, or the
		// cast and the listener call fail.
		if (view == null) {
			view = new RelativeLayout(getActivity());
			view.setId(R.id.content_lin);
		}
		contentLayout = (RelativeLayout) view.findViewById(R.id.content_lin);
		contentLayout.setOnClickListener(this);
		if (savePageInfo != null) {
			String background = savePageInfo.getBackground();
			if (!TextUtils.isEmpty(background)) {
				// The string must be a form Color.parseColor accepts, such as "#RRGGBB"; anything
				// else throws IllegalArgumentException.
				contentLayout.setBackgroundColor(Color.parseColor(background));
			}
			saveItems = savePageInfo.getSaveItemList();
			if (saveItems != null && saveItems.size() > 0) {
				int itemCount = saveItems.size();
				// Items other than Movie and Sound are ignored. With several Sound items, each
				// overwrites assetPath and isDescPt, so only the last one is played.
				for (int i = 0; i < itemCount; i++) {
					SaveItemList item = saveItems.get(i);
					String type = item.getAssetType();
					if ("Movie".equals(type)) {
						addVideoThumb(item);
					} else if ("Sound".equals(type)) {
						playSound(item);
					}
				}
			}
		}
		return view;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	// Does not play anything. It records the asset and, when isDescPt is set, passes basePath and
	// the asset path to DecryUtils ahead of playback.
	private void playSound(SaveItemList item) {
		isDescPt = item.isDescPt();
		assetPath = item.getAssetPath();
		if (isDescPt) {
			DecryUtils.getInstance().exec(basePath, assetPath, null);
		}
	}

	// Uses the basePath argument rather than the field, together with the file name and flag
	// recorded by playSound. Status 1 is sent with every start.
	public void startSound(String basePath) {
		if (StringUtil.isNotEmpty(assetPath)) {
			Intent intent = new Intent();
			intent.setClass(getActivity(), MusicService.class);
			intent.putExtra("basePath", basePath);
			intent.putExtra("fileName", assetPath);
			intent.putExtra("isDescPt", isDescPt);
			intent.putExtra("status", 1);
			getActivity().startService(intent);
		}
	}

	private void addVideoThumb(SaveItemList item) {
		View thumbView = inflater.inflate(R.layout.video_thumb_view, null);
		// Size and position are scaled and then truncated by the int cast. For example, width 200,
		// height 100, x 40 and scale 1.5 give a 300×150 view placed at x 60.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int)(item.getWidth() * scale),
				(int)(item.getHeight() * scale));
		thumbView.setLayoutParams(params);
		contentLayout.addView(thumbView);
		ImageView imageView = (ImageView) thumbView
				.findViewById(R.id.video_thumb_img);
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		thumbView.setX((float)(item.getX() * scale));
		thumbView.setY((float)(item.getY() * scale));
		// These view scale factors are applied as given, on top of the page scale already used for
		// size and position.
		thumbView.setScaleX((float)(item.getScaleX()));
		thumbView.setScaleY((float)(item.getScaleY()));
		imageView.setOnClickListener(new BookPlayVideoClickListener(this, item));
		// No separator is inserted, so basePath and the thumbnail name must join into a valid
		// path, for example "/data/book/" + "t1.png".
		String path = "file://" + basePath + item.getThumbnails();
		bitmapUtils.display(imageView, path, displayConfig);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// contentLayout is only set once onCreateView has run, hence the null check.
		if (contentLayout != null) {
			contentLayout.removeAllViews();
			contentLayout = null;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_book_detail_back:
			getActivity().finish();
			break;
		case R.id.activity_book_detail_voice:
			// Toggles between muting the music stream and setting it to level 7, switching the
			// icon to match. A stream that is not at zero is muted, whatever its level.
			if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0) {
				audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 7);	
				voiceButton.setImageResource(R.drawable.paly_voice_on);
			} else {
				audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 7);
				voiceButton.setImageResource(R.drawable.paly_voice_off);
			}
			break;
		case R.id.content_lin:
			toggleTopBar();
			break;
		}
	}

	public List<TreeSource> getMenuData() {
		return menuData;
	}

	public void setMenuData(List<TreeSource> menuData) {
		this.menuData = menuData;
	}

	private void toggleTopBar() {
		// Hiding only starts the close animation and hands the animation events to
		// BookPlayAnimationListener; visibility is not changed here. Showing makes the bar visible
		// first so that the open animation can be seen.
		if (topBar.getVisibility() == View.VISIBLE) {
			topBar.clearAnimation();

			Animation alpha = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_entry_close_top);
			alpha.setAnimationListener(new BookPlayAnimationListener(this));
			this.topBar.startAnimation(alpha);
		} else {
			this.topBar.setVisibility(View.VISIBLE);
			topBar.clearAnimation();

			Animation alpha = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_entry_open_top);
			this.topBar.startAnimation(alpha);
		}
	}
}
