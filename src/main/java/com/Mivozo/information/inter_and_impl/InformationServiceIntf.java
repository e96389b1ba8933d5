/*
 * Defines the news operations (paged list, one item, paged reviews, review submission and file
 * hooks) and the names an implementation sends with each remote call.
 */
package com.Mivozo.information.inter_and_impl;

import com.Mivozo.information.model.NewsFile;
import com.Mivozo.information.model.NewsInfo;
import com.Mivozo.information.model.NewsReview;

import java.util.List;

public interface InformationServiceIntf {

    /**
     * Parameter name used by the list call; NewsInfoServiceImpl sends the other calls under
     * "newinfo".
     */
    public final static String NEWSINFO_DETAIL_PARAM = "newsinfo";
    public static final int pageSize = 10;
    public final static int AddNewReviewSucc = 0;
    public final static int AddNewReviewFail = 1;
    /**
     * Remote method names passed to HttpUtil.getSoap; APPGETNEWS through AppAddNewReiview are used
     * by the matching NewsInfoServiceImpl methods.
     */
    static final String APPGETNEWS = "AppGetNews";
    static final String AppGetOneNewInfo = "AppGetOneNewInfoTwo";
    static final String AppGetNewReview = "AppGetNewReview";
    static final String AppAddNewReiview = "AppAddNewReiview";
    static final String AppGetNewsFileUrl = "AppGetNewsFileUrl";

    public List<NewsInfo> getAllNewsInfo(String userId, String sid, String enterpriseId, String page);

    public NewsInfo getOneNews(String userId, String sid, String newsId);

    public List<NewsReview> getNewsReviews(String userId, String sid, String newsId, String page);

    public void downloadNewsFiles(NewsFile newsFile);

    public String getDownloadNewsFileLocalPath(String fileUrl);

    public String AppAddNewReiview(NewsReview newsReview, String sid);
}
