// Stand-in of the school's server, which can't be had here (see the class comment below).
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.function.Function;
import java.util.function.Predicate;

/*
 * Stand-in of the school's server, its data part: what the server keeps (loaded from seed.json,
 * then changed in memory by the calls) and the REST and SOAP methods the app calls, answering with
 * the key names the app's parsers read.
 */
final class SchoolData {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    final JsonObject enterprise, version;
    final List<JsonObject> users, modules, pictures, categories, courses, news, exams, results, games, reasons,
            shares, replies, comments, reports = new ArrayList<>(), suggestions = new ArrayList<>(), cloud = new ArrayList<>();
    final Map<String, String> sessions = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    final Map<String, JsonObject> chapters = new HashMap<>(), chapterCourse = new HashMap<>();
    private final Random random = new Random();
    private int nextId = 5000;
    /** Where this server's images, files and pages are reached, e.g. http://www.course-portal.example */
    final String base, portSuffix;

    SchoolData(JsonObject seed, int port) {
        portSuffix = port == 80 ? "" : ":" + port;
        base = "http://www.course-portal.example" + portSuffix;
        enterprise = seed.getAsJsonObject("enterprise");
        version = seed.getAsJsonObject("version");
        users = list(seed, "users");
        modules = list(seed, "modules");
        pictures = list(seed, "pictures");
        categories = list(seed, "categories");
        courses = list(seed, "courses");
        news = list(seed, "news");
        exams = list(seed, "exams");
        results = list(seed, "results");
        games = list(seed, "games");
        reasons = list(seed, "reportReasons");
        shares = list(seed, "shares");
        replies = list(seed, "replies");
        comments = list(seed, "comments");
        for (JsonObject u : users) if (!u.has("updated")) u.addProperty("updated", now());
        for (JsonObject c : courses) {
            for (JsonObject ch : chaptersOf(c)) {
                chapters.put(s(ch, "id"), ch);
                chapterCourse.put(s(ch, "id"), c);
            }
        }
    }

    // ---------------------------------------------------------------- small helpers

    static List<JsonObject> list(JsonObject o, String key) {
        List<JsonObject> l = new ArrayList<>();
        if (o.getAsJsonArray(key) != null) for (JsonElement e : o.getAsJsonArray(key)) l.add(e.getAsJsonObject());
        return l;
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int n(JsonObject o, String k, int def) {
        try {
            return Integer.parseInt(s(o, k).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static JsonObject o(Object... kv) {
        JsonObject r = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement) r.add((String) kv[i], (JsonElement) v);
            else if (v instanceof Number) r.addProperty((String) kv[i], (Number) v);
            else if (v instanceof Boolean) r.addProperty((String) kv[i], (Boolean) v);
            else r.addProperty((String) kv[i], v == null ? "" : v.toString());
        }
        return r;
    }

    static JsonObject err(String msg) {
        return o("Error", msg);
    }

    static JsonObject message(boolean ok) {
        return o("Message", ok ? "True" : "False");
    }

    static <T> JsonArray map(List<T> l, Function<T, JsonElement> f) {
        JsonArray a = new JsonArray();
        for (T t : l) a.add(f.apply(t));
        return a;
    }

    static <T> List<T> page(List<T> l, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return from >= l.size() ? new ArrayList<T>() : new ArrayList<>(l.subList(from, Math.min(l.size(), from + size)));
    }

    /** A page of 10 (or of the size under sizeKey); "page"-like keys count from 1, "pageindex" from 0. */
    static <T> List<T> page(List<T> l, JsonObject q, String key, String sizeKey) {
        int p = key.equals("pageindex") ? n(q, key, 0) + 1 : Math.max(1, n(q, key, 1));
        return page(l, p, sizeKey == null ? 10 : Math.max(1, n(q, sizeKey, 10)));
    }

    static <T> List<T> where(List<T> l, Predicate<T> p) {
        List<T> r = new ArrayList<>();
        for (T t : l) if (p.test(t)) r.add(t);
        return r;
    }

    static JsonObject find(List<JsonObject> l, String key, String value) {
        for (JsonObject e : l) if (!value.isEmpty() && s(e, key).equals(value)) return e;
        return null;
    }

    static boolean has(JsonObject o, String arrayKey, String v) {
        return o.has(arrayKey) && o.getAsJsonArray(arrayKey).toString().contains("\"" + v + "\"");
    }

    static int count(JsonObject o, String arrayKey) {
        return o.has(arrayKey) ? o.getAsJsonArray(arrayKey).size() : 0;
    }

    static void bump(JsonObject o, String k) {
        o.addProperty(k, String.valueOf(n(o, k, 0) + 1));
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** A stored time "yyyy-MM-dd HH:mm:ss" in another pattern. */
    static String time(String t, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.US).format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(t));
        } catch (ParseException e) {
            return t;
        }
    }

    /** The form the app's lists cut apart: "yyyy/MM/dd hh:mm:ss AM". */
    static String t12(String t) {
        return time(t, "yyyy/MM/dd hh:mm:ss a");
    }

    String url(String u) {
        return u.startsWith("/") ? base + u : u;
    }

    String newId() {
        return String.valueOf(nextId++);
    }

