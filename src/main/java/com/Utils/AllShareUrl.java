package com.Utils;

public class AllShareUrl {

    /**
     * 默认的图片地址
     */
    public static final String Default_Img_Url = "http://www.learning-site.example/Download/logo.jpg";
    /**
     *  分享视频地址
     * @param domain 用户登录的域
     * @param videoId 视频ID
     */
    public static String getShareVideo(String domain, String videoId) {
        String url = "http://"+domain+".learning-share.example/catalog/getvideoinfo?id="+videoId;
        return url;
    }
    /**
     *  分享课程 某个章节的URL
     * @param domain 用户登录的域
     * @param chapterId 章节ID
     */
    public static String getShareCourseChapter(String domain, int chapterId) {
        String url = "http://"+domain+".learning-share.example/Catalog/Product?productId="+chapterId;
        return url;
    }
    /**
     *  分享课程 课程详情的URL
     * @param courseId 课程ID
     */
    public static String getShareCourse(String courseId) {
        String url = "http://www.learning-site.example/Catalog/SProduct?productId="+courseId;
        return url;
    }
    /**
     *  分享信息
     * @param domain 用户登录的域
     * @param infoId 信息ID
     */
    public static String getShareNewInfo(String domain, int infoId) {
        String url = "http://"+domain+".learning-site.example/News/newinfo?id="+infoId;
        return url;
    }



}
