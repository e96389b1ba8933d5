/*
 * Wraps a set of remote service calls for books, categories, comments, course practice and shares.
 * Most methods put their arguments into an insertion-ordered map, turn it into a JSON string with
 * Gson, and pass it to HttpUtil.getSoap together with an operation name and a parameter name; one
 * method uses HttpUtilss instead. The reply text is first parsed with org.json to check its shape,
 * then mapped by Gson into model objects. When the reply is an object instead of the expected
 * array, many list readers return a single model item that carries the server's "Error" text.
 * Write calls reduce the reply to a boolean or a string. The methods share no state and need no
 * particular call order.
 */
package com.Mivozo.service;

import android.text.TextUtils;

import com.DorraNix.ZZWebUrlStringFactory;
import com.Mivozo.parse.ServerDataParseUtils;
import com.Mivozo.utils.HttpUtil;
import com.Mivozo.utils.HttpUtilss;
import com.Mivozo.utils.StringUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jg.weixue.model.Book;
import com.jg.weixue.model.Category;
import com.jg.weixue.model.Comment;
import com.jg.weixue.model.CoursePractice;
import com.jg.weixue.model.Picture;
import com.jg.weixue.model.Share;
import com.jg.weixue.model.ShareContent;
import com.jg.weixue.model.ShareReply;
import com.jg.weixue.model.UserInfo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has no fields, and each method builds its own Gson and parameter map. No state carries over from
 * one call to the next inside this class, so one instance can serve any number of callers.
 */
public class ShelfCityService {
    public ShelfCityService() {
    }