    private List<JsonObject> newestFirst(List<JsonObject> l) {
        List<JsonObject> r = new ArrayList<>(l);
        Collections.reverse(r);
        r.sort((a, b) -> s(b, "CreateTime").compareTo(s(a, "CreateTime")));
        return r;
    }

    // ---------------------------------------------------------------- users

    JsonObject userById(String id) {
        return find(users, "UserId", id);
    }

    /** The asking user: userid, else customerid, else the session of sid. */
    JsonObject asker(JsonObject q) {
        for (String k : new String[]{"userid", "customerid"}) if (userById(s(q, k)) != null) return userById(s(q, k));
        String id = sessions.get(s(q, "sid"));
        return id == null ? null : userById(id);
    }

    JsonObject user(JsonObject u, String sid) {
        String avatar = url(s(u, "UserUrl"));
        JsonObject school = "-1".equals(s(u, "Enterpriseid")) ? null : enterprise; // "-1": a user of no school
        JsonObject r = o("UserId", s(u, "UserId"), "UserName", s(u, "UserName"), "Enterpriseid", school == null ? "-1" : s(school, "Id"),
                "TrueName", s(u, "TrueName"), "CompanyName", s(school, "CompanyName"), "EpsName", s(school, "EpsName"),
                "UserState", s(u, "UserState"), "UserUrl", avatar, "DefaultUserUrl", avatar, "BigUserUrl", avatar,
                "Integral", "0", "balance", "0", "Email", s(u, "Email"), "Phone", s(u, "Phone"), "JobName", s(u, "JobName"),
                "DepartmentName", s(u, "DepartmentName"), "WorkPhone", s(u, "WorkPhone"), "ReserverPhone", s(u, "Phone"),
                "ShowExamReport", !"false".equals(s(u, "ShowExamReport")), "NickName", s(u, "NickName"));
        if (sid != null) {
            r.addProperty("SId", sid);
            r.addProperty("Pwd", s(u, "Password"));
            r.addProperty("Password", s(u, "Password"));
        }
        return r;
    }

    private String session(JsonObject u) {
        String sid = Long.toHexString(random.nextLong() & Long.MAX_VALUE);
        sessions.put(sid, s(u, "UserId"));
        return sid;
    }

    /** A new account; without a password one is made and printed to the log. */
    private JsonObject newUser(String name, String nick, String trueName, String phone, String pw) {
        JsonObject u = o("UserId", newId(), "UserName", name, "Password", pw, "NickName", nick.isEmpty() ? name : nick,
                "TrueName", trueName, "Phone", phone, "UserState", "0", "UserUrl", "/img/avatar/default.png", "updated", now());
        if (pw == null) setPassword(u);
        users.add(u);
        return u;
    }

    private void setPassword(JsonObject u) {
        String pw = String.valueOf(100000 + random.nextInt(900000));
        u.addProperty("Password", pw);
        u.addProperty("UserState", "0");
        System.out.println("password for " + s(u, "UserName") + ": " + pw);
    }

    private Object login(JsonObject q) {
        JsonObject u = find(users, "UserName", s(q, "username"));
        if (u == null || !s(u, "Password").equals(s(q, "password"))) return err("用户名或密码错误");
        return user(u, session(u));
    }

    private Object forgetPassword(JsonObject q) {
        String name = s(q, "username"), trueName = s(q, "truename"), phone = s(q, "userphone");
        for (JsonObject u : users) {
            boolean who = name.isEmpty() ? !trueName.isEmpty() && s(u, "TrueName").equals(trueName) : s(u, "UserName").equals(name);
            if (who && !phone.isEmpty() && s(u, "Phone").equals(phone)) {
                setPassword(u);
                return o("result", "success");
            }
        }
        return err("用户名与手机号不匹配");
    }

    // ---------------------------------------------------------------- courses and chapters

    static List<JsonObject> chaptersOf(JsonObject c) {
        List<JsonObject> l = list(c, "chapters");
        for (JsonObject sec : list(c, "sections")) l.addAll(list(sec, "chapters"));
        return l;
    }

    JsonObject course(String id) {
        return find(courses, "ProductId", id);
    }

    private JsonObject section(String id) {
        for (JsonObject c : courses) if (find(list(c, "sections"), "Id", id) != null) return find(list(c, "sections"), "Id", id);
        return null;
    }

    private String categoryName(String id) {
        for (JsonObject c : categories) {
            JsonObject sub = find(list(c, "SubCategories"), "Id", id);
            if (s(c, "Id").equals(id) || sub != null) return s(sub == null ? c : sub, "Name");
        }
        return "";
    }

    private boolean inCategory(JsonObject course, String id) {
        JsonObject top = find(categories, "Id", id);
        return s(course, "categoryId").equals(id) || top != null && find(list(top, "SubCategories"), "Id", s(course, "categoryId")) != null;
    }

