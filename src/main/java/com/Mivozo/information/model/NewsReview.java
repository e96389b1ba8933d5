/*
 * Holds one review: getNewsReviews fills it through Gson by field name, and AppAddNewReiview reads
 * userId, newsId and CommentText from it to build a submission.
 */
package com.Mivozo.information.model;

public class NewsReview {
    private String  UserName;
    private String   NickName;
    private String   CustomerId;
    private String   UserImgUrl;
    /**
     * The lower-case id, userId and newsId differ from the capitalized fields, so JSON keys must
     * use the same casing for Gson to fill them.
     */
    private int id;
    private String userId;
    private String newsId;

    private String TrueName;
    /**
     * CommentText is sent as reviewtxt on submission, so the outgoing key differs from the field
     * name.
     */
    private String CommentText;
    private String CreateTime;

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public String getCustomerId() {
        return CustomerId;
    }

    public void setCustomerId(String customerId) {
        CustomerId = customerId;
    }

    public String getUserImgUrl() {
        return UserImgUrl;
    }

    public void setUserImgUrl(String userImgUrl) {
        UserImgUrl = userImgUrl;
    }

    /**
     * id is a primitive int, so a review without an id reads as 0.
     */
    public int getId() {
        return id;
    }
    public void setId(int id) {
        this.id = id;
    }
    public String getUserId() {
        return userId;
    }
    public void setUserId(String userId) {
        this.userId = userId;
    }
    public String getNewsId() {
        return newsId;
    }
    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }
    public String getTrueName() {
        return TrueName;
    }
    public void setTrueName(String trueName) {
        TrueName = trueName;
    }
    public String getCommentText() {
        return CommentText;
    }
    public void setCommentText(String commentText) {
        CommentText = commentText;
    }
    public String getCreateTime() {
        return CreateTime;
    }
    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

}
