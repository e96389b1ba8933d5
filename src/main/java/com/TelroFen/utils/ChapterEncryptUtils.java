/*
 * Keeps each chapter file's scrambled state in step with its ChapterEncrypt row. Before playback
 * the parse methods unscramble the file only when the row's flag is true, and the save methods
 * scramble the file and store the flag as true. FileEnDecrypt applies the same byte operation in
 * both directions, so one call undoes the other only when the flag matches the file's actual
 * state. Callers therefore must pair them around playback.
 */
package com.TelroFen.utils;

import android.util.Log;

import com.Utils.AppLog;
import com.XUtils.DbUtils;
import com.XUtils.exception.DbException;
import com.jg.weixue.model.Chapter;

public class ChapterEncryptUtils {

	/**
	 * When the table is missing, no row exists or the lookup throws, the chapter counts as not
	 * scrambled, so its file is played as it is. The row keeps its true flag after unscrambling;
	 * saveChapterEncrypt is the method that sets it to false.
	 */
	public static void parseChapterEncrypt(DbUtils db, Chapter chapter, String filePath) {
		ChapterEncrypt chapterEncrypt = new ChapterEncrypt();
		chapterEncrypt.setFileEncrypt(false);
		chapterEncrypt.setChapterId(chapter.getChapterId());
		try {
			// Checking for the table first avoids querying a table that has not been created yet.
			// findById can return null, so the default row is built again below.
			if (db.tableIsExist(ChapterEncrypt.class)) {
				chapterEncrypt = db.findById(ChapterEncrypt.class,chapter.getChapterId());
				if(chapterEncrypt==null){
					chapterEncrypt = new ChapterEncrypt();
					chapterEncrypt.setChapterId(chapter.getChapterId());
					chapterEncrypt.setFileEncrypt(false);
				}
			}
		} catch (DbException e) {
			Log.e("--error-", e.getMessage() + "");
		}

		if (chapterEncrypt.isFileEncrypt()) {
			FileEnDecrypt.parseDecrypt(db, filePath);
		}
		Log.e("---播放--", "---" + chapterEncrypt.isFileEncrypt());
	}

	/**
	 * Scrambles the file first, then records the chapter as scrambled; saveOrUpdate inserts the
	 * row or overwrites the existing one with the same chapter id.
	 */
	public static void parseSaveSql(DbUtils db, Chapter chapter, ChapterEncrypt chapterEncrypt, String filePath) {
		FileEnDecrypt.parseEncrypt(db, filePath);
		try {
			ChapterEncrypt chapterEncrypt1 = new ChapterEncrypt();
			chapterEncrypt1.setChapterId(chapter.getChapterId());
			chapterEncrypt1.setFileEncrypt(true);
			db.saveOrUpdate(chapterEncrypt1);
		} catch (DbException e) {
			Log.e("-----", e.getMessage());
		}
	}
	
	/**
	 * Clears the flag only on a row that already exists; a chapter with no row is left without
	 * one, which every reader here treats as not scrambled.
	 */
	public static void saveChapterEncrypt(DbUtils db, Chapter chapter){
		try {
			ChapterEncrypt chapterEncrypt = db.findById(ChapterEncrypt.class, chapter.getChapterId());
			if (chapterEncrypt != null) {
				chapterEncrypt.setFileEncrypt(false);
				db.saveOrUpdate(chapterEncrypt);
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Returns the stored flag, or false when no row exists or the query throws.
	 */
	public static boolean getIsEncrypt(DbUtils db, Chapter chapter){
		ChapterEncrypt chapterEncrypt;
		try {
			chapterEncrypt = db.findById(ChapterEncrypt.class, chapter.getChapterId());
			if(chapterEncrypt != null){
				AppLog.e("isFileEncrypt", chapterEncrypt.isFileEncrypt() + "");
				return chapterEncrypt.isFileEncrypt();
			}else{
				return false;
			}
		} catch (DbException e) {
			AppLog.e("", e.getMessage() + "");
			return false;
		}
	}
	
	
	/**
	 * Follows the same steps as parseChapterEncrypt: it falls back to not scrambled, and it
	 * unscrambles only when the stored flag is true.
	 */
	public static void parseChapterEncryptNew(DbUtils db, Chapter chapter, String filePath) {
		ChapterEncrypt chapterEncrypt = new ChapterEncrypt();
		chapterEncrypt.setFileEncrypt(false);
		chapterEncrypt.setChapterId(chapter.getChapterId());
		try {
			if (db.tableIsExist(ChapterEncrypt.class)) {
				chapterEncrypt = db.findById(ChapterEncrypt.class,chapter.getChapterId());
				if(chapterEncrypt==null){
					chapterEncrypt = new ChapterEncrypt();
					chapterEncrypt.setChapterId(chapter.getChapterId());
					chapterEncrypt.setFileEncrypt(false);
				}
			}
		} catch (DbException e) {
			Log.e("--error-", e.getMessage() + "");
		}

		if (chapterEncrypt.isFileEncrypt()) {
			FileEnDecrypt.parseDecrypt(db, filePath);
		}
		Log.e("---播放--", "---" + chapterEncrypt.isFileEncrypt());
	}
	
	/**
	 * Follows the same steps as parseSaveSql: it scrambles the file, then stores the chapter's
	 * flag as true.
	 */
	public static void parseSaveSqlNew(DbUtils db, Chapter chapter, ChapterEncrypt chapterEncrypt, String filePath) {
		FileEnDecrypt.parseEncrypt(db, filePath);
		try {
			ChapterEncrypt chapterEncrypt1 = new ChapterEncrypt();
			chapterEncrypt1.setChapterId(chapter.getChapterId());
			chapterEncrypt1.setFileEncrypt(true);
			db.saveOrUpdate(chapterEncrypt1);
		} catch (DbException e) {
			Log.e("-----", e.getMessage());
		}
	}
}