    /** One course, under the keys of OSCourseListEntity. */
    JsonObject course(JsonObject c) {
        String id = s(c, "ProductId"), pic = url(s(c, "PictureUrl")), page = base + "/course/" + id;
        int upvotes = 0;
        for (JsonObject ch : chaptersOf(c)) upvotes += count(ch, "upvoters");
        return o("ProductId", id, "ProductName", s(c, "ProductName"), "Score", s(c, "Score"), "Author", s(c, "Author"),
                "ClickCount", s(c, "browsenum"), "Price", s(c, "Price"), "Url", page, "PictureUrl", pic, "Creator", s(c, "Creator"),
                "ShortDescription", s(c, "ShortDescription"),
                "ReviewCount", String.valueOf(where(comments, e -> s(e, "ProductId").equals(id)).size()),
                "browsenum", s(c, "browsenum"), "shorturl", page,
                "sharecount", String.valueOf(where(shares, e -> s(e, "ProductId").equals(id)).size()),
                "IsNoVote", "0", "IsUpVote", "0", "IsSerialize", 0, "ChapterNumber", chaptersOf(c).size(), "NoVote", 0,
                "UpVote", upvotes, "CreateTime", t12(s(c, "CreateTime")), "categoryName", categoryName(s(c, "categoryId")),
                "categoryId", s(c, "categoryId"), "type", n(c, "type", 1), "isCollection", "0", "BaiduPath", pic,
                "BaiduPath_Short", pic);
    }

    /** Courses newest first; sort "1" most shared, "2" most reviewed, "browse" most viewed. */
    private List<JsonObject> sortedCourses(String sort) {
        String key = "1".equals(sort) ? "sharecount" : "2".equals(sort) ? "ReviewCount" : "browse".equals(sort) ? "browsenum" : "";
        Comparator<JsonObject> order = Comparator.comparingInt(c -> -n(course(c), key, 0));
        List<JsonObject> l = new ArrayList<>(courses);
        l.sort(order.thenComparing((a, b) -> s(b, "CreateTime").compareTo(s(a, "CreateTime"))));
        return l;
    }

    String fileType(JsonObject ch) {
        return s(ch, "type").toLowerCase(Locale.ROOT);
    }

    String fileUrl(JsonObject ch) {
        return base + "/files/" + s(ch, "id") + "." + fileType(ch);
    }

    JsonObject chapter(JsonObject ch) {
        String id = s(ch, "id"), type = fileType(ch);
        String video = type.equals("mp4") ? fileUrl(ch) : type.equals("com") ? base + "/lesson/" + id : "";
        int size = SchoolPages.courseFile(this, ch).length;
        return o("id", id, "name", s(ch, "name"), "size", String.format(Locale.US, "%.1fKB", size / 1024.0), "type", type,
                "videoid", type.equals("mp4") ? id : "", "videourl", video, "shortcontent", s(ch, "shortcontent"),
                "pictures", "", "IsDisk", s(ch, "IsDisk"), "urllst", s(ch, "IsDisk"),
                "upvote", String.valueOf(count(ch, "upvoters")), "browsenum", String.valueOf(n(ch, "browsenum", 0)));
    }

    private static String x(String v) {
        return SchoolPages.esc(v);
    }

    /** The XML that ServerDataParseUtils.parserBookDetails reads. */
    private String productXml(JsonObject c, List<JsonObject> chs, String viewer) {
        StringBuilder b = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?><Product>");
        String[] p = {"ProductId", s(c, "ProductId"), "ProductName", s(c, "ProductName"), "ProductWebBoUrl", base + "/course/"
                + s(c, "ProductId"), "ProductPricureUrl", url(s(c, "PictureUrl")), "ProductAuthor", s(c, "Author"),
                "ProductAuthorIntroduct", s(c, "ShortDescription"), "IsSeaialize", "0", "ProductScore", s(c, "Score"),
                "ProductClickCount", s(c, "browsenum"), "ProductShortContent", s(c, "ShortDescription")};
        for (int i = 0; i < p.length; i += 2) b.append('<').append(p[i]).append('>').append(x(p[i + 1])).append("</").append(p[i]).append('>');
        b.append("<Chapters>");
        for (JsonObject ch : chs) {
            JsonObject j = chapter(ch);
            String[] t = {"ChapterId", s(j, "id"), "ChapterName", s(j, "name"), "ChapterShortContent", s(j, "shortcontent"),
                    "ChapterPrice", s(ch, "price"), "ChapterSize", s(j, "size"), "ChapterType", s(j, "type"),
                    "ChapterVideoUrl", s(j, "videourl"), "Chapterbrowsenum", s(j, "browsenum"), "Chapterupvote", s(j, "upvote"),
                    "Chapterisupvote", has(ch, "upvoters", viewer) ? "1" : "0"};
            b.append("<Chapter><ChapterPictures><ChapterPictureUrl>").append(x(url(s(c, "PictureUrl")))).append("</ChapterPictureUrl></ChapterPictures>");
            for (int i = 0; i < t.length; i += 2) b.append('<').append(t[i]).append('>').append(x(t[i + 1])).append("</").append(t[i]).append('>');
            b.append("</Chapter>");
        }
        return b.append("</Chapters></Product>").toString();
    }

    /** Adds the user to the target's upvoters, once per user. */
    private static boolean upvote(JsonObject target, String userId) {
        if (target == null || userId.isEmpty() || has(target, "upvoters", userId)) return false;
        if (!target.has("upvoters")) target.add("upvoters", new JsonArray());
        target.getAsJsonArray("upvoters").add(userId);
        return true;
    }

    // ---------------------------------------------------------------- shares and replies

    JsonObject share(String id) {
        return find(shares, "Id", id);
    }

