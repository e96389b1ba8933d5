/*
 * Acts on a decoded push message and keeps the subscription list. dealPushMsgCommand parses the
 * numeric message type and starts the matching screen from the stored context, reading a product
 * id from the JSON detail for course and news messages. The JPushLocalizeManager list is read
 * through the application's shared DbUtils, filtered to tag 1, and cached in a static field, so
 * every instance sees one runtime copy until the setter replaces it.
 */
package com.ObteTo;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.Login.MyApplication;
import com.TelroFen.activity.OSCourseDetailActivity;
import com.TelroFen.entity.OSCourseListEntity;
import com.Utils.GsonUtils;
import com.XUtils.DbUtils;
import com.XUtils.db.sqlite.Selector;
import com.XUtils.exception.DbException;
import com.Mivozo.JpushMsg.AbsPushMsgManager;
import com.Mivozo.JpushMsg.JPushLocalizeManager;
import com.Mivozo.activity.OnlineTestActivity;
import com.Mivozo.activity.QuestionNaireActivity;
import com.Mivozo.information.activity.WebInfoDetailActivity;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PushMsgManager extends AbsPushMsgManager {

	/** 应用中正在运行的订阅列表 */
	private static List<JPushLocalizeManager> appRuntimeManagers;

	private Intent intent = null;

	private DbUtils dbUtils;

	public PushMsgManager(Context context) {
		super(context);
		dbUtils = MyApplication.getInstance().getDbUtils();
	}

	@Override
	public void dealPushMsgCommand(PushMsg pushMsg) {

		int msgType;
		try {
			msgType = Integer.parseInt(pushMsg.getMsgType());
		} catch (NumberFormatException e) {
			Log.e("---jpush---", "---jpush-- unknown msgType: " + pushMsg.getMsgType());
			return;
		}

		String detailStr = pushMsg.getDetailJsonContent();
		Log.e("---jpush---", "---jpush--" + detailStr);

		switch (msgType) {
		case 1: {// 课程通知

			// The whole course payload is deserialized into OSCourseListEntity, and its product id
			// is passed to the detail screen as the "id" extra.
			OSCourseListEntity entity = (OSCourseListEntity) GsonUtils.getFromGson(detailStr, OSCourseListEntity.class);
			intent = new Intent(context, OSCourseDetailActivity.class);
			intent.putExtra("id", entity.getProductId());
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
			break;

		case 2: {// 新闻资讯通知
			try {
				JSONObject json = new JSONObject(detailStr);
				// -1 marks a missing ProductId, and in that case no screen is opened. For example,
				// {"ProductId":12} starts WebInfoDetailActivity with id 12.
				int productId = json.optInt("ProductId", -1);
				if (productId != -1) {
					intent = new Intent(context, WebInfoDetailActivity.class);
					intent.putExtra("id", productId);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
			break;

		case 3: {// 测试通知
			intent = new Intent(context, OnlineTestActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
			break;

		case 4: {// 问卷调查通知
			intent = new Intent(context, QuestionNaireActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
			break;

		default:
			break;
		}

	}

	/** 各类推送刷新对应列表时广播的 Flush 值：资讯、测试、问卷（课程没有列表标记） */
	private static final String[] FLUSH_TAGS = { null, "FLUSH", "FLUSH3", "FLUSH4" };

	/**
	 * 记下推送来的新内容（列表 msgType-1 中），资讯、测试、问卷列表据此标记"新"
	 */
	public void addPushProductId(int msgType, String productId) {
		if (msgType < 1 || msgType > FLUSH_TAGS.length) {
			return;
		}
		List<JPushLocalizeManager> managers = getAppRuntimeJPushLocalizeManager();
		if (managers == null) {
			managers = new LinkedList<JPushLocalizeManager>();
		}
		while (managers.size() < FLUSH_TAGS.length) {
			managers.add(new JPushLocalizeManager());
		}
		JPushLocalizeManager manager = managers.get(msgType - 1);
		List<String> productIds = manager.getProductIds() == null ? new ArrayList<String>() : manager.getProductIds();
		if (!productIds.contains(productId)) {
			productIds.add(productId);
		}
		manager.setProductIds(productIds);
		manager.setPushNumber(productIds.size());
		setAppRuntimeJPushLocalizeManager(managers);
		saveJPushLocalizeManagerToSqlite(managers);
		if (FLUSH_TAGS[msgType - 1] != null) {
			Intent flush = new Intent("JPUSH_ACTION_FLUSH");
			flush.putExtra("Flush", FLUSH_TAGS[msgType - 1]);
			context.sendBroadcast(flush);
		}
	}

	@Override
	public List<JPushLocalizeManager> getJPushLocalizeManagerFromSqlite() {

		List<JPushLocalizeManager> managers = null;
		try {
			Selector selector = Selector.from(JPushLocalizeManager.class);
			selector.where("tag", "=", Integer.valueOf(1));
			// Only rows whose tag equals 1 are returned. On a DbException the error is logged and
			// null is returned.
			managers = dbUtils.findAll(selector);
		} catch (DbException e) {
			Log.e("---DBExce:", e.getMessage());
		}
		return managers;
	}

	@Override
	public void saveJPushLocalizeManagerToSqlite(List<JPushLocalizeManager> datas) {
		try {
			// Failures are logged and not rethrown, so the caller cannot tell whether the save
			// happened.
			dbUtils.saveOrUpdateAll(datas);
		} catch (DbException e) {
			Log.e("---jpush--DBExce:", e.getMessage());
		}
	}

	@Override
	public void setAppRuntimeJPushLocalizeManager(List<JPushLocalizeManager> datas) {
		appRuntimeManagers = datas;
	}

	@Override
	public List<JPushLocalizeManager> getAppRuntimeJPushLocalizeManager() {
		if (appRuntimeManagers == null) {
			// If the query fails and returns null, the cache stays null and the next call queries
			// the database again.
			appRuntimeManagers = getJPushLocalizeManagerFromSqlite();
		}
		return appRuntimeManagers;
	}
}
