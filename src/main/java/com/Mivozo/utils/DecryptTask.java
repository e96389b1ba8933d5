/*
 * Lets only one task at a time decrypt a given output file. Under the DecryUtils lock, a task
 * either claims the output path as pending or finds it already claimed and then polls every 100 ms
 * until it is released. The claiming task decrypts only when the output is not there yet, deletes
 * the output on failure and always releases the claim. Each task that is not interrupted while
 * waiting then reports whether the output exists.
 */
package com.Mivozo.utils;

import com.Mivozo.parse.ParseUtils;
import com.jg.weixue.model.Index;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;

/**
 * 在后台线程中解密课件里的一个文件：baseDir + asset 解密到 baseDir + "decry/" + asset，
 * 密钥取自课件（.jgc）索引里的 Key，完成后回调 ReturnProgress。
 */
class DecryptTask implements Runnable {
	private final DecryUtils utils;
	private final String baseDir, asset;
	private final DecryUtils.Decry callback;

	DecryptTask(DecryUtils utils, String baseDir, String asset, DecryUtils.Decry callback) {
		this.utils = utils;
		this.baseDir = baseDir;
		this.asset = asset;
		this.callback = callback;
	}

	@Override
	public void run() {
		String outs = baseDir + "decry/" + asset;
		File out = new File(outs);
		boolean pending;
		synchronized (utils) {
			pending = !utils.isNotPending(outs);
			if (!pending) {
				utils.addPending(outs);
			}
		}
		if (pending) {
			// 已有线程在解密这个文件：等它完成
			while (!utils.isNotPending(outs)) {
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					return;
				}
			}
		} else {
			try {
				if (!out.exists()) {
					out.getParentFile().mkdirs();
					DESUtils.decrypt(baseDir + asset, outs, readKey());
				}
			} catch (Exception e) {
				e.printStackTrace();
				// Removes a partial output, so a later exists() check does not take it for a
				// finished file.
				out.delete();
			} finally {
				utils.removePending(outs);
			}
		}
		if (callback != null) {
			callback.ReturnProgress(out.exists());
		}
	}

	/** 课件文件的前 64K 是索引，其中 Key 是解密用的密钥 */
	private String readKey() throws Exception {
		// baseDir ends with a separator, e.g. "x/course/" becomes "x/course.jgc".
		File course = new File(baseDir.substring(0, baseDir.length() - 1) + ".jgc");
		// At most 64K, or the whole file if it is shorter, so readFully does not run past the end.
		byte[] head = new byte[(int) Math.min(65536, course.length())];
		DataInputStream in = new DataInputStream(new FileInputStream(course));
		try {
			in.readFully(head);
		} finally {
			in.close();
		}
		Index index = new ParseUtils().parseIndex(new String(head, "UTF-8"));
		return index == null ? "" : index.getKey();
	}
}