    private List<JsonObject> repliesOf(String shareId) {
        return where(replies, r -> s(r, "ShareId").equals(shareId));
    }

    JsonObject reply(JsonObject r, String viewer) {
        JsonObject u = userById(s(r, "UserId"));
        String avatar = u == null ? "" : url(s(u, "UserUrl"));
        return o("Id", s(r, "Id"), "ShareByUserName", s(u, "UserName"), "ShareContent", s(r, "ShareContent"),
                "UserName", s(u, "UserName"), "NickName", s(u, "NickName"), "customerid", s(r, "UserId"),
                "CreateTime", t12(s(r, "CreateTime")), "UserImageUrl", avatar, "ShareByUserNameUrl", avatar,
                "BestAnswer", "1".equals(s(r, "BestAnswer")) ? "1" : "0", "IsMyReview", s(r, "UserId").equals(viewer) ? "1" : "0",
                "shareisupvote", has(r, "upvoters", viewer) ? "1" : "0", "upvote", String.valueOf(count(r, "upvoters")));
    }

    JsonObject share(JsonObject sh, String viewer, int replyCount) {
        String id = s(sh, "Id");
        JsonObject u = userById(s(sh, "UserId"));
        JsonArray pics = new JsonArray();
        for (JsonElement e : sh.has("pictures") ? sh.getAsJsonArray("pictures") : new JsonArray()) {
            String p = url(e.getAsString());
            pics.add(o("PictureId", id + "_" + pics.size(), "PictureUrl", p, "DefaultPicture", p, "Picture", p, "Link", p, "PictureText", ""));
        }
        List<JsonObject> rs = repliesOf(id);
        return o("Id", id, "ProductId", s(sh, "ProductId"), "ShareTitle", s(sh, "ShareTitle"), "ShareContent", s(sh, "ShareContent"),
                "ProductName", s(course(s(sh, "ProductId")), "ProductName"), "ShareByUserName", s(u, "UserName"),
                "NickName", s(u, "NickName"), "ShareByUserNameUrl", u == null ? "" : url(s(u, "UserUrl")), "SharePictures", pics,
                "SubShareReviewCount", rs.size(), "CreateTime", t12(s(sh, "CreateTime")),
                "SolveState", "1".equals(s(sh, "SolveState")) ? "1" : "0", "customerid", s(sh, "UserId"),
                "shareisupvote", has(sh, "upvoters", viewer) ? "1" : "0",
                "CommentText", rs.isEmpty() ? "" : s(rs.get(rs.size() - 1), "ShareContent"),
                "upvote", String.valueOf(count(sh, "upvoters")),
                "reviewcontent", map(page(rs, 1, replyCount), r -> reply(r, viewer)));
    }

    private JsonArray shareList(List<JsonObject> l, JsonObject q, String pageKey, String sizeKey, int replyCount, String viewer) {
        return map(page(newestFirst(l), q, pageKey, sizeKey), sh -> share(sh, viewer, replyCount));
    }

    private List<JsonObject> sharesOf(String productId, boolean education) {
        boolean all = productId.isEmpty() || productId.equals("0");
        return where(shares, sh -> "education".equals(s(sh, "kind")) == education && (all || s(sh, "ProductId").equals(productId)));
    }

    /** Keeps pictures sent as [{picturename, picture (Base64)}] (or that array as JSON text); returns their paths. */
    private JsonArray savePictures(JsonElement pics) {
        JsonArray paths = new JsonArray();
        if (pics != null && pics.isJsonPrimitive() && pics.getAsString().trim().startsWith("[")) pics = JsonParser.parseString(pics.getAsString());
        if (pics == null || !pics.isJsonArray()) return paths;
        for (JsonElement e : pics.getAsJsonArray()) {
            String data = s(e.getAsJsonObject(), "picture"), path = "/upload/" + newId() + ".jpg";
            if (data.isEmpty()) continue;
            try {
                uploads.put(path, Base64.getMimeDecoder().decode(data));
            } catch (IllegalArgumentException ex) {
                uploads.put(path, SchoolPages.png(path));
            }
            paths.add(path);
        }
        return paths;
    }

    private Object addShare(JsonObject u, String productId, String title, String content, JsonElement pics) {
        if (u == null) return err("用户不存在");
        if (content.trim().isEmpty() && title.trim().isEmpty()) return err("内容不能为空");
        shares.add(o("Id", newId(), "ProductId", productId.isEmpty() ? "0" : productId, "kind", productId.equals("-1") ? "education" : "micro", "ShareTitle", title,
                "ShareContent", content, "UserId", s(u, "UserId"), "CreateTime", now(), "pictures", savePictures(pics), "SolveState", "0"));
        return o("Result", "success");
    }

    private Object addReply(JsonObject u, JsonObject sh, String content) {
        if (u == null) return err("用户不存在");
        if (sh == null) return err("分享不存在");
        if (content.trim().isEmpty()) return err("回复内容不能为空");
        replies.add(o("Id", newId(), "ShareId", s(sh, "Id"), "UserId", s(u, "UserId"), "ShareContent", content,
                "CreateTime", now(), "BestAnswer", "0"));
        return o("Result", "success");
    }

    private void delete(JsonObject sh) {
        shares.remove(sh);
        replies.removeAll(repliesOf(s(sh, "Id")));
    }

