/*
 * Intent payload for the player. videoPath and titleName feed playback and the title, while Type
 * and IsDisk control and feed the save-to-cloud action.
 */
package com.CalreTo;

import java.io.Serializable;

/**
 * 视频播放的参数类
 */
public class VideoViewParams implements Serializable{	
	/**
	 * Intent extra key under which the player reads these parameters.
	 */
	public static final String VideoViewParam="VideoViewParam";
	public String videoPath;
	public String titleName;
	public String Type;
	public String IsDisk;
}
