/*
 * Opens a video chapter in CyVideoPlayerActivity. It plays the downloaded file when the chapter
 * status is 3 and the remote URL otherwise. The chosen path, title, price and getUrllst value go
 * into a VideoViewParams extra, and the whole chapter goes in as a serializable extra under the
 * key Chapter.
 */
package com.SelbeRia;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.CalreTo.CyVideoPlayerActivity;
import com.CalreTo.VideoViewParams;
import com.TelroFen.utils.ChapterEncryptUtils;
import com.XUtils.DbUtils;
import com.jg.weixue.model.Chapter;

public class OpenVideoLessonTool extends CourseLessonTool {

	private String playerKey = "";
	private Context mContext = null;
	private DbUtils dbUtils = null;
	
	public OpenVideoLessonTool(Context context) {
		
		playerKey = "YOUR_PLAYER_KEY";
		
		mContext = context;
	}
	@Override
	public void openCourseLesson(Chapter lesson) {
		// A null lesson only shows a toast.
		if (lesson == null) {
			Toast.makeText(mContext, "null lesson", Toast.LENGTH_LONG).show();
		}
		else
		{
			VideoViewParams videoParam = new VideoViewParams();
			
			// status 3: downloaded, play the local file
			if(lesson.getStatus() == 3)
			{
				videoParam.videoPath = ChapterHelper.getHelper().getCourseLessonTargetPath(lesson);
			}
			else
			{
				videoParam.videoPath = lesson.getChapterVideoUrl();
			}
			videoParam.titleName = lesson.getChapterName();
			videoParam.Type = lesson.getChapterPrice();
			videoParam.IsDisk = lesson.getUrllst();
			dbUtils = DbUtils.create(mContext);
			// The encryption check and decryption use whichever path was chosen above, local file
			// or URL, and both finish before the player starts.
			if(ChapterEncryptUtils.getIsEncrypt(dbUtils, lesson))
			{
				// 解密文件
				ChapterEncryptUtils.parseChapterEncrypt(dbUtils, lesson,
						videoParam.videoPath);
				ChapterEncryptUtils.saveChapterEncrypt(dbUtils, lesson);
			}
			Intent i = new Intent(mContext, CyVideoPlayerActivity.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("Chapter", lesson);
			i.putExtra("VideoViewParam", videoParam);
			i.putExtras(bundle);
			
			mContext.startActivity(i);
		}
	}

}