    // ---------------------------------------------------------------- news, comments, exams

    private JsonObject newsInfo(JsonObject nw) {
        return o("Id", n(nw, "Id", 0), "Title", s(nw, "Title"), "Short", s(nw, "Short"),
                "StartTime", time(s(nw, "CreateTime"), "yyyy-MM-dd"), "EndTime", "", "PictureUrl", url(s(nw, "PictureUrl")),
                "ReviewCount", String.valueOf(count(nw, "reviews")), "FileSizeCount", "0",
                "CreateTime", time(s(nw, "CreateTime"), "yyyy-MM-dd HH:mm"), "browsenum", String.valueOf(n(nw, "browsenum", 0)),
                "newsFiles", new JsonArray());
    }

    private JsonObject newsReview(JsonObject nw, JsonObject e) {
        JsonObject u = userById(s(e, "userId"));
        return o("UserName", s(u, "UserName"), "NickName", s(u, "NickName"), "CustomerId", s(e, "userId"),
                "UserImgUrl", u == null ? "" : url(s(u, "UserUrl")), "id", n(e, "id", 0), "userId", s(e, "userId"),
                "newsId", s(nw, "Id"), "TrueName", s(u, "TrueName"), "CommentText", s(e, "text"),
                "CreateTime", time(s(e, "time"), "yyyy-MM-dd HH:mm"));
    }

    private JsonObject comment(JsonObject c) {
        JsonObject u = userById(s(c, "UserId"));
        float rating;
        try {
            rating = Float.parseFloat(s(c, "Rating"));
        } catch (NumberFormatException e) {
            rating = 0;
        }
        return o("id", s(c, "id"), "ProductId", s(c, "ProductId"), "ProductName", s(course(s(c, "ProductId")), "ProductName"),
                "UserName", s(u, "NickName"), "UserImage", u == null ? "" : url(s(u, "UserUrl")), "ReviewText", s(c, "ReviewText"),
                "ReviewTextByAdmin", s(c, "ReviewTextByAdmin"), "Rating", rating, "CreateTime", t12(s(c, "CreateTime")),
                "customerid", s(c, "UserId"));
    }

    JsonObject exam(String reportId) {
        return find(exams, "ReportId", reportId);
    }

    JsonObject result(String userId, String reportId) {
        for (JsonObject r : results) if (s(r, "UserId").equals(userId) && s(r, "ReportId").equals(reportId)) return r;
        return null;
    }

    /** Records a user's answers (q0, q1, ... = option index) to an exam, questionnaire or practice; returns the score. */
    synchronized String submit(String userId, JsonObject e, Map<String, String> answers) {
        List<JsonObject> qs = list(e, "questions");
        int right = 0;
        for (int i = 0; i < qs.size(); i++) if (s(qs.get(i), "answer").equals(answers.get("q" + i))) right++;
        String score = "nmq".equals(s(e, "kind")) || qs.isEmpty() ? "" : String.valueOf(right * n(e, "FullScore", 100) / qs.size());
        JsonObject r = result(userId, s(e, "ReportId"));
        if (r == null) results.add(r = o("UserId", userId, "ReportId", s(e, "ReportId")));
        r.addProperty("Score", score);
        r.addProperty("SubmitDate", now());
        return score;
    }

    private JsonObject examination(JsonObject e, String userId) {
        JsonObject r = result(userId, s(e, "ReportId"));
        String score = s(r, "Score"), today = now();
        return o("ResultId", s(e, "ReportId") + "-" + userId, "ReportId", s(e, "ReportId"), "Title", s(e, "Title"),
                "StartDate", s(e, "StartDate"), "EndDate", s(e, "EndDate"), "Timelong", s(e, "Timelong"), "Score", score,
                "Pass", score.isEmpty() ? "" : String.valueOf(n(r, "Score", 0) * 10 >= n(e, "FullScore", 100) * 6),
                "Status", r == null ? "0" : "1", "type", "nmq".equals(s(e, "kind")) ? "1" : "0", "FullScore", s(e, "FullScore"),
                "SubmitDate", r == null ? "" : time(s(r, "SubmitDate"), "yyyy-MM-dd HH:mm"),
                "Begining", today.compareTo(s(e, "StartDate")) >= 0 && today.compareTo(s(e, "EndDate")) <= 0);
    }

    /** Exams of a kind; finished "true"/"false" keeps those the user did / did not submit, null keeps all. */
    private JsonArray examList(JsonObject q, String kind, String finished, String uid) {
        List<JsonObject> l = where(exams, e -> kind.equals(s(e, "kind"))
                && (finished == null || (result(uid, s(e, "ReportId")) != null) == "true".equals(finished)));
        return map(page(l, q, "pageindex", "pagesize"), e -> examination(e, uid));
    }

    private JsonObject practice(JsonObject e, String uid) {
        boolean done = result(uid, s(e, "ReportId")) != null;
        return o("id", n(e, "ReportId", 0), "Id", s(e, "ReportId"), "Title", s(e, "Title"), "CatalogId", n(e, "pid", 0),
                "CatalogStr", s(course(s(e, "pid")), "ProductName"), "CreateDate", s(e, "StartDate"), "StartDate", s(e, "StartDate"),
                "EndDate", s(e, "EndDate"), "Publish", true, "PublishStr", "已发布", "Published", true, "Status", done ? 1 : 0,
                "StatusStr", done ? "已完成" : "未完成");
    }

