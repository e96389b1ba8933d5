/*
 * Holds one video's last playback position and the user it was saved for, as written and read by
 * the player through DbUtils.
 */
package com.CalreTo;

import com.XUtils.db.annotation.Id;

import java.io.Serializable;

public class PlayProgressEntity implements Serializable{
	private static final long serialVersionUID = -128556949332177000L;
	/**
	 * VideoId is the row key, so saveOrUpdate replaces the earlier row for the same video whatever
	 * its UserId.
	 */
	@Id
	private String VideoId;
	private String UserId;
	private int Progress;

	public String getUserId() {
		return UserId;
	}

	public void setUserId(String userId) {
		UserId = userId;
	}

	public String getVideoId() {
		return VideoId;
	}

	public void setVideoId(String videoId) {
		VideoId = videoId;
	}

	public int getProgress() {
		return Progress;
	}

	public void setProgress(int progress) {
		Progress = progress;
	}


}
