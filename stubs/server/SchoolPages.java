// Stand-in of the school's server, which can't be had here (see the class comment below).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

import static server.SchoolData.n;
import static server.SchoolData.s;

/*
 * Stand-in of the school's server, its web part: the pages the app opens in its WebViews (news,
 * exams and questionnaires with a form that records the answers, reports, lessons), the images,
 * and the course files it downloads, made here: a PDF, a text file, an interactive book (.jgc:
 * a 64 KB XML index, then Content.xml and TreeSource.xml), a .docx, an MP4 header and an APK.
 */
final class SchoolPages {
    private static final Map<String, byte[]> FILES = new HashMap<>();

    private SchoolPages() {
    }

    /** The answer to a GET, or to a form POSTed to an exam page: {content type, bytes}, or null for 404. */
    static Object[] answer(SchoolData d, String path, Map<String, String> form) {
        String lower = path.toLowerCase(Locale.ROOT);
        String[] seg = path.replaceAll("^/+", "").split("/");
        synchronized (d) {
            if (lower.startsWith("/upload/")) {
                byte[] b = d.uploads.get(path);
                return b == null ? null : new Object[]{"image/jpeg", b};
            }
            if (lower.startsWith("/files/") && seg.length == 2) {
                String id = seg[1].replaceAll("\\..*$", "");
                JsonObject ch = d.chapters.get(id);
                return ch == null ? null : new Object[]{type(d.fileType(ch)), courseFile(d, ch)};
            }
            if (lower.endsWith(".apk")) return new Object[]{"application/vnd.android.package-archive", zip("README.txt", "school app update")};
            if (lower.matches(".*\\.(png|jpg|jpeg|gif|bmp)$")) return new Object[]{"image/png", png(path)};
            String html = page(d, seg, form);
            return new Object[]{"text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8)};
        }
    }

    private static String type(String ext) {
        switch (ext) {
            case "pdf": return "application/pdf";
            case "mp4": return "video/mp4";
            case "t": case "txt": return "text/plain; charset=utf-8";
            case "com": return "text/html; charset=utf-8";
            default: return "application/octet-stream";
        }
    }

    static String esc(String v) {
        return v.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title></head><body><h2>" + esc(title) + "</h2>" + body + "</body></html>";
    }

    private static String missing(String what) {
        return html("页面不存在", "<p>" + esc(what) + "</p>");
    }

    /** appLogin/news/appwebnews/{id}; appLogin/{sid}/{uid}/{report}/{result}/{0|1} (exam) or .../{id}/0/2 (lesson);
     *  appLoginpreview/{sid}/{uid}/{report}/...; apploginstudyv12/{sid}/{uid}/..; apploginreport/{sid}/{uid}/{report}/0. */
    private static String page(SchoolData d, String[] seg, Map<String, String> form) {
        String first = seg[0].toLowerCase(Locale.ROOT), id = seg.length > 1 ? seg[1] : "";
        JsonObject o;
        if (first.equals("applogin") && seg.length >= 4 && id.equals("news") && (o = SchoolData.find(d.news, "Id", seg[3])) != null) {
            return html(s(o, "Title"), "<p>" + SchoolData.time(s(o, "CreateTime"), "yyyy-MM-dd HH:mm") + " 浏览 " + n(o, "browsenum", 0)
                    + "</p><p>" + esc(s(o, "Body")) + "</p>");
        }
        if (first.equals("applogin") && seg.length >= 6) return seg[5].equals("2") ? lesson(d, seg[2], seg[3], form) : quiz(d, seg[2], seg[3], form);
        if (first.equals("lesson")) return lesson(d, "", id, form);
        if (first.equals("apploginpreview") && seg.length >= 4 && (o = d.exam(seg[3])) != null) {
            JsonObject r = d.result(seg[2], seg[3]);
            return html(s(o, "Title"), r == null ? "<p>尚未提交</p>" : "<p>提交时间：" + esc(s(r, "SubmitDate")) + "</p><p>得分："
                    + esc(s(r, "Score")) + " / " + esc(s(o, "FullScore")) + "</p>");
        }
        if (first.equals("apploginstudyv12") && seg.length >= 3 && (o = d.userById(seg[2])) != null) {
            StringBuilder b = new StringBuilder("<table border=\"1\"><tr><th>名称</th><th>得分</th><th>提交时间</th></tr>");
            for (JsonObject r : SchoolData.where(d.results, x -> s(x, "UserId").equals(seg[2]) && d.exam(s(x, "ReportId")) != null)) {
                b.append("<tr><td>").append(esc(s(d.exam(s(r, "ReportId")), "Title"))).append("</td><td>").append(esc(s(r, "Score")))
                        .append("</td><td>").append(esc(s(r, "SubmitDate"))).append("</td></tr>");
            }
            return html(s(o, "NickName") + "的学习报告", b + "</table><p>分享 " + SchoolData.where(d.shares, x -> s(x, "UserId").equals(seg[2])).size()
                    + " 条，回复 " + SchoolData.where(d.replies, x -> s(x, "UserId").equals(seg[2])).size() + " 条</p>");
        }
        if (first.equals("apploginreport") && seg.length >= 4 && (o = d.exam(seg[3])) != null) {
            List<JsonObject> rs = SchoolData.where(d.results, r -> s(r, "ReportId").equals(seg[3]));
            rs.sort((a, b) -> n(b, "Score", 0) - n(a, "Score", 0));
            StringBuilder b = new StringBuilder("<ol>");
            for (JsonObject r : rs) b.append("<li>").append(esc(s(d.userById(s(r, "UserId")), "NickName"))).append("：").append(esc(s(r, "Score"))).append("</li>");
            return html(s(o, "Title") + " 成绩", b + "</ol>");
        }
        if (first.equals("course") && (o = d.course(id)) != null) {
            StringBuilder b = new StringBuilder("<p>" + esc(s(o, "ShortDescription")) + "</p><p>讲师：" + esc(s(o, "Author")) + "</p><ul>");
            for (JsonObject ch : SchoolData.chaptersOf(o)) b.append("<li>").append(esc(s(ch, "name"))).append("</li>");
            return html(s(o, "ProductName"), b + "</ul>");
        }
        if (first.equals("game") && (o = SchoolData.find(d.games, "Id", id)) != null) return html(s(o, "Title"), "<p>" + esc(s(o, "Description")) + "</p>");
        if (first.equals("module") && (o = SchoolData.find(d.modules, "code", id)) != null) return html(s(o, "name"), "<p>" + esc(s(o, "description")) + "</p>");
        if (first.equals("school")) return html(s(d.enterprise, "CompanyName"), "<p>" + esc(s(d.enterprise, "Description")) + "</p>");
        return html("页面", "<p>" + esc("/" + String.join("/", seg)) + "</p>");
    }

    /** A practice (by its id) or a text/web lesson (by its chapter id). */
    private static String lesson(SchoolData d, String uid, String id, Map<String, String> form) {
        if (d.exam(id) != null) return quiz(d, uid, id, form);
        JsonObject ch = d.chapters.get(id);
        return ch == null ? missing(id) : html(s(ch, "name"), "<p>" + esc(s(ch, "text")).replace("\n", "<br>") + "</p>");
    }

    /** The questions as a form; the form POSTed back records the answers of user uid. */
    private static String quiz(SchoolData d, String uid, String reportId, Map<String, String> form) {
        JsonObject e = d.exam(reportId);
        if (e == null) return missing(reportId);
        if (form != null) {
            if (d.userById(uid) == null) return missing(uid);
            String score = d.submit(uid, e, form);
            return html(s(e, "Title"), "<p id=\"result\">已提交" + (score.isEmpty() ? "" : "，得分：" + score) + "</p>");
        }
        StringBuilder b = new StringBuilder("<form method=\"post\">");
        List<JsonObject> qs = SchoolData.list(e, "questions");
        for (int i = 0; i < qs.size(); i++) {
            b.append("<p>").append(i + 1).append(". ").append(esc(s(qs.get(i), "q"))).append("</p>");
            int j = 0;
            for (JsonElement opt : qs.get(i).getAsJsonArray("options")) {
                b.append("<label><input type=\"radio\" name=\"q").append(i).append("\" value=\"").append(j++).append("\">")
                        .append(esc(opt.getAsString())).append("</label><br>");
            }
        }
        return html(s(e, "Title"), b + "<input type=\"submit\" value=\"提交\"></form>");
    }

    // ---------------------------------------------------------------- files

    static byte[] courseFile(SchoolData d, JsonObject ch) {
        String type = d.fileType(ch), name = s(ch, "name"), text = s(ch, "text");
        String key = s(ch, "id") + "|" + type + "|" + name + "|" + text;
        synchronized (FILES) {
            byte[] b = FILES.get(key);
            if (b == null) {
                switch (type) {
                    case "pdf": b = pdf("School lesson " + s(ch, "id")); break;
                    case "mp4": b = mp4(); break;
                    case "jgc": b = jgc(name, text, ch.getAsJsonObject("topic")); break;
                    case "doc": case "docx": b = docx(name + "\n" + text); break;
                    case "com": b = html(name, "<p>" + esc(text) + "</p>").getBytes(StandardCharsets.UTF_8); break;
                    default: b = (name + "\n\n" + text + "\n").getBytes(StandardCharsets.UTF_8); break;
                }
                FILES.put(key, b);
            }
            return b;
        }
    }

    static byte[] png(String seed) {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int color = 0x3070b0 ^ (seed.hashCode() & 0x3f3f3f);
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) img.setRGB(x, y, x == y || x == 63 - y ? 0xffffff : color);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** A one-page PDF showing one line of ASCII text. */
    static byte[] pdf(String line) {
        String content = "BT /F1 20 Tf 72 720 Td (" + line.replaceAll("[^ -~]|[()\\\\]", "?") + ") Tj ET";
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder b = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(b.length());
            b.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = b.length();
        b.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) b.append(String.format("%010d 00000 n \n", off));
        b.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return b.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** An MP4 made of its ftyp box and a free box (the app's player is a stand-in). */
    static byte[] mp4() {
        return "\0\0\0\34ftypisom\0\0\2\0isomiso2mp41\0\0\0\33freeschool lesson video".getBytes(StandardCharsets.ISO_8859_1);
    }

    static byte[] zip(String... nameText) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(out)) {
            for (int i = 0; i < nameText.length; i += 2) {
                z.putNextEntry(new ZipEntry(nameText[i]));
                z.write(nameText[i + 1].getBytes(StandardCharsets.UTF_8));
                z.closeEntry();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    static byte[] docx(String text) {
        String head = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>";
        StringBuilder body = new StringBuilder();
        for (String line : text.split("\n")) body.append("<w:p><w:r><w:t>").append(esc(line)).append("</w:t></w:r></w:p>");
        return zip("[Content_Types].xml", head + "<Types xmlns=\"http://schemas.openxmlformats.org/package/2006/content-types\">"
                        + "<Default Extension=\"rels\" ContentType=\"application/vnd.openxmlformats-package.relationships+xml\"/>"
                        + "<Default Extension=\"xml\" ContentType=\"application/xml\"/><Override PartName=\"/word/document.xml\" "
                        + "ContentType=\"application/vnd.openxmlformats-officedocument.wordprocessingml.document.main+xml\"/></Types>",
                "_rels/.rels", head + "<Relationships xmlns=\"http://schemas.openxmlformats.org/package/2006/relationships\">"
                        + "<Relationship Id=\"rId1\" Type=\"http://schemas.openxmlformats.org/officeDocument/2006/relationships/officeDocument\" "
                        + "Target=\"word/document.xml\"/></Relationships>",
                "word/document.xml", head + "<w:document xmlns:w=\"http://schemas.openxmlformats.org/wordprocessingml/2006/main\"><w:body>"
                        + body + "</w:body></w:document>");
    }

    /**
     * An interactive book: a 64 KB index (File value/length, Key), then the files it names, one page of text, and a
     * second page with the chapter's single-choice topic where it has one ({"q", "options", "answer"}).
     */
    static byte[] jgc(String title, String text, JsonObject topic) {
        String head = "<?xml version=\"1.0\" encoding=\"utf-8\"?>";
        String html = "<HTML><BODY STYLE=\"font-size:24px;color:#000000\"><P>" + esc(text) + "</P></BODY></HTML>";
        String pages = jgcPage("p1", "Text", html), tree = "<TreeViewItemInfo Id=\"p1\" Title=\"" + esc(title)
                + "\" ParentId=\"0\" IsSelected=\"true\" IsEdit=\"false\"/>";
        if (topic != null) {
            StringBuilder t = new StringBuilder("<TopicInfo Title=\"" + esc(s(topic, "q")) + "\" TopicType=\"Single\">");
            int j = 0;
            for (JsonElement opt : topic.getAsJsonArray("options")) {
                t.append("<TopicOptionInfo Index=\"").append(j).append("\" Title=\"").append(esc(opt.getAsString()))
                        .append("\" Right=\"").append(j++ == n(topic, "answer", -1) ? "True" : "False").append("\"/>");
            }
            pages += jgcPage("p2", "Topic", t + "</TopicInfo>");
            tree += "<TreeViewItemInfo Id=\"p2\" Title=\"" + esc(s(topic, "q")) + "\" ParentId=\"0\" IsSelected=\"false\" IsEdit=\"false\"/>";
        }
        return jgcFile((head + "<ArrayOfSavePageInfo>" + pages + "</ArrayOfSavePageInfo>").getBytes(StandardCharsets.UTF_8),
                (head + "<ArrayOfTreeViewItemInfo>" + tree + "</ArrayOfTreeViewItemInfo>").getBytes(StandardCharsets.UTF_8));
    }

    /** One page of a book, holding one item of the given type whose content is {@code text}. */
    private static String jgcPage(String id, String type, String text) {
        return "<SavePageInfo PageId=\"" + id + "\" Width=\"1024\" Height=\"768\" Background=\"#FFFFFF\" "
                + "StageSwitch=\"None\" AutoNext=\"false\" IsVisable=\"true\"><saveItemList ItemName=\"" + id + "i1\" ItemId=\"" + id + "i1\" Height=\"400\" "
                + "Width=\"900\" X=\"60\" Y=\"80\" ZIndex=\"1\" Angle=\"0\" ScaleX=\"1\" ScaleY=\"1\" SkewX=\"0\" SkewY=\"0\" IsLongText=\"false\" "
                + "IsShowDiv=\"false\" IsDescPt=\"false\" TranslateX=\"0\" TranslateY=\"0\" FontFamily=\"SimSun\" FontSize=\"24\" Bold=\"false\" "
                + "Italic=\"false\" assetType=\"" + type + "\" AssetPath=\"\" Thumbnails=\"\" Background=\"#FFFFFF\" Foreground=\"#000000\" "
                + "Opacity=\"100\" Score=\"0\"><Content Background=\"#FFFFFF\" Foreground=\"#000000\"><Text>" + esc(text)
                + "</Text></Content></saveItemList></SavePageInfo>";
    }

    private static byte[] jgcFile(byte[] content, byte[] tree) {
        String head = "<?xml version=\"1.0\" encoding=\"utf-8\"?>";
        byte[] index = (head + "<Index><File value=\"Content.xml\" length=\"" + content.length + "\"/><File value=\"TreeSource.xml\" length=\""
                + tree.length + "\"/><Key value=\"0\"/></Index>").getBytes(StandardCharsets.UTF_8);
        byte[] all = new byte[65536 + content.length + tree.length];
        System.arraycopy(index, 0, all, 0, index.length);
        System.arraycopy(content, 0, all, 65536, content.length);
        System.arraycopy(tree, 0, all, 65536 + content.length, tree.length);
        return all;
    }
}
