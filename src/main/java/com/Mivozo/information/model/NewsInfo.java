/*
 * Serializable model of one news item, filled by Gson in getAllNewsInfo, where the capitalized
 * field names serve as the expected JSON keys. Counts and times are kept as strings as received.
 * Error carries a server error message on a placeholder item. toString prints the main fields but
 * leaves out browsenum, newsFiles and Error.
 */
package com.Mivozo.information.model;

import java.io.Serializable;
import java.util.List;

public class NewsInfo implements Serializable {

    /**
     * Field names must stay as written because Gson matches them to JSON keys; renaming one leaves
     * it unset without any error.
     */
    private int Id;
    private String Title;
    private String Short;
    private String StartTime;
    private String EndTime;
    private String PictureUrl;
    private String ReviewCount;//信息的评论数
    private String FileSizeCount;//信息的附件数
    private String CreateTime;
    private String browsenum;
    private List<NewsFile> newsFiles;
    /**
     * Set by getAllNewsInfo on a placeholder item when the server answers with an error object, so
     * callers can check it to tell that item from real news.
     */
    private String Error;


    public String getBrowsenum() {
        return browsenum;
    }

    public void setBrowsenum(String browsenum) {
        this.browsenum = browsenum;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public String getError() {
        return Error;
    }

    public void setError(String error) {
        Error = error;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    /**
     * Id is a primitive int, so an item with no Id in the JSON reads as 0.
     */
    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getShort() {
        return Short;
    }

    public void setShort(String short1) {
        Short = short1;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public String getPictureUrl() {
        return PictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        PictureUrl = pictureUrl;
    }

    public String getFileSizeCount() {
        return FileSizeCount;
    }

    public void setFileSizeCount(String fileSizeCount) {
        FileSizeCount = fileSizeCount;
    }

    public String getReviewCount() {
        return ReviewCount;
    }

    public void setReviewCount(String reviewCount) {
        ReviewCount = reviewCount;
    }

    @Override
    public String toString() {
        return "NewsInfo{Id=" + Id + ", Title='" + Title + "', Short='" + Short
                + "', StartTime='" + StartTime + "', EndTime='" + EndTime
                + "', PictureUrl='" + PictureUrl + "', ReviewCount=" + ReviewCount
                + ", FileSizeCount=" + FileSizeCount + ", CreateTime='"
                + CreateTime + "'}";
    }

}