    /**
     * Fetches one page of books from AppGetProductFire. The result is null both when no reply
     * arrives and when the reply is not a JSON array, so callers cannot tell a server error object
     * from a failed call. An array of book objects becomes the list; a reply of [] gives an empty
     * list.
     */
    public List<Book> getPopularBook(String page) {
        List<Book> listBook = null;
        LinkedHashMap<String, String> mapParam = new LinkedHashMap<String, String>();
        mapParam.put("page", page);
        Gson gson = new Gson();
        // LinkedHashMap keeps its keys in insertion order, so the JSON sent here is
        // {"page":"<page>"}, with the page kept as a JSON string and not a number.
        String json = gson.toJson(mapParam);
        String maps = HttpUtil.getSoap("AppGetProductFire", "pageInfo",
                json);
        if (maps != null) {
            try {
                // Parsing into a JSONArray first acts as a shape check. An object reply, such as
                // an error object, throws JSONException here and leaves listBook null. Only a
                // valid array is written back out as text for Gson.
                JSONArray jsnArray = new JSONArray(maps);
                // The anonymous TypeToken subclass keeps the generic List<Book> type at runtime.
                // Gson needs it to build Book elements instead of untyped maps.
                Type type = new TypeToken<List<Book>>() {}.getType();
                listBook = gson.fromJson(jsnArray.toString(), type);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return listBook;
    }

    /**
     * Loads the home page in one call with no parameters. The reply must be a JSON object that
     * holds both a "new" and a "fire" array. On success the outer list has exactly two entries,
     * index 0 from "new" and index 1 from "fire", and callers read them by that position.
     */
    public List<List<Book>> getHomePageBook() {
        List<List<Book>> listBook = null;
        Gson gson = new Gson();
        String maps = HttpUtil.getSoap("AppGetHomePageForMobile", null, null);
        if (maps != null) {
            try {
                JSONObject jsobj = new JSONObject(maps);
                // Both array lookups run before the outer list is created. A reply missing either
                // key throws JSONException, so the method returns null and never a half-filled
                // list.
                JSONArray jsnNewArray = jsobj.getJSONArray("new");
                JSONArray jsnHotArray = jsobj.getJSONArray("fire");
                List<Book> listNewBook;
                List<Book> listHotBook;
                listBook = new ArrayList<List<Book>>();
                Type newType = new TypeToken<List<Book>>() {}.getType();
                listNewBook = gson.fromJson(jsnNewArray.toString(), newType);
                Type hotType = new TypeToken<List<Book>>() {}.getType();
                listHotBook = gson.fromJson(jsnHotArray.toString(), hotType);
                listBook.add(listNewBook);
                listBook.add(listHotBook);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return listBook;
    }

    /**
     * <p>
     * 电子书包
     *
     * @param String -- page 页数
     * @param String -- userid 用户id
     * @return List<Book>
     */
    public List<Book> getOnlineBooklist(String page, String userid, String sid) {
        // Returns null only when no reply arrives. An array reply becomes the book list. An object
        // reply with an "Error" key gives a one-element list whose Book carries that text. Any
        // other reply leaves the empty list created below, so callers can tell "no reply" (null)
        // from "unusable reply" (empty list).
        List<Book> listBook = null;
        {
            LinkedHashMap<String, String> mapParam = new LinkedHashMap<String, String>();
            mapParam.put("page", page);
            mapParam.put("userid", userid);
            mapParam.put("sid", sid);
            Gson gson = new Gson();
            String json = gson.toJson(mapParam);
            // The page, userid and sid keys are sent, in that order, as the "teninfo" parameter of
            // AppGetHomePageTen.
            String maps = HttpUtil.getSoap("AppGetHomePageTen", "teninfo",
                    json);
            if (maps == null) {
                return null;
            } else {
                // The catch block runs only when the array parse failed, and the fromJson
                // assignment below has then not happened. So the error branch always appends to
                // this empty list and never to null.
                listBook = new ArrayList<Book>();
                try {
                    JSONArray jsnArray = new JSONArray(maps);
                    Type type = new TypeToken<List<Book>>() {}.getType();
                    listBook = gson.fromJson(jsnArray.toString(), type);
                } catch (JSONException e) {
                    e.printStackTrace();
                    try {
                        if (maps != null) {
                            JSONObject jsobj = new JSONObject(maps);
                            Book bookInfo = new Book();
                            // getString throws JSONException when "Error" is absent. The outer
                            // catch of Exception swallows it, so an object with no error key
                            // yields an empty list instead of an error item.
                            String err = jsobj.getString("Error");
                            bookInfo.setError(err);
                            listBook.add(bookInfo);
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            }
        }
        return listBook;
    }

    public List<Picture> getPopularPictrue(String enterpriseid) {
        // Same three-way result as getOnlineBooklist, but for the navigation pictures of one
        // enterprise. It returns null for no reply, the parsed list for an array, and a single
        // Picture with its error set for an object holding "Error". Any other reply gives an empty
        // list.
        List<Picture> listPicture = null;
        {// 获取网络数据
            LinkedHashMap<String, String> mapParam = new LinkedHashMap<String, String>();
            mapParam.put("enterpriseid", enterpriseid);
            Gson gson = new Gson();
            String json = gson.toJson(mapParam);
            String maps = HttpUtil.getSoap("AppGetPictureNavigation",
                    "enterpriseinfo", json);
            if (maps == null) {
                return null;
            } else {
                listPicture = new ArrayList<Picture>();
                try {
                    JSONArray jsnArray = new JSONArray(maps);
                    Type type = new TypeToken<List<Picture>>() {}.getType();
                    listPicture = gson.fromJson(jsnArray.toString(), type);
                } catch (JSONException e) {
                    e.printStackTrace();
                    try {
                        if (maps != null) {
                            JSONObject jsobj = new JSONObject(maps);
                            Picture picture = new Picture();
                            // A Picture built here holds only the error text; its other fields
                            // keep the defaults of a new Picture.
                            picture.setError(jsobj.getString("Error"));
                            listPicture.add(picture);
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            }
        }
        return listPicture;
    }

    public List<Book> getPromotionBook() {
        // Same flow as getPopularBook, against AppGetProductHome. The page is always "1", so only
        // the first page can be fetched through this method.
        List<Book> listBook = null;
        LinkedHashMap<String, String> mapParam = new LinkedHashMap<String, String>();
        mapParam.put("page", "1");
        Gson gson = new Gson();
        String json = gson.toJson(mapParam);
        String maps = HttpUtil.getSoap("AppGetProductHome", "pageInfo",
                json);
        if (maps != null) {
            try {
                JSONArray jsnArray = new JSONArray(maps);
                Type type = new TypeToken<List<Book>>() {}.getType();
                listBook = gson.fromJson(jsnArray.toString(), type);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return listBook;
    }

    /**
     * <p>
     * 新书上市页
     *
     * @param String -- page 页数
     * @return List<Book>
     */
    public List<Book> getNewBook(String page) {
        // Mirrors getPopularBook, against AppGetProductNew. It returns null both for no reply and
        // for a reply that is not an array.
        List<Book> listBook = null;
        LinkedHashMap<String, String> mapParam = new LinkedHashMap<String, String>();
        mapParam.put("page", page);
        Gson gson = new Gson();
        String json = gson.toJson(mapParam);
        String maps = HttpUtil.getSoap("AppGetProductNew", "pageInfo",
                json);
        if (maps != null) {
            try {
                JSONArray jsnArray = new JSONArray(maps);
                Type type = new TypeToken<List<Book>>() {}.getType();
                listBook = gson.fromJson(jsnArray.toString(), type);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return listBook;
    }

    /**
     * <p>
     * 根据产品分类获取分类详情
     *
     * @param String -- page 页数
     * @param String -- userid 用户id
     * @param String -- categoryid 分类id
     * @return List<Book>
     */
    public List<Book> getCategoryBook(String userid, String sid,
                                      String categoryid, String page) {
        // Arguments are taken in the declared order userid, sid, categoryid, page and sent under
        // keys in the same order. The reply is handled like getOnlineBooklist: null for no reply,
        // the list for an array, one error Book for an "Error" object, otherwise an empty list.
        List<Book> listBook = null;
        LinkedHashMap<String, String> mapParam = new LinkedHashMap<String, String>();
        mapParam.put("userid", userid);
        mapParam.put("sid", sid);
        mapParam.put("categoryid", categoryid);
        mapParam.put("page", page);
        Gson gson = new Gson();
        String json = gson.toJson(mapParam);
        String maps = HttpUtil.getSoap("AppGetProductByCateforyId",
                "categoryinfo", json);
        if (maps == null) {
            return null;
        } else {
            listBook = new ArrayList<Book>();
            try {
                JSONArray jsnArray = new JSONArray(maps);
                Type type = new TypeToken<List<Book>>() {}.getType();
                listBook = gson.fromJson(jsnArray.toString(), type);
            } catch (JSONException e) {
                e.printStackTrace();
                try {
                    if (maps != null) {
                        JSONObject jsobj = new JSONObject(maps);
                        Book bookInfo = new Book();
                        String err = jsobj.getString("Error");
                        bookInfo.setError(err);
                        listBook.add(bookInfo);
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }

        return listBook;
    }

    /**
     * 获取分类
     *
     * @param String -- 客户端key
     * @param String -- 客户端ID
     * @return
     */
    public List<Category> getCategory(String sid, String userid) {
        // No JSON map is built here. sid and userid go straight in as getSoap's second and third
        // arguments. The result is null when no reply arrives or when the reply is not an array of
        // categories.
        List<Category> listCategory = null;
        String maps = HttpUtil.getSoap("AppGetCategory", sid, userid);
        if (maps != null) {
            try {
                JSONArray jsnArray = new JSONArray(maps);
                Gson gson = new Gson();
                Type type = new TypeToken<List<Category>>() {}.getType();
                listCategory = gson.fromJson(jsnArray.toString(), type);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return listCategory;
    }

    /**
     * <p>
     * 搜索产品，和课件
     *
     * @param String -- name 搜索内容
     * @return List<Book>
     */
    public List<Book> getSearchProduct(String name) {
        // Searches with the page fixed at "1" and the type fixed at "0". The two-argument overload
        // below differs only in letting the caller choose the type. The result is null for no
        // reply and for a reply that is not an array.
        List<Book> listBook = null;
        LinkedHashMap<String, String> mapParam = new LinkedHashMap<String, String>();
        mapParam.put("name", name);
        mapParam.put("page", "1");
        mapParam.put("type", "0");
        Gson gson = new Gson();
        String json = gson.toJson(mapParam);
        String maps = HttpUtil.getSoap("AppSearchProduct", "searchinfo",
                json);
        if (maps != null) {
            try {
                JSONArray jsnArray = new JSONArray(maps);
                Type type = new TypeToken<List<Book>>() {}.getType();
                listBook = gson.fromJson(jsnArray.toString(), type);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return listBook;
    }

    /**
     * Same as the one-argument search, but type1 fills the "type" key. For example,
     * getSearchProduct(name, "0") sends the same request as getSearchProduct(name).
     */
    public List<Book> getSearchProduct(String name, String type1) {
        List<Book> listBook = null;
        LinkedHashMap<String, String> mapParam = new LinkedHashMap<String, String>();
        mapParam.put("name", name);
        mapParam.put("page", "1");
        mapParam.put("type", type1);
        Gson gson = new Gson();
        String json = gson.toJson(mapParam);
        String maps = HttpUtil.getSoap("AppSearchProduct", "searchinfo",
                json);
        if (maps != null) {
            try {
                JSONArray jsnArray = new JSONArray(maps);
                Type type = new TypeToken<List<Book>>() {}.getType();
                listBook = gson.fromJson(jsnArray.toString(), type);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return listBook;
    }

    public Map<String, Object> getSearchProductByName(String userid, String sid,
                                                      String name, String page) {
        // This search expects an object reply holding a total and a nested product list, and it
        // sends "searchtype" where the list searches send "type". The returned map has two keys:
        // "searchcount" as an Integer, and "serchproducts" as a List<Book> or null. It returns
        // null when no reply arrives, or when a key is missing or the count is not a number.
        Map<String, Object> maps;
        LinkedHashMap<String, String> mapParam = new LinkedHashMap<String, String>();
        mapParam.put("userid", userid);
        mapParam.put("sid", sid);
        mapParam.put("name", name);
        mapParam.put("page", page);
        mapParam.put("searchtype", "0");
        Gson gson = new Gson();
        String json = gson.toJson(mapParam);
        String maport = HttpUtil.getSoap("AppSearchProduct", "searchinfo",
                json);
        if (maport == null) {
            return null;
        } else {
            maps = new HashMap<String, Object>();
            try {
                JSONObject jsobj = new JSONObject(maport);
                // getInt throws JSONException for a missing or non-numeric value. That takes the
                // catch path and discards the whole search, not just the count.
                int searchnum = jsobj.getInt("searchcount");
                maps.put("searchcount", Integer.valueOf(searchnum));
                // getString on Android's org.json returns a nested array as its JSON text, and
                // Gson then parses that text. The server can therefore send either an embedded
                // array or a string that contains one.
                String mapes = jsobj.getString("serchproducts");
                if (StringUtil.isNotEmpty(mapes)) {
                    Type type = new TypeToken<List<Book>>() {}.getType();
                    List<Book> maps1 = gson.fromJson(mapes, type);
                    maps.put("serchproducts", maps1);
                } else {
                    // When StringUtil.isNotEmpty rejects the text, the key is still stored with a
                    // null value. Callers find the key present but must null-check its value.
                    maps.put("serchproducts", null);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }
        return maps;
    }

    /**
     * <p>
     * 根据ID获取产品详情
     *
     * @param String -- productid 产品id
     * @param String -- userid 用户id
     * @param String -- sid 客户端key
     * @return Book
     */
    public Book getProductDetail(String productid, String userid, String sid) {
        // Returns null only when no reply arrives. Otherwise it returns a Book: either the one
        // built by ServerDataParseUtils.parserBookDetails, or one that carries the server's
        // "Error" text.
        Book bookInfo = null;
        LinkedHashMap<String, String> mapParam = new LinkedHashMap<String, String>();
        mapParam.put("productid", productid);
        mapParam.put("userid", userid);
        mapParam.put("sid", sid);
        Gson gson = new Gson();
        String json = gson.toJson(mapParam);
        String maps = HttpUtil.getSoap("AppGetProductInfoTwoById",
                "productinfo", json);
        if (maps == null) {
            return null;
        } else {
            // The detail parse is delegated. A null from it is treated as a reply that is not a
            // detail, and the reply is then read as an error object.
            bookInfo = ServerDataParseUtils.parserBookDetails(maps);
            if (bookInfo == null) {
                try {
                    // The Book is created before the JSON is parsed. If the reply has no "Error"
                    // key or is not JSON at all, the method still returns this empty Book and
                    // never null.
                    bookInfo = new Book();
                    JSONObject jsobj = new JSONObject(maps);
                    String err = jsobj.getString("Error");
                    bookInfo.setError(err);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return bookInfo;
    }

    /**
     * <p>
     * 随堂练习
     *
     * @param pageindex   页数
     * @param pagesize    一页显示的个数
     * @param pid         章id
     * @param enterpriseid 企业id
     * @param userid      用户id
     * @param sid         客户端key
     * @return List<CoursePractice>
     */
    public List<CoursePractice> getCoursePracticeDetail(String pageindex,
                                                        String pagesize, String pid, String enterpriseid, String userid,String sid) {
        // Sends six keys in the order pageindex, pagesize, pid, enterpriseid, userid, sid. The
        // result follows getOnlineBooklist: null for no reply, the list for an array, one
        // CoursePractice carrying "Error" for an error object, otherwise an empty list.
        List<CoursePractice> coursePracticeInfo = null;
        LinkedHashMap<String, String> mapParam = new LinkedHashMap<String, String>();
        mapParam.put("pageindex", pageindex);
        mapParam.put("pagesize", pagesize);
        mapParam.put("pid", pid);
        mapParam.put("enterpriseid", enterpriseid);
        mapParam.put("userid", userid);
        mapParam.put("sid", sid);
        Gson gson = new Gson();
        String json = gson.toJson(mapParam);
        // This is the only request in the class sent through HttpUtilss instead of HttpUtil, with
        // operation GetTestList and parameter name "param".
        String maps = HttpUtilss.getSoap("GetTestList", "param",
                json);
        if (maps == null) {
            return null;
        } else {
            coursePracticeInfo = new ArrayList<CoursePractice>();
            try {
                JSONArray jsnArray = new JSONArray(maps);
                Type type = new TypeToken<List<CoursePractice>>() {}.getType();
                coursePracticeInfo = gson.fromJson(jsnArray.toString(), type);
            } catch (JSONException e) {
                e.printStackTrace();
                try {
                    if (maps != null) {
                        JSONObject jsobj = new JSONObject(maps);
                        CoursePractice bookInfo = new CoursePractice();
                        String err = jsobj.getString("Error");
                        bookInfo.setError(err);
                        coursePracticeInfo.add(bookInfo);
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }
        return coursePracticeInfo;
    }

    //点赞
    public boolean addCourseCellUpVote(String chapterid, String userid,
                                       String sid) {
        // Returns true only when the reply is a JSON object whose "Message" equals "True" exactly.
        // Case matters, so "true" gives false.
        boolean message = false;
        LinkedHashMap<String, String> mapParam = new LinkedHashMap<String, String>();
        mapParam.put("chapterid", chapterid);
        mapParam.put("userid", userid);
        mapParam.put("sid", sid);
        Gson gson = new Gson();
        String json = gson.toJson(mapParam);
        String maps = HttpUtil.getSoap("AppUpVote", "userinfo", json);
        // TextUtils.isEmpty is true for both null and "", so a missing or blank reply skips
        // parsing and returns false.
        if (!TextUtils.isEmpty(maps)) {
            try {
                JSONObject jsobj = new JSONObject(maps);
                String messge = jsobj.getString("Message");
                if (messge.equals("True")) {
                    message = true;
                } else {
                    message = false;
                }
            } catch (JSONException e) {
                message = false;
                e.printStackTrace();
            }
        }
        return message;
    }

    // 浏览量
    public boolean addCourseCellBrowseNum(String chapterid, String userid,
                                          String sid) {
        // Uses the same success test as addCourseCellUpVote, against AppAddBrowseNumber. A false
        // result does not separate a refused request from a reply that never arrived.
        boolean message = false;
        LinkedHashMap<String, String> mapParam = new LinkedHashMap<String, String>();
        mapParam.put("chapterid", chapterid);
        mapParam.put("userid", userid);
        mapParam.put("sid", sid);
        Gson gson = new Gson();
        String json = gson.toJson(mapParam);
        String maps = HttpUtil.getSoap("AppAddBrowseNumber", "userinfo", json);
        if (!TextUtils.isEmpty(maps)) {
            try {
                JSONObject jsobj = new JSONObject(maps);
                String messge = jsobj.getString("Message");
                if (messge.equals("True")) {
                    message = true;
                } else {
                    message = false;
                }
            } catch (JSONException e) {
                message = false;
                e.printStackTrace();
            }
        }
        return message;
    }

    /**
     * <p>
     * 获取章节下载或播放地址
     *
     * @param String -- id 章id
     * @param String -- userid 用户id
     * @param String -- sid 客户端key
     * @return String-- Url
     */
    public String getProductLoad(String id, String userid, String sid) {
        // The chapter id goes under the key "chapterid", and "ostype" from
        // ZZWebUrlStringFactory.BaseInfo.OSType is appended last. The result is the "url" value,
        // or null when no reply arrives, the reply is not an object, or the key is missing.
        LinkedHashMap<String, String> mapParam = new LinkedHashMap<String, String>();
        mapParam.put("chapterid", id);
        mapParam.put("userid", userid);
        mapParam.put("sid", sid);
        mapParam.put("ostype", ZZWebUrlStringFactory.BaseInfo.OSType);
        Gson gson = new Gson();
        String json = gson.toJson(mapParam);
        String maps = HttpUtil.getSoap("AppGetDownUrlByChapterId",
                "chapterinfo", json);
        String obj = null;
        if (maps != null) {
            try {
                JSONObject jsobj = new JSONObject(maps);
                // The cast expects a string. A non-string "url" value raises ClassCastException,
                // which the JSONException handler does not catch, so it leaves the method.
                obj = (String) jsobj.get("url");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return obj;
    }

    /**
     * <p>
     * 获取产品评论
     *
     * @param String -- productid 产品id
     * @param String -- page 页面
     * @return List<Comment>
     */
    public List<Comment> getCommentProduct(String productid, String page,
                                           String userid, String sid) {
        // Reads one page of comments for a product from AppGetProductReviewById. It returns null
        // for no reply, the list for an array, a single Comment whose error holds the server text
        // for an error object, otherwise an empty list.
        List<Comment> info = null;
        LinkedHashMap<String, String> mapParam = new LinkedHashMap<String, String>();
        mapParam.put("productid", productid);
        mapParam.put("page", page);
        mapParam.put("userid", userid);
        mapParam.put("sid", sid);
        Gson gson = new Gson();
        String json = gson.toJson(mapParam);
        String maps = HttpUtil.getSoap("AppGetProductReviewById",
                "productinfo", json);
        if (maps == null) {
            return null;
        } else {
            info = new ArrayList<Comment>();
            try {
                JSONArray jsnArray = new JSONArray(maps);
                Type userInfoType = new TypeToken<List<Comment>>() {}.getType();
                info = gson.fromJson(jsnArray.toString(), userInfoType);
            } catch (JSONException e) {
                e.printStackTrace();
                try {
                    if (maps != null) {
                        JSONObject jsobj = new JSONObject(maps);
                        Comment com = new Comment();
                        String err = jsobj.getString("Error");
                        com.setError(err);
                        info.add(com);
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }
        return info;
    }

    /**
     * <p>
     * 获取用户评论
     *
     * @param String -- userid 用户id
     * @param String -- sid 客户端key
     * @param String -- page 页数
     * @return List<Comment>
     */
    public List<Comment> getMyCommentProduct(String userid, String sid,
                                             String page) {
        // Same result rules as getCommentProduct, but for the comments of one user, read from
        // AppGetReviewByUserId with the keys userid, sid and page.
        List<Comment> info = null;
        LinkedHashMap<String, String> mapParam = new LinkedHashMap<String, String>();
        mapParam.put("userid", userid);
        mapParam.put("sid", sid);
        mapParam.put("page", page);
        Gson gson = new Gson();
        String json = gson.toJson(mapParam);
        String maps = HttpUtil.getSoap("AppGetReviewByUserId", "userinfo",
                json);
        if (maps == null) {
            return null;
        } else {
            info = new ArrayList<Comment>();
            try {
                JSONArray jsnArray = new JSONArray(maps);
                Type userInfoType = new TypeToken<List<Comment>>() {}.getType();
                info = gson.fromJson(jsnArray.toString(), userInfoType);
            } catch (JSONException e) {
                e.printStackTrace();
                try {
                    if (maps != null) {
                        JSONObject jsobj = new JSONObject(maps);
                        Comment com = new Comment();
                        String err = jsobj.getString("Error");
                        com.setError(err);
                        info.add(com);
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }
        return info;
    }

    /**
     * <p>
     * 发表评论
     *
     * @param String -- userid 用户id
     * @param String -- productid 产品id
     * @param String -- rating 评分
     * @param String -- review 评论
     * @return String
     */
    public String summitCommentProduct(String userid, String productid,
                                       String rating, String review) {
        // Returns the raw reply text unchanged, or null. sendComment posts to the same
        // AppInsertProductReview operation, but it also sends sid and unwraps "Result" or "Error"
        // from the reply; this method does neither.
        String maps = null;
        LinkedHashMap<String, String> mapParam = new LinkedHashMap<String, String>();
        mapParam.put("userid", userid);
        mapParam.put("productid", productid);
        mapParam.put("rating", rating);
        mapParam.put("review", review);
        Gson gson = new Gson();
        String json = gson.toJson(mapParam);
        maps = HttpUtil
                .getSoap("AppInsertProductReview", "reviewinfo", json);
        if (maps == null) {
            return null;
        }
        return maps;
    }

    /**
     * <p>
     * 获取产品分享
     *
     * @param String -- userid 用户id
     * @param String -- productid 产品id
     * @param String -- page 页数
     * @return List<Share>
     */
    public List<Share> getProductShare(String userid, String sid,
                                       String page, String productid) {
        // Reads one page of shares for a product from AppGetPageProductShareByProductId with the
        // keys userid, sid, page and productid. The result rules match getOnlineBooklist, with
        // Share items.
        List<Share> share = null;
        LinkedHashMap<String, String> mapParam = new LinkedHashMap<String, String>();
        mapParam.put("userid", userid);
        mapParam.put("sid", sid);
        mapParam.put("page", page);
        mapParam.put("productid", productid);
        Gson gson = new Gson();
        String json = gson.toJson(mapParam);
        String maps = HttpUtil.getSoap("AppGetPageProductShareByProductId",
                "productinfo", json);
        if (maps == null) {
            return null;
        } else {
            share = new ArrayList<Share>();
            try {
                JSONArray jsnArray = new JSONArray(maps);
                Type type = new TypeToken<List<Share>>() {}.getType();
                share = gson.fromJson(jsnArray.toString(), type);
            } catch (JSONException e) {
                e.printStackTrace();
                try {
                    if (maps != null) {
                        JSONObject jsobj = new JSONObject(maps);
                        Share share1 = new Share();
                        String err = jsobj.getString("Error");
                        share1.setError(err);
                        share.add(share1);
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }
        return share;
    }

    /**
     * 获取微分享
     *
     * @param String -- userid 用户id
     * @param String -- sid sid
     * @param String -- page 页数
     * @param String -- producdid 企业id
     * @return List<Share>
     */
    public List<Share> getNewProductShare(String userid, String sid,
                                          String producdid, String shareScrollPage, String productid,
                                          String replyPage, String page, String sharePage) {
        // Argument names do not match the keys they fill: userid goes to "customerid", producdid
        // to "enterpriseid", shareScrollPage to "sharepage", replyPage to "replyCount", page to
        // "replypage" and sharePage to "sharecount". Keep this mapping when calling or changing
        // the method, since its eight positional Strings are easy to swap.
        List<Share> share = null;
        LinkedHashMap<String, String> mapParam = new LinkedHashMap<String, String>();
        mapParam.put("customerid", userid);
        mapParam.put("sid", sid);
        mapParam.put("enterpriseid", producdid);
        mapParam.put("productid", productid);
        mapParam.put("sharepage", shareScrollPage);
        mapParam.put("replyCount", replyPage);
        mapParam.put("replypage", page);
        mapParam.put("sharecount", sharePage);
        Gson gson = new Gson();
        String json = gson.toJson(mapParam);
        String maps = HttpUtil.getSoap("AppGetPageProductShare",
                "productinfo", json);
        if (maps == null) {
            return null;
        } else {
            share = new ArrayList<Share>();
            try {
                JSONArray jsnArray = new JSONArray(maps);
                Type type = new TypeToken<List<Share>>() {}.getType();
                // An array reply replaces the empty list. An object reply falls to the catch,
                // which adds one Share carrying the "Error" text.
                share = gson.fromJson(jsnArray.toString(), type);
            } catch (JSONException e) {
                e.printStackTrace();
                try {
                    if (maps != null) {
                        JSONObject jsobj = new JSONObject(maps);
                        Share share1 = new Share();
                        String err = jsobj.getString("Error");
                        share1.setError(err);
                        share.add(share1);
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }
        return share;
    }

    /**
     * <p>
     * 微分享点赞功能
     *
     * @param String -- userid 用户id
     * @param String -- sid sid
     * @param String -- shareid 分享id
     * @return boolean
     */
    public boolean addNewProductShareUpVote(String userid, String sid,
                                            String shareid) {
        // Returns true only for a "Message" of exactly "True" from AppUpVoteForShare. An empty
        // reply, another message, a missing key or text that is not JSON all give false.
        boolean message = false;
        LinkedHashMap<String, String> mapParam = new LinkedHashMap<String, String>();
        mapParam.put("userid", userid);
        mapParam.put("sid", sid);
        mapParam.put("shareid", shareid);
        Gson gson = new Gson();
        String json = gson.toJson(mapParam);
        String maps = HttpUtil.getSoap("AppUpVoteForShare", "userinfo",
                json);
        if (!TextUtils.isEmpty(maps)) {
            try {
                JSONObject jsobj = new JSONObject(maps);
                String messge = jsobj.getString("Message");
                if (messge.equals("True")) {
                    message = true;
                } else {
                    message = false;
                }
            } catch (JSONException e) {
                message = false;
                e.printStackTrace();
            }
        }
        return message;
    }

    /**
     * 获取用户信息
     *
     * @param String -- userid 用户id
     * @param String -- sid sid
     * @param String -- customerid 用户id
     * @return UserInfo
     */
    public UserInfo getPersonInfo(String userid, String sid, String customerid) {
        // Returns one user record. The reply is parsed as a list and only its first element is
        // kept: [{...},{...}] gives the first object, [] gives null, and an "Error" object gives a
        // UserInfo whose error is set. No reply, or a reply that is neither an array nor an error
        // object, gives null.
        UserInfo userinfo = null;
        LinkedHashMap<String, String> mapParam = new LinkedHashMap<String, String>();
        mapParam.put("userid", userid);
        mapParam.put("sid", sid);
        mapParam.put("customerid", customerid);
        Gson gson = new Gson();
        String json = gson.toJson(mapParam);
        String maps = HttpUtil.getSoap("AppGetCustomerMessage", "timeinfo",
                json);
        if (maps == null) {
            return null;
        } else {
            // Starts as an empty list so the error branch has something to add to. If nothing is
            // added, the size check below turns it into a null result.
            List<UserInfo> infos = new ArrayList<UserInfo>();
            try {
                JSONArray jsnArray = new JSONArray(maps);
                Type userInfoType = new TypeToken<List<UserInfo>>() {}.getType();
                infos = gson.fromJson(jsnArray.toString(), userInfoType);
            } catch (JSONException e) {
                e.printStackTrace();
                try {
                    if (maps != null) {
                        JSONObject jsobj = new JSONObject(maps);
                        UserInfo userInfo = new UserInfo();
                        String err = jsobj.getString("Error");
                        userInfo.setError(err);
                        infos.add(userInfo);
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
            // An empty array leaves the size at 0, so it returns null, the same as no reply.
            // Callers cannot tell an unknown user from a failed call.
            if (infos != null && infos.size() > 0) {
                userinfo = infos.get(0);
            } else {
                userinfo = null;
            }
        }
        return userinfo;
    }

    /**
     * 删除分享
     *
     * @param String -- shareid 分享id
     * @param String -- userid 用户id
     * @param String -- sid sid
     * @return
     */
    public String getDeleteShare(String shareid, String userid, String sid) {
        // Returns the raw reply of AppDeleteShare, or null. deleteShare near the end of the class
        // sends the same three keys but reduces the reply to "true" or "false".
        LinkedHashMap<String, String> mapParam = new LinkedHashMap<String, String>();
        mapParam.put("shareid", shareid);
        mapParam.put("userid", userid);
        mapParam.put("sid", sid);
        Gson gson = new Gson();
        String json = gson.toJson(mapParam);
        String maps = HttpUtil.getSoap("AppDeleteShare", "userinfo", json);
        if (maps == null) {
            return null;
        }
        return maps;
    }

    /**
     * <p>
     * 获取职教分享
     *
     * @param String -- userid 用户id
     * @param String -- sid sid
     * @param String -- page 页数
     * @return List<Share>
     */
    public List<Share> getMyProductShare(String userid, String sid, String page) {
        // Reads one page of shares from AppGetPageEducationShareByProductId using only userid, sid
        // and page. The result rules match getOnlineBooklist, with Share items.
        List<Share> share = null;
        LinkedHashMap<String, String> mapParam = new LinkedHashMap<String, String>();
        mapParam.put("userid", userid);
        mapParam.put("sid", sid);
        mapParam.put("page", page);
        Gson gson = new Gson();
        String json = gson.toJson(mapParam);
        String maps = HttpUtil.getSoap("AppGetPageEducationShareByProductId",
                "productinfo", json);
        if (maps == null) {
            return null;
        } else {
            share = new ArrayList<Share>();
            try {
                JSONArray jsnArray = new JSONArray(maps);
                Type type = new TypeToken<List<Share>>() {}.getType();
                share = gson.fromJson(jsnArray.toString(), type);
            } catch (JSONException e) {
                e.printStackTrace();
                try {
                    if (maps != null) {
                        JSONObject jsobj = new JSONObject(maps);
                        Share share1 = new Share();
                        String err = jsobj.getString("Error");
                        share1.setError(err);
                        share.add(share1);
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }
        return share;
    }

    /**
     * Takes the same eight arguments and fills the same keys as getNewProductShare, so the same
     * name-to-key mapping applies. The only difference is the operation, AppGetPageEducation.
     */
    public List<Share> getVocationalShare(String userid, String sid,
                                          String producdid, String shareScrollPage, String productid,
                                          String replyPage, String page, String sharePage) {
        List<Share> share = null;
        LinkedHashMap<String, String> mapParam = new LinkedHashMap<String, String>();
        mapParam.put("customerid", userid);
        mapParam.put("sid", sid);
        mapParam.put("enterpriseid", producdid);
        mapParam.put("productid", productid);
        mapParam.put("sharepage", shareScrollPage);
        mapParam.put("replyCount", replyPage);
        mapParam.put("replypage", page);
        mapParam.put("sharecount", sharePage);
        Gson gson = new Gson();
        String json = gson.toJson(mapParam);
        String maps = HttpUtil.getSoap("AppGetPageEducation", "productinfo",
                json);
        if (maps == null) {
            return null;
        } else {
            share = new ArrayList<Share>();
            try {
                JSONArray jsnArray = new JSONArray(maps);
                Type type = new TypeToken<List<Share>>() {}.getType();
                share = gson.fromJson(jsnArray.toString(), type);
            } catch (JSONException e) {
                e.printStackTrace();
                try {
                    if (maps != null) {
                        JSONObject jsobj = new JSONObject(maps);
                        Share share1 = new Share();
                        String err = jsobj.getString("Error");
                        share1.setError(err);
                        share.add(share1);
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }
        return share;
    }

    /**
     * <p>
     * 我的微分享
     *
     * @param String -- userid 用户id
     * @param String -- sid sid
     * @param String -- page 页数
     * @return List<Share>
     */
    public List<Share> getMyProductMicroShare(String userid, String sid,
                                              String page) {
        // Reads one page of a user's shares from AppGetShareByUserIdForMicroShare. It returns null
        // for no reply, the list for an array, one error Share for an "Error" object, otherwise an
        // empty list.
        List<Share> share = null;
        LinkedHashMap<String, String> mapParam = new LinkedHashMap<String, String>();
        mapParam.put("userid", userid);
        mapParam.put("sid", sid);
        mapParam.put("page", page);
        Gson gson = new Gson();
        String json = gson.toJson(mapParam);
        String maps = HttpUtil.getSoap("AppGetShareByUserIdForMicroShare",
                "userinfo", json);
        if (maps == null) {
            return null;
        } else {
            share = new ArrayList<Share>();
            try {
                JSONArray jsnArray = new JSONArray(maps);
                Type type = new TypeToken<List<Share>>() {}.getType();
                share = gson.fromJson(jsnArray.toString(), type);
            } catch (JSONException e) {
                e.printStackTrace();
                try {
                    if (maps != null) {
                        JSONObject jsobj = new JSONObject(maps);
                        Share share1 = new Share();
                        String err = jsobj.getString("Error");
                        share1.setError(err);
                        share.add(share1);
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }
        return share;
    }

    /**
     * <p>
     * 我的职教分享
     *
     * @param String -- userid 用户id
     * @param String -- sid sid
     * @param String -- page 页数
     * @return List<Share>
     */
    public List<Share> getMyProductVocationnalShare(String userid, String sid,
                                                    String page) {
        // Same as getMyProductMicroShare except for the operation,
        // AppGetShareByUserIdForEducation.
        List<Share> share = null;
        LinkedHashMap<String, String> mapParam = new LinkedHashMap<String, String>();
        mapParam.put("userid", userid);
        mapParam.put("sid", sid);
        mapParam.put("page", page);
        Gson gson = new Gson();
        String json = gson.toJson(mapParam);
        String maps = HttpUtil.getSoap("AppGetShareByUserIdForEducation",
                "userinfo", json);
        if (maps == null) {
            return null;
        } else {
            share = new ArrayList<Share>();
            try {
                JSONArray jsnArray = new JSONArray(maps);
                Type type = new TypeToken<List<Share>>() {}.getType();
                share = gson.fromJson(jsnArray.toString(), type);
            } catch (JSONException e) {
                e.printStackTrace();
                try {
                    if (maps != null) {
                        JSONObject jsobj = new JSONObject(maps);
                        Share share1 = new Share();
                        String err = jsobj.getString("Error");
                        share1.setError(err);
                        share.add(share1);
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }
        return share;
    }

    /**
     * Returns the text under "Result" or "Error". "Error" is read second, so it wins when both are
     * present: {"Result":"1","Error":"x"} gives "x". If neither key is present, or the reply is
     * not a JSON object, the raw reply is returned unchanged. No reply gives null.
     */
    public String AppSetBestProductShareReview(String userid, String sid,
                                               String shareId, String sharereveiwid) {
        String maps = null;
        LinkedHashMap<String, String> mapParam = new LinkedHashMap<String, String>();
        mapParam.put("userid", userid);
        mapParam.put("sid", sid);
        mapParam.put("shareid", shareId);
        mapParam.put("sharereveiwid", sharereveiwid);
        Gson gson = new Gson();
        String json = gson.toJson(mapParam);
        maps = HttpUtil.getSoap("AppSetBestProductShareReview", "shareinfo",
                json);
        if (maps == null) {
            return null;
        } else {
            try {
                JSONObject jsObject = new JSONObject(maps);
                if (jsObject.has("Result")) {
                    maps = jsObject.getString("Result");
                }
                if (jsObject.has("Error")) {
                    maps = jsObject.getString("Error");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return maps;
    }

    public List<Share> getMyReview(String sid, String userid, String page) {
        List<Share> share = null;
        // This is the only parameter map here with Object values, so page is sent as a JSON
        // number. A page of "2" sends {"sid":...,"userid":...,"page":2}.
        LinkedHashMap<String, Object> mapParam = new LinkedHashMap<String, Object>();
        mapParam.put("sid", sid);
        mapParam.put("userid", userid);
        // Integer.valueOf throws NumberFormatException for a null or non-numeric page before any
        // request is sent. Nothing here catches it.
        mapParam.put("page", Integer.valueOf(page));
        Gson gson = new Gson();
        String json = gson.toJson(mapParam);
        // The reply is handled like the other share lists: null for no reply, the list for an
        // array, one error Share for an "Error" object, otherwise an empty list.
        String maps = HttpUtil.getSoap("AppMyReview", "customerinfo", json);
        if (maps == null) {
            return null;
        } else {
            share = new ArrayList<Share>();
            try {
                JSONArray jsnArray = new JSONArray(maps);
                Type type = new TypeToken<List<Share>>() {}.getType();
                share = gson.fromJson(jsnArray.toString(), type);
            } catch (JSONException e) {
                e.printStackTrace();
                try {
                    if (maps != null) {
                        JSONObject jsobj = new JSONObject(maps);
                        Share share1 = new Share();
                        String err = jsobj.getString("Error");
                        share1.setError(err);
                        share.add(share1);
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }
        return share;
    }

    /**
     * <p>
     * 微分享二级评论
     *
     * @param String -- userid 用户id
     * @param String -- sid sid
     * @param String -- productshareid 分享id
     * @param String -- page 页数
     * @return List<ShareReply>
     */
    public List<ShareReply> getProductShareReplay(String userid, String sid,
                                                  String productshareid, String page) {
        // Reads one page of replies under one share from AppGetPageSubProductShareByShareId. The
        // items are ShareReply, with the same null, list, error-item and empty-list outcomes as
        // the share readers.
        List<ShareReply> share = null;
        LinkedHashMap<String, String> mapParam = new LinkedHashMap<String, String>();
        mapParam.put("userid", userid);
        mapParam.put("sid", sid);
        mapParam.put("productshareid", productshareid);
        mapParam.put("page", page);
        Gson gson = new Gson();
        String json = gson.toJson(mapParam);
        String maps = HttpUtil.getSoap(
                "AppGetPageSubProductShareByShareId", "productshareinfo",
                json);
        if (maps == null) {
            return null;
        } else {
            share = new ArrayList<ShareReply>();
            try {
                JSONArray jsnArray = new JSONArray(maps);
                Type type = new TypeToken<List<ShareReply>>() {}.getType();
                share = gson.fromJson(jsnArray.toString(), type);
            } catch (JSONException e) {
                e.printStackTrace();
                try {
                    if (maps != null) {
                        JSONObject jsobj = new JSONObject(maps);
                        ShareReply share1 = new ShareReply();
                        String err = jsobj.getString("Error");
                        share1.setError(err);
                        share.add(share1);
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }
        return share;
    }

    /**
     * The search text goes under "sharekey" alongside userid, sid and page. The results follow the
     * same four outcomes as the other share lists.
     */
    public List<Share> getAppSearchProductShare(String userid, String sid,
                                                String page, String shareName) {
        List<Share> share = null;
        LinkedHashMap<String, String> mapParam = new LinkedHashMap<String, String>();
        mapParam.put("userid", userid);
        mapParam.put("sid", sid);
        mapParam.put("page", page);
        mapParam.put("sharekey", shareName);
        Gson gson = new Gson();
        String json = gson.toJson(mapParam);
        String maps = HttpUtil.getSoap("AppSearchProductShare", "shareinfo",
                json);
        if (maps == null) {
            return null;
        } else {
            share = new ArrayList<Share>();
            try {
                JSONArray jsnArray = new JSONArray(maps);
                Type type = new TypeToken<List<Share>>() {}.getType();
                share = gson.fromJson(jsnArray.toString(), type);
            } catch (JSONException e) {
                e.printStackTrace();
                try {
                    if (maps != null) {
                        JSONObject jsobj = new JSONObject(maps);
                        Share share1 = new Share();
                        String err = jsobj.getString("Error");
                        share1.setError(err);
                        share.add(share1);
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }
        return share;
    }

    /**
     * 微分享二级评论
     *
     * @param productid
     * @param fathershareid
     * @param contents
     * @param userid
     * @param sid
     * @return
     */
    public String sendReply(String productid, String fathershareid,
                            String contents, String userid, String sid) {
        // The reply text goes under the key "sharecontent". The response is unwrapped the same way
        // as in AppSetBestProductShareReview: "Error" overrides "Result", and other replies come
        // back raw.
        String maps = null;
        LinkedHashMap<String, String> mapParam = new LinkedHashMap<String, String>();
        mapParam.put("productid", productid);
        mapParam.put("fathershareid", fathershareid);
        mapParam.put("sharecontent", contents);
        mapParam.put("userid", userid);
        mapParam.put("sid", sid);
        Gson gson = new Gson();
        String json = gson.toJson(mapParam);
        maps = HttpUtil.getSoap("AppAddProductShareReview",
                "productshareinfo", json);
        if (maps == null) {
            return null;
        } else {
            try {
                JSONObject jsObject = new JSONObject(maps);
                if (jsObject.has("Result")) {
                    maps = jsObject.getString("Result");
                }
                if (jsObject.has("Error")) {
                    maps = jsObject.getString("Error");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return maps;
    }

    public String sendShare(ShareContent content) {
        String maps = null;
        Gson gson = new Gson();
        // The whole ShareContent object is written by Gson from its fields, so those field names
        // become the request keys. Renaming a field in ShareContent changes what the server
        // receives.
        String json = gson.toJson(content);
        maps = HttpUtil.getSoap("AppAddProductShare",
                "productshareinfo", json);
        if (maps == null) {
            return null;
        } else {
            try {
                // A reply that is not a JSON object is caught below and returned as raw text.
                // Callers therefore get a "Result" value, an "Error" value or the raw reply in the
                // same string.
                JSONObject jsObject = new JSONObject(maps);
                if (jsObject.has("Result")) {
                    maps = jsObject.getString("Result");
                }
                if (jsObject.has("Error")) {
                    maps = jsObject.getString("Error");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return maps;
    }

    /**
     * Posts to the same operation as summitCommentProduct, adding sid. The method takes review
     * before rating, but the keys are put as rating before review; both are passed by position, so
     * callers must follow the declared order.
     */
    public String sendComment(String userid, String sid,
                              String productid, String review, String rating) {
        String maps = null;
        LinkedHashMap<String, String> mapParam = new LinkedHashMap<String, String>();
        mapParam.put("userid", userid);
        mapParam.put("sid", sid);
        mapParam.put("productid", productid);
        mapParam.put("rating", rating);
        mapParam.put("review", review);
        Gson gson = new Gson();
        String json = gson.toJson(mapParam);
        maps = HttpUtil
                .getSoap("AppInsertProductReview", "reviewinfo", json);
        if (maps == null) {
            return null;
        } else {
            try {
                JSONObject jsObject = new JSONObject(maps);
                if (jsObject.has("Result")) {
                    maps = jsObject.getString("Result");
                }
                // "Error" is checked after "Result", so a reply with both keys returns the error
                // text.
                if (jsObject.has("Error")) {
                    maps = jsObject.getString("Error");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return maps;
    }

    /**
     * Returns the string "true" only when "Message" equals "True". Any other message, a missing
     * key or a reply that is not JSON gives "false". Null comes back only when no reply arrives,
     * so callers compare strings and also null-check.
     */
    public String deleteShare(String shareid, String userid, String sid) {
        String maps = null;
        LinkedHashMap<String, String> mapParam = new LinkedHashMap<String, String>();
        mapParam.put("shareid", shareid);
        mapParam.put("userid", userid);
        mapParam.put("sid", sid);
        Gson gson = new Gson();
        String json = gson.toJson(mapParam);
        maps = HttpUtil.getSoap("AppDeleteShare", "userinfo", json);
        if (maps == null) {
            return null;
        } else {
            try {
                JSONObject jsObject = new JSONObject(maps);
                String messages = jsObject.getString("Message");
                if (messages.equals("True")) {
                    maps = "true";
                } else {
                    maps = "false";
                }
            } catch (JSONException e) {
                maps = "false";
                e.printStackTrace();
            }
        }
        return maps;
    }
}
