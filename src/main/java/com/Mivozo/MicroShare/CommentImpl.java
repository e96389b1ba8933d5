/*
 * Network implementation of the comment contract: each call packs its arguments into an
 * insertion-ordered map, sends it as JSON through HttpUtil.getSoap under a method name with the
 * "productshareinfo" key, and interprets the text reply. A static instance and a static context
 * back getExanService.
 */
package com.Mivozo.MicroShare;

import android.content.Context;
import android.util.Log;

import com.Utils.GsonUtils;
import com.Mivozo.utils.HttpUtil;
import com.google.gson.Gson;
import com.jg.weixue.model.Share;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/** 微分享_点击微分享 打开对应回复窗口 数据实现类 */
public class CommentImpl implements ComentshowIntf {
	private static CommentImpl instance;
	private static Context mContext;

	public CommentImpl(Context mContext) {
		CommentImpl.mContext = mContext;
	}

	public static CommentImpl getExanService() {
		// Created lazily with the static context; if no constructor has run yet, that context is
		// still null.
		if (instance == null) {
			instance = new CommentImpl(mContext);
		}
		return instance;
	}

	@Override
	public List<Share> getcommentlist(String userid, String sid, String page,
			String productshareid) {
		List<Share> listShares = null;
		Map<String, String> map = new LinkedHashMap<String, String>();
		map.put("userid", userid);
		map.put("sid", sid);
		map.put("page", page);
		map.put("productshareid", productshareid);
		String jsonName = "productshareinfo";
		String result = HttpUtil.getSoap("AppGetPageSubProductShareByShareId",
				jsonName, GsonUtils.toJson(map));
		// An {"Error": ...} reply (or non-JSON text containing "Error") counts as failure and leaves
		// the method returning null, as it also does when parsing throws.
		if (result != null && !isErrorResponse(result)) {
			try {
				listShares = GsonUtils.getListFromGson(result, new ShareListTypeToken(this).getType());
			} catch (Exception e) {
				Log.e("ShareReplys", result);
				Log.e("ShareReplys", e.getMessage());
			}

		}

		return listShares;
	}

	private static boolean isErrorResponse(String json) {
		try {
			Object value = new JSONTokener(json).nextValue();
			if (value instanceof JSONObject) {
				return ((JSONObject) value).has("Error");
			}
			return !(value instanceof JSONArray) && json.contains("Error");
		} catch (JSONException e) {
			return json.contains("Error");
		}
	}

	/**
	 * 返回服务端的Result或Error内容，请求失败时返回null
	 */
	@Override
	public String sendReply(String productid, String fathershareid,
			String sharecontent, String userid, String sid) {
		Map<String, String> map = new LinkedHashMap<String, String>();
		map.put("productid", productid);
		map.put("fathershareid", fathershareid);
		map.put("sharecontent", sharecontent);
		map.put("userid", userid);
		map.put("sid", sid);
		String jsonName = "productshareinfo";

		String result = HttpUtil.getSoap(
				"AppAddProductShareReview", jsonName,
				new Gson().toJson(map));
		if (result != null) {
			Log.i("result", result.toString());
			try {
				JSONObject obj = new JSONObject(result);
				// Error is read after Result, so a reply with both keys yields the Error text; a
				// reply that is not JSON is returned unchanged. Example: {"Result":"ok"} returns
				// ok.
				if (obj.has("Result")) {
					result = obj.getString("Result");
				}
				if (obj.has("Error")) {
					result = obj.getString("Error");
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}

}
