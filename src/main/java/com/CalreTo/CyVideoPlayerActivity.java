/*
 * Plays one chapter's video with BVideoView and keeps its position in a local database. onCreate
 * reads the Chapter and VideoViewParams extras and builds the popup. Each onResume runs init,
 * which wires the views, loads the saved position and posts message 0 to PlaybackHandler on a
 * background thread, where playback starts. Player callbacks then drive PlayProgressHandler, which
 * refreshes the seek bar and saves the position every second, and ControlBarHandler, which hides
 * the bars 5 seconds after they are shown. playerStatus, guarded by statusLock, lets the playback
 * thread wait until the player is idle.
 */
package com.CalreTo;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.AlroRio.GetUserInfoForNew;
import com.Utils.ScreenListener;
import com.XUtils.DbUtils;
import com.XUtils.db.sqlite.Selector;
import com.XUtils.db.sqlite.WhereBuilder;
import com.XUtils.exception.DbException;
import com.baidu.cyberplayer.core.BVideoView;
import com.jg.weixue.R;
import com.jg.weixue.model.Chapter;

/**
 * 百度云视频播放界面
 */
public class CyVideoPlayerActivity extends Activity implements
		BVideoView.OnCompletionListener, BVideoView.OnErrorListener, BVideoView.OnInfoListener,
		BVideoView.OnPlayingBufferCacheListener, BVideoView.OnPreparedListener {
	private final String TAG = "VideoViewDemo";

	private ScreenListener screenListener;
	/** 当前屏幕状态 1亮，2暗，3解锁 */
	int screenState = 1;
	/**
	 * Saved-position row for this chapter. loadPlayProgress fills it, and saveProgress creates it
	 * on first save if the lookup found nothing; until then it is null.
	 */
	private PlayProgressEntity progressEntity;
	private DbUtils dbUtils;
	/**
	 * Built once in onCreate; the popup click listeners reach it and popupLayout through the
	 * activity.
	 */
	PopupWindow popupWindow = null;
	LinearLayout popupLayout;
	View contentView;
	VideoViewParams videoParams;
	Chapter chapter;
	private TextView titleView;

	private ImageView addImage;
	private ImageView smallFullScreenImage;// 小屏状态下的全屏幕显示
	private ImageView fullScreenImage;// 大屏下的全屏幕显示	
	/**
	 * 缓冲提示
	 */
	private String cachedValue = null;
	/**
	 * 播放/暂停按钮
	 */
	ImageView playButton = null;
	/**
	 * 控制栏
	 */
	private LinearLayout controlBar = null;
	/**
	 * 进度条
	 */
	SeekBar progressBar = null;
	/**
	 * 所要视频的总时长
	 */
	TextView totalTimeView = null;
	/**
	 * 当前播放时长
	 */
	TextView currentTimeView = null;

	/**
	 * 标题栏控件
	 */
	private LinearLayout topBar = null;
	/**
	 * 返回按钮
	 */
	private View backButton = null;
	/**
	 * 上次播放的位置
	 */
	private int position = 0;
	private int retryCount = 0;

	private int errorCount = 0;
	/**
	 * 是否播放完毕
	 */
	boolean finished = false;

	/**
	 * 视频内容
	 */
	BVideoView videoView = null;
	/**
	 * Its looper runs PlaybackHandler, so the blocking wait on statusLock stays off the main
	 * thread. init replaces this thread on every call.
	 */
	private HandlerThread mHandlerThread;
	PlaybackHandler playbackHandler;
	// 需要播放的视频参数
	private String path = "";
	private String titleName = "";
	/**
	 * Moves from IDLE to PREPARING when playback starts, to PREPARED in onPrepared, and back to
	 * IDLE in onError and onCompletion.
	 */
	private PLAYER_STATUS playerStatus = PLAYER_STATUS.PLAYER_IDLE;

	private enum PLAYER_STATUS {
		PLAYER_IDLE, PLAYER_PREPARING, PLAYER_PREPARED
	}

	/**
	 * Shared by the main-thread player callbacks and the playback thread; notify here wakes a
	 * start message that is waiting for the idle state.
	 */
	private final Object statusLock = new Object();
	private PowerManager.WakeLock wakeLock = null;
	private boolean hardwareDecode = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
	
		
		// init is not called here but from onResume, so views, the database and the playback
		// thread are set up on every return to the screen.
		contentView = LayoutInflater.from(this).inflate(
				R.layout.activity_cy_video_player, null);
		setContentView(contentView);
		
		chapter = (Chapter) getIntent().getSerializableExtra("Chapter");

		videoParams = (VideoViewParams) getIntent().getSerializableExtra(
				VideoViewParams.VideoViewParam);
		setupPopupWindow();
	}

	/**
	 * Because onResume calls this each time, the steps that would otherwise duplicate on a second
	 * call come first: the screen listener is re-registered and the previous playback thread is
	 * quit before a new one starts.
	 */
	private void init() {
		dbUtils = DbUtils.create(this);
		titleView = (TextView) findViewById(R.id.video_title);
		addImage = (ImageView) findViewById(R.id.video_add_img);
		addImage.setOnClickListener(new ShowPopupClickListener(this));

		smallFullScreenImage = (ImageView) findViewById(R.id.video_small_full_screen_img);
		smallFullScreenImage
				.setOnClickListener(new LandscapeClickListener(this));

		fullScreenImage = (ImageView) findViewById(R.id.video_full_screen_img);
		fullScreenImage.setOnClickListener(new PortraitClickListener(this));
		
		// 屏幕状态监听
		registerScreenListener();
		
		PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
		// 全亮唤醒锁，释放后保持亮屏一段时间
		wakeLock = powerManager.newWakeLock(
				PowerManager.FULL_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "VideoViewDemo");
		hardwareDecode = getIntent().getBooleanExtra("isHW", false);
		// 跟播放器无关，这里是处理参数的
		if (videoParams == null) {
			// Without parameters there is nothing to play, so the screen closes before the views
			// or the playback thread are set up.
			Toast.makeText(this, "null video path", Toast.LENGTH_LONG).show();
			onBackPressed();
			return;
		}
		path = videoParams.videoPath;
		titleName = videoParams.titleName;
		// The add button, which opens the save-to-cloud popup, is shown only when a Type was
		// passed, because ShareClickListener sends that Type.
		if (!TextUtils.isEmpty(videoParams.Type)) {
			addImage.setVisibility(View.VISIBLE);
		} else {
			addImage.setVisibility(View.GONE);
		}
		titleView.setText(titleName);
		initViews();
		loadPlayProgress();
		// Quitting the old looper drops any start message it still held before the new thread
		// takes over.
		if (mHandlerThread != null) {
			mHandlerThread.quit();
		}
		mHandlerThread = new HandlerThread("event handler thread",
				Process.THREAD_PRIORITY_BACKGROUND);
		mHandlerThread.start();
		playbackHandler = new PlaybackHandler(mHandlerThread.getLooper());
		// A selected play button marks the playing state; PlayProgressHandler and
		// ControlBarHandler clear it on error or finish.
		playButton.setSelected(true); 
		// This guards against two queued start messages, so init posts exactly one.
		if (playbackHandler.hasMessages(0)) {
			playbackHandler.removeMessages(0);
		}
		playbackHandler.sendEmptyMessage(0);
	}

	/**
	 * 加载播放进度
	 */
	private void loadPlayProgress() {
		// With a user id, the row for that user and chapter is tried first, then the row saved
		// under the fixed id '-123456'. Without a user id, only the fixed-id row is read. A
		// DbException leaves progressEntity null, so playback starts from 0.
		try {		
			Selector selector = Selector.from(PlayProgressEntity.class); 
			if (!TextUtils.isEmpty(GetUserInfoForNew.getUserId())) {
				selector.where(WhereBuilder.b("UserId", "=", GetUserInfoForNew.getUserId())
						.and("VideoId", "=", chapter.getChapterId()));
				progressEntity = dbUtils
						.findFirst(selector);
				if (progressEntity == null) {
					selector.where(WhereBuilder.b("UserId", "=", "-123456")).and("VideoId", "=", chapter.getChapterId());
					progressEntity =dbUtils
							.findFirst(selector);
				}
			} else {
				selector.where(WhereBuilder.b("UserId", "=", "-123456").and("VideoId", "=", chapter.getChapterId()));
				progressEntity = dbUtils
						.findFirst(selector);
			}
		} catch (DbException e) {
			Log.e("---DbException---", "---DbException---" + e.getMessage());
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// Swaps which fullscreen button is visible for the new orientation and re-shows the bars,
		// which restarts the 5-second hide timer.
		if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)// 当前为横屏
		{
			smallFullScreenImage.setVisibility(View.GONE);
			fullScreenImage.setVisibility(View.VISIBLE);
			updateControlBar(true);
		} else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)// 当前为竖屏
		{
			smallFullScreenImage.setVisibility(View.VISIBLE);
			fullScreenImage.setVisibility(View.GONE);
			updateControlBar(true);
		} else {
			Log.e("---noting---", "------");
		}
		super.onConfigurationChanged(newConfig);
	}

	private void registerScreenListener() {
		// Unregistering first prevents a second listener from stacking up when init runs again on
		// a later resume.
		if (screenListener != null) {
			screenListener.unregisterListener();
		}
		screenListener = new ScreenListener(CyVideoPlayerActivity.this);
		screenListener.begin(new ScreenStateTracker(this));
	}

	private void initViews() {
		topBar = (LinearLayout) findViewById(R.id.topbarLayout);
		backButton = findViewById(R.id.back_btn);
		playBtnLayout = (LinearLayout) findViewById(R.id.play_btn_layout);
		playButton = (ImageView) findViewById(R.id.play_btn);
		controlBar = (LinearLayout) findViewById(R.id.controlbar);
		progressBar = (SeekBar) findViewById(R.id.media_progress);
		totalTimeView = (TextView) findViewById(R.id.time_total);
		currentTimeView = (TextView) findViewById(R.id.time_current);

		// The control views must already be found, because the listeners are attached straight to
		// them.
		bindControlListeners();

		// 设置AK
		BVideoView.setAK(com.CalreTo.Utils.AK);

		// The AK must be set on BVideoView before this view is used.
		videoView = (BVideoView) findViewById(R.id.video_view);

		videoView.setOnTouchListener(new ControlBarTouchListener(this));
		videoView.setOnPreparedListener(this);
		videoView.setOnCompletionListener(this);
		videoView.setOnErrorListener(this);
		videoView.setOnInfoListener(this);

		// The isHW extra set to true selects decode mode 0; otherwise mode 1 is used.
		videoView.setDecodeMode(hardwareDecode ? 0
				: 1);
	}

	private LinearLayout playBtnLayout;

	// 给相关控件绑定监听事件
	private void bindControlListeners() {
		playBtnLayout.setOnClickListener(new PlayPauseClickListener(this));
		backButton.setOnClickListener(new BackClickListener(this));

		SeekBarListener seekBarListener = new SeekBarListener(this);
		progressBar.setOnSeekBarChangeListener(seekBarListener);
	}

	/**
	 * Treats the value as seconds and drops the hour field when it is zero. For example, 3725
	 * gives 1 h, 2 min, 5 s, shown as "01:02:05", and 125 gives "02:05".
	 */
	final void setTimeText(TextView view, int timeInSeconds) {
		String text;
		int hours = timeInSeconds / 3600;
		int minutes = (timeInSeconds % 3600) / 60;
		int seconds = timeInSeconds % 60;

		if (hours != 0) {
			text = String.format("%02d:%02d:%02d", hours, minutes, seconds);
		} else {
			text = String.format("%02d:%02d", minutes, seconds);
		}

		view.setText(text);
	}

	@Override
	protected void onPause() {
		// Only a prepared player has a position worth keeping. It is saved before stopPlayback,
		// and the next onResume restarts from it through init.
		if (playerStatus == PLAYER_STATUS.PLAYER_PREPARED) {
			position = videoView.getCurrentPosition();
			saveProgress(position);
			videoView.stopPlayback();
		}
		if (wakeLock != null && wakeLock.isHeld()) {
			wakeLock.release();
		}
		super.onPause();
	}

	@Override
	protected void onResume() {
		// init runs before the screen-state check below, so the start message is already queued by
		// then.
		init();
		switch (screenState) {
		// After a screen-off, the player is marked as preparing. If the queued start message has
		// not yet checked the status, it will wait on statusLock for onError or onCompletion.
		case 2:
			playerStatus = PLAYER_STATUS.PLAYER_PREPARING;
			break;
		case 1:
			break;
		case 3:
		default:
			break;
		}
		if (wakeLock != null && !wakeLock.isHeld()) {
			wakeLock.acquire();
		}

		super.onResume();
	}

	boolean controlBarShown = true;

	/**
	 * 更新控制栏的显示和隐藏<br/>
	 * 
	 * @param isShown
	 */
	public void updateControlBar(boolean isShown) {
		// Showing the bars also schedules their hiding after 5 seconds. Hiding cancels any pending
		// toggle message so it cannot show them again. INVISIBLE keeps the bars' layout space.
		if (isShown) {
			topBar.setVisibility(View.VISIBLE);
			controlBar.setVisibility(View.VISIBLE);

			scheduleHideControlBar();
		} else {
			if (handler.hasMessages(1)) {
				handler.removeMessages(1);
			}
			topBar.setVisibility(View.INVISIBLE);
			controlBar.setVisibility(View.INVISIBLE);
		}
		controlBarShown = isShown;
	}

	private Runnable hideControlBarTask;

	/**
	 * Clears both the pending toggle message and the previous delayed task, so only the latest
	 * show starts the 5-second countdown.
	 */
	private void scheduleHideControlBar() {
		if (handler.hasMessages(1)) {
			handler.removeMessages(1);
		}
		if (hideControlBarTask != null) {
			handler.removeCallbacks(hideControlBarTask);
		}

		hideControlBarTask = new HideControlBarTask(this);
		handler.postDelayed(hideControlBarTask, 5000);

	}

	@Override
	protected void onDestroy() {
		// Clearing both handlers stops the one-second progress loop and the hide timer. Otherwise
		// they could touch views after the activity is destroyed.
		handler.removeCallbacksAndMessages(null);
		progressHandler.removeCallbacksAndMessages(null);

		if (mHandlerThread != null) {
			mHandlerThread.quit();
		}
		screenListener.unregisterListener();
		super.onDestroy();
	}

	/**
	 * Created during construction on the main thread, so its messages and the posted hide tasks
	 * run there. PlaybackHandler also posts to it from the background thread.
	 */
	ControlBarHandler handler = new ControlBarHandler(this);

	PlayProgressHandler progressHandler = new PlayProgressHandler(this);

	@Override
	public boolean onInfo(int what, int extra) {
		switch (what) {
		default:
			break;
		}

		// Returning true reports every info event as handled, with no action taken.
		return true;
	}

	@Override
	public void onPlayingBufferCache(int percent) {
	}

	@Override
	public boolean onError(int what, int extra) {
		Log.v(TAG, "-----onErrorwhat:---" + what + "---" + "extra" + extra);
		// Setting idle and notifying wakes a start message that is blocked in PlaybackHandler.
		synchronized (statusLock) {
			playerStatus = PLAYER_STATUS.PLAYER_IDLE;
			statusLock.notify();
		}
		// Message 2 shows the error toast and clears the play button; removing message 1 ends the
		// progress loop.
		progressHandler.sendEmptyMessage(2);
		progressHandler.removeMessages(1);
		return true;
	}

	@Override
	public void onCompletion() {
		// Like onError, this returns the status to idle and wakes a waiting start message.
		synchronized (statusLock) {
			playerStatus = PLAYER_STATUS.PLAYER_IDLE;
			statusLock.notify();
		}
		progressHandler.removeMessages(1);
		// ControlBarHandler message 2 checks whether the last saved position reached the end and,
		// if so, resets it to 0.
		handler.sendEmptyMessage(2);
	}

	@Override
	public void onPrepared() {
		// The once-a-second loop of progress ticks starts only once the player is prepared, since
		// position and duration are read from it.
		playerStatus = PLAYER_STATUS.PLAYER_PREPARED;

		progressHandler.sendEmptyMessage(1);

	}

	/**
	 * Runs on mHandlerThread. Message 0 starts playback of path from the saved position.
	 */
	class PlaybackHandler extends Handler {
		public PlaybackHandler(Looper looper) {
			super(looper);
		}

		@Override
		public void handleMessage(Message msg) {
			int id = msg.what;

			switch (id) {
			case 0:
				synchronized (statusLock) {
					// It waits once: after one notify or an interrupt, it goes on to start
					// playback.
					if (playerStatus != PLAYER_STATUS.PLAYER_IDLE) {
						try {
							statusLock.wait();
							Log.v(TAG, "wait player status to idle");
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
				}
				videoView.setVideoPath(path);
				// Seeks to the saved position, or 0 if there is none, so playback resumes where
				// the last tick or onPause left it.
				videoView.seekTo(getSavedProgress());
				videoView.showCacheInfo(true);
				videoView.start();
				// This is set after start on this thread, and onPrepared sets PREPARED on its own
				// thread.
				playerStatus = PLAYER_STATUS.PLAYER_PREPARING;
				// Called from the background thread, but it only posts to the main-thread handler.
				scheduleHideControlBar();

				break;
			default:
				break;
			}
		}
	}

	final void saveProgress(int progress) {
		try {

			// On the first save with no loaded row, a row is made for the current user, or for the
			// fixed id '-123456' when there is none. The video id is set only when a chapter was
			// passed. saveOrUpdate then writes it, keyed by VideoId.
			if (progressEntity == null) {
				progressEntity = new PlayProgressEntity();
				String userId = GetUserInfoForNew.getUserId();
				if (TextUtils.isEmpty(userId)) {
					userId = "-123456";
				}
				progressEntity.setUserId(userId);
				if (chapter != null) {
					progressEntity.setVideoId(chapter.getChapterId());
				}
			}
			progressEntity.setProgress(progress);
			dbUtils.saveOrUpdate(progressEntity);
		} catch (DbException e) {
			Log.e("-----db----", "---db---" + e.getMessage());
		}
	}

	final int getSavedProgress() {
		// A null row or a non-positive stored value both give 0, so the player starts from the
		// beginning.
		if (progressEntity != null && progressEntity.getProgress() > 0) {
			return progressEntity.getProgress();
		} else {
			return 0;
		}
	}

	@Override
	public void onBackPressed() {

		super.onBackPressed();
	}

	long touchDownTime = 0;

	private void setupPopupWindow() {

		// The popup reuses a two-item layout. The first item is relabelled as save to cloud, and
		// the photo item and its divider are hidden. Tapping the surrounding parent or cancel
		// closes it.
		popupWindow = new PopupWindow(this);
		View view = LayoutInflater.from(this).inflate(
				R.layout.item_popupwindow, null);
		popupLayout = (LinearLayout) view.findViewById(R.id.ll_popup);
		popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// The popup is given a background drawable along with focus and outside-touch handling, so
		// touches outside can dismiss it.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setContentView(view);
		RelativeLayout parent = (RelativeLayout) view
				.findViewById(R.id.parent);
		TextView bt1 = (TextView) view
				.findViewById(R.id.item_popupwindows_camera);
		TextView bt3 = (TextView) view
				.findViewById(R.id.item_popupwindows_cancel);
		view.findViewById(R.id.line).setVisibility(View.GONE);
		view.findViewById(R.id.item_popupwindows_photo).setVisibility(
				View.GONE);
		bt1.setText(getResources().getString(R.string.save_to_cloud));
		bt1.setTextColor(getResources().getColor(R.color.red));
		bt1.setOnClickListener(new ShareClickListener(this));
		bt3.setOnClickListener(new CancelClickListener(this));
		parent.setOnClickListener(new PopupDismissListener(this));
	}

	private final int stateIdle = 0;
	private final int statePreparing = 1;
	private final int statePrepared = 2;

  
}
