/*
 * Implements the news service by packing each call's arguments into an ordered map and sending the
 * map as JSON through HttpUtil.getSoap, together with a remote method name and a parameter name.
 * The reply text is then mapped onto model objects. The list call reports a server error as a
 * one-item list carrying the Error text, while the single-item and review calls check with
 * isErrorResponse and return null. getServiceInstance hands out one shared instance, and no other
 * state is kept.
 */
package com.Mivozo.information.inter_and_impl;

import android.text.TextUtils;

import com.Utils.GsonUtils;
import com.Mivozo.information.model.NewsFile;
import com.Mivozo.information.model.NewsInfo;
import com.Mivozo.information.model.NewsReview;
import com.Mivozo.utils.HttpUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class NewsInfoServiceImpl implements InformationServiceIntf {

    private static NewsInfoServiceImpl instance = null;

    /**
     * Creates the instance on the first call and returns that same object afterwards.
     */
    public static NewsInfoServiceImpl getServiceInstance() {
        if (instance == null) {
            instance = new NewsInfoServiceImpl();
        }
        return instance;
    }

    @Override
    public List<NewsInfo> getAllNewsInfo(String userId, String sid, String enterpriseId, String page) {
        // LinkedHashMap keeps insertion order, so the JSON keys go out as userid, sid,
        // enterpriseid, page.
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<String, String>();
        linkedHashMap.put("userid", userId);
        linkedHashMap.put("sid", sid);
        linkedHashMap.put("enterpriseid", enterpriseId);
        linkedHashMap.put("page", page);
        Gson gson = new Gson();
        String newsInfosString = HttpUtil.getSoap(InformationServiceIntf.APPGETNEWS,
                NEWSINFO_DETAIL_PARAM, gson.toJson(linkedHashMap));
        // A null reply gives null, unlike an error reply, which gives a list.
        if (newsInfosString == null) {
            return null;
        }
        List<NewsInfo> tempList = new ArrayList<NewsInfo>();
        try {
            // An error object such as {"Error":"x"} is not an array, so this throws and control
            // moves to the catch.
            JSONArray jsonArray = new JSONArray(newsInfosString);
            String newsInfoListJson = jsonArray.toString();
            tempList = gson.fromJson(newsInfoListJson, new NewsInfoListTypeToken().getType());
        } catch (JSONException e) {
            e.printStackTrace();
            if (newsInfosString != null) {
                try {
                    // The reply is reread as an object and its Error text is wrapped in a single
                    // placeholder NewsInfo, e.g. {"Error":"x"} gives one item whose getError() is
                    // "x"; if this parse fails too, the empty list is returned.
                    JSONObject object = new JSONObject(newsInfosString);
                    NewsInfo errorObj = new NewsInfo();
                    errorObj.setError(object.getString("Error"));
                    tempList.add(errorObj);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }
        return tempList;
    }

    @Override
    public NewsInfo getOneNews(String userId, String sid, String newsId) {
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<String, String>();
        linkedHashMap.put("userid", userId);
        linkedHashMap.put("sid", sid);
        linkedHashMap.put("newid", newsId);
        String newInfoJsonStr = HttpUtil.getSoap(AppGetOneNewInfo, "newinfo", GsonUtils.toJson(linkedHashMap));
        // An empty reply and an error reply both give null.
        if (!TextUtils.isEmpty(newInfoJsonStr) && !isErrorResponse(newInfoJsonStr)) {
            return (NewsInfo) GsonUtils.getFromGson(newInfoJsonStr, NewsInfo.class);
        }
        return null;
    }

    @Override
    public List<NewsReview> getNewsReviews(String userId, String sid, String newsId, String page) {
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<String, String>();
        linkedHashMap.put("userid", userId);
        linkedHashMap.put("sid", sid);
        linkedHashMap.put("newid", newsId);
        linkedHashMap.put("page", page);
        String newInfoJsonStr = HttpUtil.getSoap(AppGetNewReview, "newinfo", GsonUtils.toJson(linkedHashMap));
        // Only null is filtered before the error check here, so an empty reply goes on to the list
        // parse.
        if (newInfoJsonStr != null && !isErrorResponse(newInfoJsonStr)) {
            return (List<NewsReview>) GsonUtils.getListFromGson(newInfoJsonStr,
                    new NewsReviewListTypeToken().getType());
        }
        return null;
    }

    @Override
    public void downloadNewsFiles(NewsFile newsFile) {

    }

    /**
     * An object counts as an error only if it has an Error key, and an array never does; any other
     * value, or text that cannot be parsed, counts if it contains Error anywhere. For example,
     * [{"Title":"Error"}] is not an error, but the text Error: timeout is.
     */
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

    @Override
    public String getDownloadNewsFileLocalPath(String fileUrl) {
        return null;
    }


    @Override
    public String AppAddNewReiview(NewsReview newsReview, String sid) {
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<String, String>();
        linkedHashMap.put("userid", newsReview.getUserId());
        linkedHashMap.put("sid", sid);
        linkedHashMap.put("newid", newsReview.getNewsId());
        linkedHashMap.put("reviewtxt", newsReview.getCommentText());
        // Returns the raw reply text; only user id, sid, news id and comment text are sent, the
        // last under the key reviewtxt.
        return HttpUtil.getSoap(AppAddNewReiview, "newinfo", GsonUtils.toJson(linkedHashMap));
    }

}
