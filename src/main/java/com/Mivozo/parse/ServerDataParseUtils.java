/*
 * Turns XML text from the server into book-catalogue models in two ways. parseCategory builds a
 * DOM tree and walks the Category elements and their nested SubCateGory elements.
 * parserBookDetails steps through a pull parser and fills a Book, its Chapters and each chapter's
 * picture list as tags open and close, keeping the current book, chapter list, chapter and picture
 * list as local state. Which object a tag fills therefore depends on the tags seen before it, and
 * both methods return null when parsing throws.
 */
package com.Mivozo.parse;

import android.util.Xml;

import com.jg.weixue.model.Book;
import com.jg.weixue.model.Category;
import com.jg.weixue.model.Chapter;
import com.jg.weixue.model.SubCategories;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 解析服务器返回的XML格式字符串的工具类
 */
public class ServerDataParseUtils {

    /**
     * 解析服务器返回的栏目列表数据
     */
    public static List<Category> parseCategory(String xmlString) {
        // Stays null unless at least one Category element is found, so XML with no categories
        // returns null rather than an empty list.
        List<Category> categorys = null;
        InputStream inputStream = new ByteArrayInputStream(xmlString.getBytes());
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            DocumentBuilder builder = factory.newDocumentBuilder();
            Document document = builder.parse(inputStream);
            // getElementsByTagName searches all descendants, so Category elements at any depth are
            // matched, not only direct children of the root.
            NodeList categoryList = document.getElementsByTagName("Category");
            if (categoryList != null && categoryList.getLength() > 0) {
                categorys = new ArrayList<Category>();
                for (int i = 0; i < categoryList.getLength(); i++) {
                    Element categoryElement = (Element) categoryList.item(i);
                    Category category = new Category();
                    //id
                    NodeList idList = categoryElement.getElementsByTagName("Id");
                    // The value is the first text node of the first matching Id descendant in
                    // document order, so each Category needs a non-empty Id and Name, and its own
                    // Id must come before any Id inside its SubCateGory children.
                    String categoryId = idList.item(0).getChildNodes().item(0).getNodeValue();
                    category.setID(categoryId);
                    //name
                    NodeList nameList = categoryElement.getElementsByTagName("Name");
                    String name = nameList.item(0).getChildNodes().item(0).getNodeValue();
                    category.setName(name);
                    //子目录
                    NodeList subCategoryList = categoryElement.getElementsByTagName("SubCateGory");
                    if (subCategoryList != null && subCategoryList.getLength() > 0) {
                        List<SubCategories> subCategories = new ArrayList<SubCategories>();
                        for (int j = 0; j < subCategoryList.getLength(); j++) {
                            Element subCateoryElement = (Element) subCategoryList.item(j);
                            SubCategories subCategory = new SubCategories();
                            //子目录id
                            NodeList subIdList = subCateoryElement.getElementsByTagName("Id");
                            // Same rule as the parent, e.g.
                            // <SubCateGory><Id>7</Id><Name>A</Name></SubCateGory> gives id "7" and
                            // name "A".
                            String subId = subIdList.item(0).getChildNodes().item(0).getNodeValue();
                            subCategory.setID(subId);
                            //子目录名称
                            NodeList subNameList = subCateoryElement.getElementsByTagName("Name");
                            String subName = subNameList.item(0).getChildNodes().item(0).getNodeValue();
                            subCategory.setName(subName);
                            //add
                            subCategories.add(subCategory);
                        }
                        category.setSubCategories(subCategories);
                    }
                    categorys.add(category);
                }
            }
            inputStream.close();
            return categorys;
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 解析电子书详情
     */
    public static Book parserBookDetails(String xmlString) {
        // Stays null until a Product start tag is seen, so a document without Product returns
        // null, and a later Product replaces the earlier book.
        Book book = null;
        try {

            InputStream inputStream = new ByteArrayInputStream(xmlString.getBytes());
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(inputStream, "UTF-8");
            // 得到当前事件类型
            int eventCode = parser.getEventType();
            // State carried between events: chapters collects finished chapters, chapter is the
            // one being filled, and chapterPictures collects the URLs of the current picture
            // block.
            List<Chapter> chapters = null;
            Chapter chapter = null;
            List<String> chapterPictures = null;
            while (eventCode != XmlPullParser.END_DOCUMENT) {
                switch (eventCode) {
                    case XmlPullParser.START_DOCUMENT:
                        break;
                    case XmlPullParser.START_TAG:
                        String label = parser.getName();
                        // Product creates the book, and the book field tags below are ignored
                        // until that happens.
                        if ("Product".equals(label)) {
                            book = new Book();
                        } else if ("ProductId".equals(label)) {
                            if (book != null) {
                                // nextText reads the element's text and leaves the parser on that
                                // element's end tag.
                                book.setProductId(parser.nextText());
                            }
                        } else if ("ProductName".equals(label)) {
                            if (book != null) {
                                book.setProductName(parser.nextText());
                            }
                        } else if ("ProductWebBoUrl".equals(label)) {
                            if (book != null) {
                                book.setProductWebBoUrl(parser.nextText());
                            }
                        } else if ("ProductPricureUrl".equals(label)) {
                            if (book != null) {
                                book.setPictureUrl(parser.nextText());
                            }
                        } else if ("ProductAuthor".equals(label)) {
                            if (book != null) {
                                book.setAuthor(parser.nextText());
                            }
                        } else if ("ProductAuthorIntroduct".equals(label)) {
                            if (book != null) {
                                book.setAuthorShortContent(parser.nextText());
                            }
                        } else if ("IsSeaialize".equals(label)) {
                            if (book != null) {
                                // Only numeric text is accepted here: Integer.valueOf throws
                                // NumberFormatException on anything else, and that exception
                                // propagates out of the method.
                                book.setIsSerialize(Integer.valueOf(parser.nextText()));
                            }
                        } else if ("ProductScore".equals(label)) {
                            if (book != null) {
                                book.setScore(parser.nextText());
                            }
                        } else if ("ProductClickCount".equals(label)) {
                            if (book != null) {
                                book.setClickCount(parser.nextText());
                            }
                        } else if ("ProductShortContent".equals(label)) {
                            if (book != null) {
                                book.setProductShortContent(parser.nextText());
                            }
                        } else if ("Chapters".equals(label)) {
                            // A Chapters start tag begins a new list, so chapters seen before it
                            // are dropped unless their list was already handed to the book.
                            chapters = new ArrayList<Chapter>();
                        } else if ("Chapter".equals(label)) {
                            // Chapter field tags that come before a Chapter start tag, or after
                            // its end tag, are skipped because chapter is null then.
                            chapter = new Chapter();
                        } else if ("ChapterId".equals(label)) {
                            if (chapter != null) {
                                chapter.setChapterId(parser.nextText());
                            }
                        } else if ("ChapterName".equals(label)) {
                            if (chapter != null) {
                                chapter.setChapterName(parser.nextText());
                            }
                        } else if ("ChapterPictures".equals(label)) {
                            chapterPictures = new ArrayList<String>();
                        } else if ("ChapterPictureUrl".equals(label)) {
                            // A URL is kept only once some ChapterPictures start tag has created
                            // the list.
                            if (chapterPictures != null) {
                                chapterPictures.add(parser.nextText());
                            }
                        } else if ("ChapterShortContent".equals(label)) {
                            if (chapter != null) {
                                chapter.setChapterShortContent(parser.nextText());
                            }
                        } else if ("ChapterPrice".equals(label)) {
                            if (chapter != null) {
                                chapter.setChapterPrice(parser.nextText());
                            }
                        } else if ("ChapterSize".equals(label)) {
                            if (chapter != null) {
                                chapter.setFileSize(parser.nextText());
                            }
                        } else if ("ChapterType".equals(label)) {
                            if (chapter != null) {
                                chapter.setChapterType(parser.nextText());
                            }
                        } else if ("ChapterVideoUrl".equals(label)) {
                            if (chapter != null) {
                                chapter.setChapterVideoUrl(parser.nextText());
                            }
                        } else if ("Chapterbrowsenum".equals(label)) {
                            if (chapter != null) {
                                chapter.setChapterBrowsenum(parser.nextText());
                            }
                        } else if ("Chapterupvote".equals(label)) {
                            if (chapter != null) {
                                chapter.setChapterUpvote(parser.nextText());
                            }
                        } else if ("Chapterisupvote".equals(label)) {
                            if (chapter != null) {
                                chapter.setChapterisupvote(parser.nextText());
                            }
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        label = parser.getName();
                        // Closing ChapterPictures attaches the collected list to the current
                        // chapter and then assigns a new list rather than clearing, so the chapter
                        // keeps its URLs; e.g. two URLs in the block leave the chapter with a
                        // two-element list.
                        if ("ChapterPictures".equals(label)) {
                            if (chapter != null) {
                                chapter.setChapterPictures(chapterPictures);
                                //不用clear
                                chapterPictures = new ArrayList<String>();
                            }
                        } else if ("Chapter".equals(label)) {
                            // Closing Chapter appends the finished chapter and resets it to null
                            // so later field tags cannot overwrite it; the list it appends to
                            // comes from an enclosing Chapters start tag.
                            if (chapter != null) {
                                chapters.add(chapter);
                                chapter = null;
                            }
                        } else if ("Chapters".equals(label)) {
                            // Closing Chapters hands the list to the book and starts a new one, so
                            // a second Chapters block calls setChapters again with only its own
                            // chapters.
                            if (book != null && chapters != null) {
                                book.setChapters(chapters);
                                chapters = new ArrayList<Chapter>();
                            }
                        }
                        break;
                }
                // Because nextText leaves the parser on the field's end tag, this next() steps
                // past that end tag, so field end tags never reach the END_TAG case.
                eventCode = parser.next();
            }
            inputStream.close();
            return book;
        } catch (XmlPullParserException e) {
            System.out.println("===============ChapterJsonExcetion" + e);
            e.printStackTrace();
        } catch (IOException e) {
            System.out.println("===============ChapterJsonExcetion" + e);
            e.printStackTrace();
        }
        return null;
    }
}