    // ---------------------------------------------------------------- the methods

    /**
     * Runs one method. q holds the form fields (REST) or the JSON parameter (SOAP). The answer is a
     * JsonElement, or a String sent as it is (bare URLs, "true", "0").
     */
    synchronized Object call(String m, JsonObject q, boolean soap) {
        JsonObject me = asker(q), c, ch, sh, nw, u;
        String uid = me == null ? "" : s(me, "UserId");
        switch (m) {
            // accounts
            case "AppLogin":
                return login(q);
            case "AppRegisterTwo":
                if (s(q, "username").trim().isEmpty()) return err("用户名不能为空");
                if (find(users, "UserName", s(q, "username")) != null) return err("用户名已存在");
                newUser(s(q, "username"), s(q, "nickname"), s(q, "truename"), s(q, "phone"), null);
                return o("result", "success");
            case "AppChangePassword":
                u = me != null ? me : find(users, "UserName", s(q, "username"));
                if (u == null || !s(u, "Password").equals(s(q, "ordpassword"))) return err("原密码错误");
                if (s(q, "newpassword").isEmpty()) return err("新密码不能为空");
                u.addProperty("Password", s(q, "newpassword"));
                u.addProperty("UserState", "1");
                return o("result", "success");
            case "AppForgetPassword":
                return forgetPassword(q);
            case "AppGetCustomerByWRId":
                if (me == null) return err("用户不存在");
                return o("Id", uid, "wrId", uid, "UserUrl", url(s(me, "UserUrl")), "Name", s(me, "TrueName"), "Phone", s(me, "Phone"),
                        "schoolName", s(enterprise, "CompanyName"), "postionName", s(me, "DepartmentName"),
                        "NickName", s(me, "NickName"), "JobName", s(me, "JobName"));
            case "AppUpdateNickNameById":
                if (me == null || s(q, "nickname").trim().isEmpty()) return "false";
                me.addProperty("NickName", s(q, "nickname").trim());
                me.addProperty("updated", now());
                return "true";
            case "AppUploadHeadPortrait":
                if (me == null) return err("用户不存在");
                String path = "/upload/avatar_" + uid + "_" + newId() + ".jpg";
                try {
                    uploads.put(path, Base64.getMimeDecoder().decode(s(q, "image")));
                } catch (IllegalArgumentException ex) {
                    return err("图片格式错误");
                }
                me.addProperty("UserUrl", path);
                me.addProperty("updated", now());
                return o("url", url(path));
            case "AppAddSuggest":
                if (s(q, "content").trim().isEmpty()) return err("反馈内容不能为空");
                suggestions.add(o("UserId", uid, "content", s(q, "content"), "contactway", s(q, "contactway"), "time", now()));
                return o("result", "success");
            case "AppGetClientInfo":
                return o("Name", s(version, "Name"), "URL", url(s(version, "URL")), "Version", s(version, "Version"),
                        "VersionNumber", s(version, "VersionNumber"), "IsUpdate", s(version, "IsUpdate"));
            // the school
            case "AppgetEnterPriseModules":
                if (me == null) return err("用户不存在");
                if (!s(q, "enterpriseid").equals(s(enterprise, "Id"))) return err("尚未加入学校");
                return map(modules, md -> o("Name", s(md, "name"), "Code", s(md, "code"), "LogoUrl", url(s(md, "logoUrl")),
                        "Show", s(md, "show"), "WebUrl", url(s(md, "webUrl")), "SerialNo", n(md, "serialNo", 0)));
            case "AppGetEnterprise":
                if (!s(q, "enterpriseid").equals(s(enterprise, "Id"))) return err("尚未加入学校");
                return map(Collections.singletonList(enterprise), e -> o("Id", s(e, "Id"), "CompanyName", s(e, "CompanyName"),
                        "Description", s(e, "Description"), "Logo", url(s(e, "Logo")), "ScanCode", s(e, "ScanCode"),
                        "ScanCodePicUrl", url(s(e, "ScanCodePicUrl")), "EnterpriseUrl", url(s(e, "EnterpriseUrl"))));
            case "AppGetEnterpriseByKey":
                if (!s(enterprise, "ScanCode").equals(s(q, "key"))) return err("无效的二维码");
                return o("Id", s(enterprise, "Id"), "CompanyName", s(enterprise, "CompanyName"), "EpsName", s(enterprise, "EpsName"));
            case "AppGetPictureNavigation":
                return map(pictures, p -> o("PictureId", s(p, "PictureId"), "PictureUrl", url(s(p, "PictureUrl")),
                        "DefaultPicture", url(s(p, "PictureUrl")), "Picture", url(s(p, "PictureUrl")), "Link", url(s(p, "Link")),
                        "PictureText", s(p, "PictureText")));
            case "AppGetNewAddressBook":
                String since = s(q, "time");
                return map(where(users, p -> !since.matches("\\d{4}-.*") || s(p, "updated").compareTo(since) > 0), p -> user(p, null));
            case "AppGetCustomerMessage":
                u = userById(s(q, "customerid"));
                return u == null ? err("用户不存在") : map(Collections.singletonList(u), p -> user(p, null));
            case "AppGetReportMessage":
                return map(reasons, e -> e);
            case "AppAddCustomerReport":
                if (find(reasons, "Id", s(q, "reportid")) == null) return err("请选择举报原因");
                reports.add(o("UserId", uid, "moduleid", s(q, "moduleid"), "moduletype", s(q, "moduletype"), "reportid", s(q, "reportid")));
                return o("Result", "success");
            // courses
            case "AppGetCategory":
                return map(categories, e -> e);
            case "AppGetHomePageTen":
                return map(page(sortedCourses(s(q, "sort")), q, "page", null), this::course);
            case "AppGetProductByCateforyId":
                String cat = q.has("categoryId") ? s(q, "categoryId") : s(q, "categoryid");
                return map(page(where(sortedCourses("0"), e -> inCategory(e, cat)), q, "page", null), this::course);
            case "AppGetMainByName":
                String key = s(q, "name").trim();
                return map(where(sortedCourses("0"), e -> s(e, "ProductName").contains(key)), this::course);
            case "AppGetProductById":
                c = course(s(q, "productid"));
                return c == null ? err("课程不存在") : map(Collections.singletonList(c), this::course);
            case "AppGetProductPicByProductId":
                c = course(s(q, "productid"));
                return c == null ? "" : url(s(c, "PictureUrl"));
            case "AppGetProductNewsShareUrl":
                if (course(s(q, "id")) == null) return "error";
                return "http://" + s(enterprise, "EpsName") + ".learning-share.example" + portSuffix + "/Catalog/Product?productId=" + s(q, "id");
            case "AppAddBrowseNumberForProductId":
                c = course(s(q, "productid"));
                if (c != null) bump(c, "browsenum");
                return message(c != null);
            case "AppGetNoSectionChapterByProductId":
            case "AppGetWRChapterInfoByNOSectionId":
                c = course(q.has("mainid") ? s(q, "mainid") : s(q, "productid"));
                return c == null ? err("课程不存在") : map(list(c, "chapters"), this::chapter);
            case "AppGetSectionInfoById":
            case "AppGetWRSectionInfoById":
                c = course(q.has("mainid") ? s(q, "mainid") : s(q, "productid"));
                if (c == null) return err("课程不存在");
                String pid = s(c, "ProductId");
                return map(list(c, "sections"), e -> o("ProductId", pid, "Id", s(e, "Id"), "Name", s(e, "Name")));
            case "AppGetProductInfoById":
            case "AppGetWRChapterInfoBySectionId":
                JsonObject sec = section(s(q, "sectionid"));
                return sec == null ? err("章节不存在") : map(list(sec, "chapters"), this::chapter);
            case "AppGetProductInfoTwoById":
                c = course(s(q, "productid"));
                return c == null ? err("课程不存在") : productXml(c, chaptersOf(c), uid);
            case "AppGetChapterById":
                ch = chapters.get(s(q, "chapterid"));
                return ch == null ? err("课件不存在") : productXml(chapterCourse.get(s(ch, "id")), Collections.singletonList(ch), uid);
            case "AppGetDownUrlByChapterId":
                ch = chapters.get(s(q, "chapterid"));
                return ch == null ? err("课件不存在") : o("url", fileUrl(ch));
            case "AppAddCloudDisk":
                ch = chapters.get(s(q, "sourceid"));
                if (me == null || ch == null) return err("课件不存在");
                if (!where(cloud, d -> s(d, "UserId").equals(uid) && s(d, "sourceid").equals(s(q, "sourceid"))).isEmpty()) return err("已经保存到云盘");
                cloud.add(o("UserId", uid, "sourceid", s(ch, "id"), "sourcetype", s(q, "sourcetype"), "time", now()));
                return "true";
            case "GetTestList":
                return map(page(where(exams, e -> "test".equals(s(e, "kind")) && s(e, "pid").equals(s(q, "pid"))), q, "pageindex", "pagesize"),
                        e -> practice(e, uid));
            // product comments
            case "AppGetProductReviewById":
                return map(page(newestFirst(where(comments, e -> s(e, "ProductId").equals(s(q, "productid")))), q, "page", null), this::comment);
            case "AppGetReviewByUserId":
                return map(page(newestFirst(where(comments, e -> s(e, "UserId").equals(uid))), q, "page", null), this::comment);
            case "AppInsertProductReview":
                if (me == null || course(s(q, "productid")) == null) return err("课程或用户不存在");
                if (s(q, "review").trim().isEmpty()) return err("点评内容不能为空");
                comments.add(o("id", newId(), "ProductId", s(q, "productid"), "UserId", uid, "Rating", s(q, "rating"),
                        "ReviewText", s(q, "review"), "ReviewTextByAdmin", "", "CreateTime", now()));
                return o("Result", "success");
            // shares
            case "AppGetPageProductShareByProductId":
            case "AppGetPageReviewByMainId":
                return shareList(sharesOf(q.has("mainid") ? s(q, "mainid") : s(q, "productid"), false), q, "page", null, 3, uid);
            case "AppGetPageProductShare":
                return shareList(sharesOf(s(q, "productid"), false), q, "sharepage", "sharecount", n(q, "replyCount", 6), uid);
            case "AppGetShareByUserIdForMicroShare":
            case "AppGetShareByUserIdForEducation":
                boolean edu = m.endsWith("Education");
                return shareList(where(shares, e -> s(e, "UserId").equals(uid) && "education".equals(s(e, "kind")) == edu), q, "page", null, 3, uid);
            case "AppSearchProductShare":
                String k = s(q, "sharekey").trim();
                return shareList(where(shares, e -> s(e, "ShareTitle").contains(k) || s(e, "ShareContent").contains(k)), q, "page", null, 3, uid);
            case "AppAddProductShare":
                return addShare(soap ? userById(s(q, "customerid")) : me, s(q, "productid"), s(q, "sharetitle"), s(q, "sharecontent"), q.get("pictures"));
            case "AppUpVoteForShare":
                return message(upvote(share(s(q, "shareid")), uid));
            case "AppDeleteShare":
                sh = share(s(q, "shareid"));
                JsonObject own = find(replies, "Id", s(q, "shareid")); // a reply is deleted by the same call
                if (sh == null && own != null && s(own, "UserId").equals(uid)) return message(replies.remove(own));
                if (sh == null || !s(sh, "UserId").equals(uid)) return message(false);
                delete(sh);
                return message(true);
            case "AppGetPageSubProductShareByShareId":
            case "AppGetPageSubReviewByReviewId":
                String shareId = q.has("reviewid") ? s(q, "reviewid") : s(q, "productshareid");
                if (share(shareId) == null) return err("分享不存在");
                return map(page(repliesOf(shareId), q, "page", null), r -> reply(r, uid));
            case "AppAddProductShareReview":
                return addReply(me, share(s(q, "fathershareid")), s(q, "sharecontent"));
            case "AppAddWRReview":
                // fatherId "0": a new review of the course mainId; else a reply to review fatherId (or mainId)
                String father = s(q, "fatherId");
                if (father.equals("0")) return addShare(me, s(q, "mainId"), "", s(q, "Content"), q.get("pictures"));
                return addReply(me, share(father) != null ? share(father) : share(s(q, "mainId")), s(q, "Content"));
            case "AppDeleteWRReview":
                JsonObject gone = find(replies, "Id", s(q, "reviewid"));
                if (gone != null) replies.remove(gone);
                else if (share(s(q, "reviewid")) != null) delete(share(s(q, "reviewid")));
                else return err("评论不存在");
                return o("Result", "success");
            case "AppSetBestProductShareReview":
                sh = share(s(q, "shareid"));
                JsonObject best = find(replies, "Id", s(q, "sharereveiwid"));
                if (sh == null || best == null || !s(best, "ShareId").equals(s(sh, "Id"))) return err("回复不存在");
                if (!s(sh, "UserId").equals(uid)) return err("只有提问者可以采纳答案");
                for (JsonObject r : repliesOf(s(sh, "Id"))) r.addProperty("BestAnswer", r == best ? "1" : "0");
                sh.addProperty("SolveState", "1");
                return o("Result", "success");
            // news
            case "AppGetNews":
                return map(page(newestFirst(news), q, "page", null), this::newsInfo);
            case "AppGetOneNewInfoTwo":
                nw = find(news, "Id", s(q, "newid"));
                return nw == null ? err("资讯不存在") : newsInfo(nw);
            case "AppAddBrowseNumberForNewsId":
                nw = find(news, "Id", s(q, "newsid"));
                if (nw != null) bump(nw, "browsenum");
                return message(nw != null);
            case "AppGetNewReview":
                JsonObject item = find(news, "Id", s(q, "newid"));
                if (item == null) return err("资讯不存在");
                List<JsonObject> reviews = list(item, "reviews");
                Collections.reverse(reviews);
                return map(page(reviews, q, "page", null), e -> newsReview(item, e));
            case "AppAddNewReiview":
                nw = find(news, "Id", s(q, "newid"));
                if (nw == null || me == null) return err("资讯或用户不存在");
                if (s(q, "reviewtxt").trim().isEmpty()) return err("评论内容不能为空");
                if (!nw.has("reviews")) nw.add("reviews", new JsonArray());
                nw.getAsJsonArray("reviews").add(o("id", newId(), "userId", uid, "text", s(q, "reviewtxt"), "time", now()));
                return o("Result", "success");
            // exams, questionnaires, games (the papers service)
            case "GetExamList":
            case "GetNMQList":
                return examList(q, m.equals("GetExamList") ? "exam" : "nmq", s(q, "isfinish"), uid);
            case "GetExamReportList":
                return examList(q, "exam", null, uid);
            case "CheckExamSubmit":
            case "CheckNMQSubmit":
                String[] rid = s(q, "resultid").split("-", 2);
                JsonObject paper = exam(rid[0]);
                // only a paper the user has submitted has a record
                return paper == null || rid.length < 2 || result(rid[1], rid[0]) == null ? err("没有找到该记录") : examination(paper, rid[1]);
            case "GetGameList":
                return map(page(games, q, "pageindex", "pagesize"), g -> o("Title", s(g, "Title"), "Url", url(s(g, "Url")),
                        "IconPath", url(s(g, "IconPath")), "Id", n(g, "Id", 0)));
            default:
                System.out.println("school server: unknown method " + m + " " + q);
                return err("未知的方法: " + m);
        }
    }
}
