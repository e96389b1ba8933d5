/*
 * Stand-in for the Baidu cloud video player view in this build. It decodes and shows nothing, but
 * keeps a playback clock so the player screen's controls work: start/pause/resume/seekTo move the
 * position (in seconds, as the real view counts), the duration comes from the media's metadata
 * (MediaMetadataRetriever; 0 when it can't be read), and reaching the end reports completion.
 * Listeners are called on the main thread, as the player's own thread would hand them on.
 */
package com.baidu.cyberplayer.core;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;

public class BVideoView extends View {

	public interface OnPreparedListener {
		void onPrepared();
	}

	public interface OnCompletionListener {
		void onCompletion();
	}

	public interface OnErrorListener {
		boolean onError(int what, int extra);
	}

	public interface OnInfoListener {
		boolean onInfo(int what, int extra);
	}

	public interface OnPlayingBufferCacheListener {
		void onPlayingBufferCache(int percent);
	}

	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private final Runnable completionTask = new Runnable() {
		@Override
		public void run() {
			onReachedEnd();
		}
	};
	private OnPreparedListener preparedListener;
	private OnCompletionListener completionListener;
	private OnErrorListener errorListener;

	private String path;
	private boolean prepared;
	private boolean playing;
	private long durationMs;
	/** Position when the clock last stopped or was set. */
	private long positionMs;
	private long playingSince;

	public BVideoView(Context context) {
		super(context);
	}

	public BVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** The access key only unlocks the real player's cloud service. */
	public static void setAK(String accessKey) {
	}

	/** Hardware or software decoding: nothing is decoded here. */
	public void setDecodeMode(int mode) {
	}

	public void showCacheInfo(boolean show) {
	}

	public void setOnPreparedListener(OnPreparedListener listener) {
		preparedListener = listener;
	}

	public void setOnCompletionListener(OnCompletionListener listener) {
		completionListener = listener;
	}

	public void setOnErrorListener(OnErrorListener listener) {
		errorListener = listener;
	}

	public void setOnInfoListener(OnInfoListener listener) {
	}

	public synchronized void setVideoPath(String path) {
		stopPlayback();
		this.path = path;
	}

	public void start() {
		boolean justPrepared = false;
		synchronized (this) {
			if (TextUtils.isEmpty(path)) {
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						if (errorListener != null) {
							errorListener.onError(1, 0);
						}
					}
				});
				return;
			}
			if (!prepared) {
				durationMs = readDuration(path);
				prepared = true;
				justPrepared = true;
			}
			startClock();
		}
		if (justPrepared) {
			mainHandler.post(new Runnable() {
				@Override
				public void run() {
					if (preparedListener != null) {
						preparedListener.onPrepared();
					}
				}
			});
		}
	}

	public synchronized void pause() {
		if (playing) {
			positionMs = currentMs();
			playing = false;
			mainHandler.removeCallbacks(completionTask);
		}
	}

	public synchronized void resume() {
		if (prepared && !playing) {
			startClock();
		}
	}

	public synchronized void stopPlayback() {
		playing = false;
		prepared = false;
		positionMs = 0;
		mainHandler.removeCallbacks(completionTask);
	}

	public synchronized void seekTo(int seconds) {
		positionMs = Math.max(0, seconds * 1000L);
		if (durationMs > 0) {
			positionMs = Math.min(positionMs, durationMs);
		}
		if (playing) {
			startClock();
		}
	}

	public synchronized boolean isPlaying() {
		return playing;
	}

	public synchronized int getCurrentPosition() {
		return (int) (currentMs() / 1000);
	}

	public synchronized int getDuration() {
		return (int) (durationMs / 1000);
	}

	private void startClock() {
		playing = true;
		playingSince = SystemClock.uptimeMillis();
		mainHandler.removeCallbacks(completionTask);
		if (durationMs > 0) {
			mainHandler.postDelayed(completionTask, Math.max(0, durationMs - positionMs));
		}
	}

	private long currentMs() {
		long ms = playing ? positionMs + SystemClock.uptimeMillis() - playingSince : positionMs;
		return durationMs > 0 ? Math.min(ms, durationMs) : ms;
	}

	private void onReachedEnd() {
		synchronized (this) {
			if (!playing) {
				return;
			}
			positionMs = durationMs;
			playing = false;
		}
		if (completionListener != null) {
			completionListener.onCompletion();
		}
	}

	private static long readDuration(String path) {
		MediaMetadataRetriever retriever = new MediaMetadataRetriever();
		try {
			if (path.startsWith("http://") || path.startsWith("https://")) {
				retriever.setDataSource(path, new HashMap<String, String>());
			} else {
				retriever.setDataSource(path);
			}
			String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
			return duration == null ? 0 : Long.parseLong(duration);
		} catch (RuntimeException e) {
			return 0;
		} finally {
			try {
				retriever.release();
			} catch (Exception e) {
				// nothing was held open
			}
		}
	}
}
