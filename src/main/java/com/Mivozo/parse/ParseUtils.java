/*
 * Reads the XML formats of a content package into model objects: a tree of items from
 * TreeSource.xml, pages and their elements from Content.xml, and smaller XML fragments passed in
 * as strings (an HTML body, a background brush, a topic with options, an index of files with a
 * key). The DOM-based methods load the whole document and pick elements with getElementsByTagName.
 * parserContent instead streams Content.xml with a pull parser and keeps one open object per
 * nesting level, attaching each to its parent when its closing tag arrives. parseTimeLineItemInfo
 * and parseAssResInfo take over that same pull parser for one subtree and return with it on the
 * subtree's closing tag. The class has no fields, so calls share no state.
 */
package com.Mivozo.parse;

import android.annotation.SuppressLint;
import android.util.Xml;

import com.Mivozo.utils.StringUtil;
import com.jg.weixue.model.AssResInfo;
import com.jg.weixue.model.AssetActionInfo;
import com.jg.weixue.model.Content;
import com.jg.weixue.model.ContentGridItem;
import com.jg.weixue.model.ContentGridItemImg;
import com.jg.weixue.model.Index;
import com.jg.weixue.model.IndexFile;
import com.jg.weixue.model.SaveItemList;
import com.jg.weixue.model.SavePageInfo;
import com.jg.weixue.model.TimeLineItemInfo;
import com.jg.weixue.model.TopicDragItemAnswerInfo;
import com.jg.weixue.model.TopicDragItemInfo;
import com.jg.weixue.model.TopicDragPoint;
import com.jg.weixue.model.TopicInfo;
import com.jg.weixue.model.TopicOptionInfo;
import com.jg.weixue.model.TreeSource;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Every method that reads XML builds its own DocumentBuilder or XmlPullParser, except the two
 * private pull helpers, which advance the caller's parser; one instance can therefore serve any
 * number of calls one after another.
 */
public class ParseUtils {
	
	
	/**
	 * Description: 解析TreeSource.xml文件
	 * 
	 * @param temFilePath
	 */
	@SuppressLint("UseSparseArrays")
	public Map<String, Object> parseTreeSource(String temFilePath) {
		// Stays null, and is returned as null, when the file has no TreeViewItemInfo element at
		// all or when building, opening or parsing fails; the annotation above only silences
		// Android lint's SparseArray hint for the Integer-keyed map below.
		Map<String, Object> resMap = null;
		String filePath = temFilePath + "/TreeSource.xml";

		FileInputStream fis = null;
		try {
			DocumentBuilder bulider = DocumentBuilderFactory.newInstance().newDocumentBuilder();
			fis = new FileInputStream(new File(filePath));
			Document document = bulider.parse(fis);

			// getElementsByTagName matches elements at any depth and returns them in document
			// order, so each TreeViewItemInfo becomes one top-level entry of tsList.
			NodeList nodeList = document.getElementsByTagName("TreeViewItemInfo");
			if (nodeList != null && nodeList.getLength() > 0) {
				List<TreeSource> tsList = new ArrayList<TreeSource>();
				resMap =new HashMap<String, Object>();
				// childrenMap and sortMap record one running order over the items at all three
				// levels: childrenMap maps position to Id and sortMap maps Id back to position.
				// childCount and k always advance together, so for distinct Ids the maps are
				// inverses. Example: top item A with child B, B with child C, then top item D
				// gives 0→A, 1→B, 2→C, 3→D. A repeated Id keeps its last position in sortMap.
				Map<Integer,String> childrenMap = new HashMap<Integer,String>();
				Map<String,Integer> sortMap = new HashMap<String,Integer>();
				int childCount = 0;
				int k =0;
				int len = nodeList.getLength();
				for (int i = 0; i < len; i++) {
					
					// The cast holds because getElementsByTagName returns only Element nodes.
					Element temTreeRes = (Element) nodeList.item(i);
					TreeSource ts = new TreeSource();

					ts.setId(temTreeRes.getAttribute("Id"));

					ts.setTitle(temTreeRes.getAttribute("Title"));
					// Boolean.valueOf yields true only for "true" in any letter case; a missing
					// attribute reads as the empty string from getAttribute and so gives false.
					ts.setIsSelected(Boolean.valueOf(temTreeRes.getAttribute("IsSelected")));
					ts.setParentId(temTreeRes.getAttribute("ParentId"));
					ts.setIsEdit(Boolean.valueOf(temTreeRes.getAttribute("IsEdit")));

					childrenMap.put(childCount, ts.getId());
					childCount++;
					sortMap.put(ts.getId(), k);
					k++;

					// This search is deep as well, so it also returns Children nested below the
					// direct children; the ParentId test below decides which entries belong at the
					// first level.
					NodeList childrenList = temTreeRes.getElementsByTagName("Children");
					if (childrenList != null && childrenList.getLength() > 0) {
						List<TreeSource> childList = new ArrayList<TreeSource>();
						int tsLen = childrenList.getLength();
						System.out.println("size: " + tsLen);
						for (int j = 0; j < tsLen; j++) {

							Element temChe = (Element) childrenList.item(j);
							TreeSource sourceRes = new TreeSource();

							sourceRes.setId(temChe.getAttribute("Id"));
							sourceRes.setTitle(temChe.getAttribute("Title"));
							sourceRes.setParentId(temChe.getAttribute("ParentId"));
							sourceRes.setIsSelected(Boolean.valueOf(temChe.getAttribute("IsSelected")));
							sourceRes.setIsEdit(Boolean.valueOf(temChe.getAttribute("IsEdit")));
							// Only entries whose ParentId equals this item's Id become first-level
							// children and take the next position, right after their parent; the
							// other entries are deeper descendants that the deep search also
							// returned.
							if (sourceRes.getParentId().equals(ts.getId())) {
								childList.add(sourceRes);
								System.out.println("1。。。" + sourceRes.getTitle() + " " + ts.getTitle());

								childrenMap.put(childCount, sourceRes.getId());
								childCount++;
								sortMap.put(sourceRes.getId(), k);
								k++;
							}

							// The second-level scan runs for every Children entry, whether or not
							// it was kept above, and again keeps only those whose ParentId equals
							// this entry's Id, numbering each right after its parent.
							NodeList tsChildrenList = temChe.getElementsByTagName("Children");
							if (tsChildrenList != null && tsChildrenList.getLength() > 0) {
								List<TreeSource> tsChildList = new ArrayList<TreeSource>();
								int tsChildLen = tsChildrenList.getLength();
								for (int m = 0; m < tsChildLen; m++) {
									Element tsSub = (Element) tsChildrenList.item(m);
									TreeSource subTSource = new TreeSource();
									subTSource.setId(tsSub.getAttribute("Id"));
									subTSource.setTitle(tsSub.getAttribute("Title"));
									subTSource.setParentId(tsSub.getAttribute("ParentId"));
									subTSource.setIsSelected(Boolean.valueOf(tsSub.getAttribute("IsSelected")));
									subTSource.setIsEdit(Boolean.valueOf(tsSub.getAttribute("IsEdit")));
									if (subTSource.getParentId().equals(sourceRes.getId())) {
										
										sortMap.put(subTSource.getId(), k);
										k++;
										childrenMap.put(childCount, subTSource.getId());
										childCount++;
										
										tsChildList.add(subTSource);
										System.out.println("2。。。" + sourceRes.getTitle() + " " + subTSource.getTitle());
									}

								}
								// A Children entry with nested Children gets a list here even when
								// none of them pass the ParentId test, so the list may be empty.
								sourceRes.setChildrens(tsChildList);// 至此（2）级子节点
							}

						}
						System.out.println("List:" + childList.size());
						ts.setChildrens(childList); // 至此（1）级子节点

						System.out.println(ts.getTitle() + " 的子节点个数：" + ts.getChildrens().size());
					}

					// Items without any Children element are added without calling setChildrens.
					tsList.add(ts);
				}
				// Callers read the three results under these keys: the top-level list,
				// position→Id, and Id→position.
				resMap.put("treeList", tsList);
				resMap.put("treeChildren", childrenMap);
				resMap.put("sortMap", sortMap);
			}
			fis.close();

		} catch (ParserConfigurationException e) {
			// Any parse or I/O failure discards partial results and returns null; the finally
			// block closes the stream whether or not the close above ran.
			e.printStackTrace();
			resMap = null;
		} catch (SAXException e) {
			e.printStackTrace();
			resMap = null;
		} catch (IOException e) {
			e.printStackTrace();
			resMap = null;
		} finally {
			if (fis != null) {
				try {
					fis.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		return resMap;
	}

	/**
	 * Description:解析Content文件中的HTML字符串
	 * @param htmlStr HTML字符串
	 * @return 第一项为BODY的STYLE，第二项为去掉STYLE后的HTML字符串；解析失败返回null
	 */
	public List<String> parseHtmlStr(String htmlStr) {
		// On success with no BODY element the list comes back empty; on a builder, parse or I/O
		// failure it is null.
		List<String> resultStr = new ArrayList<String>();
		try {

			DocumentBuilder bulider = DocumentBuilderFactory.newInstance().newDocumentBuilder();
			// getBytes uses the platform default charset, and the builder needs the string to be
			// well-formed XML, so HTML that is not also valid XML ends in SAXException and a null
			// result.
			InputStream in = new ByteArrayInputStream(htmlStr.getBytes());
			Document document = bulider.parse(in);
			
			// Tag matching is case-sensitive, so only an uppercase BODY is found, and only the
			// first one is used.
			NodeList bodyList  = document.getElementsByTagName("BODY");
				if(bodyList != null && bodyList.getLength() > 0){
					Element bodyEle = (Element)bodyList.item(0);
					// If BODY has no STYLE attribute, getAttribute gives the empty string, which
					// becomes the first entry.
					String bodyStyle = bodyEle.getAttribute("STYLE");
					resultStr.add(bodyStyle);
					// STYLE is removed before serializing so the second entry is the whole
					// document without it: <BODY STYLE="color:red"><P>x</P></BODY> yields
					// "color:red" and the document re-serialized with a plain <BODY>.
					bodyEle.removeAttribute("STYLE");
					// When serialization fails, documentToString returns null, and that null
					// becomes the second entry.
					String bodyAfterStr = documentToString(document,"UTF-8");
					resultStr.add(bodyAfterStr);
					
				}
			in.close();

		} catch (ParserConfigurationException e) {
			e.printStackTrace();
			resultStr = null;
		} catch (SAXException e) {
			e.printStackTrace();
			resultStr = null;
		} catch (IOException e) {
			e.printStackTrace();
			resultStr = null;
		}
		return resultStr;
	}
	
	/**
	 * Serializes the whole DOM tree with an identity Transformer into memory and returns it as a
	 * String, or null if the transformer cannot be created or the transform fails.
	 */
	private String documentToString(Document domDoc,String strEncoding){
		String htmlStr = null;
		try {
            DOMSource domSource = new DOMSource(domDoc);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // The writer encodes with the platform default charset and bos.toString decodes with
            // the same default, so the characters round-trip; strEncoding only sets the encoding
            // named in the output's XML declaration.
            OutputStreamWriter osw = new OutputStreamWriter(bos);
            StreamResult xmlResult = new StreamResult(osw);
            TransformerFactory tf = TransformerFactory.newInstance();
            Transformer transformer = tf.newTransformer();
            
            transformer.setOutputProperty(OutputKeys.ENCODING, strEncoding);
            transformer.transform(domSource,xmlResult);
            
            htmlStr = bos.toString();
        } catch (TransformerConfigurationException tce) {
            tce.printStackTrace();
        } catch (TransformerException te) {
            te.printStackTrace();
        }
		return htmlStr;
	}
	
	/**
	 * 解析Content中主对象中的背景色
	 * @param str
	 * @return
	 */
	public String parseMainBackgroud(String str){
		// Returns the text of the first SolidColorBrush element, or null when there is none or
		// when anything fails, since every exception is caught below.
		String mainBackground = null;
		try{
			
			DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
			
			InputStream in = new ByteArrayInputStream(str.getBytes());
			Document document = builder.parse(in);
			
			NodeList solidList = document.getElementsByTagName("SolidColorBrush");
			if(solidList != null && solidList.getLength() > 0){
				Element ele = (Element)solidList.item(0);
				// The first child is the text node inside the brush, so
				// <SolidColorBrush>White</SolidColorBrush> gives "White"; an empty brush element
				// has no child, and the resulting NullPointerException is caught and null
				// returned.
				Node n = ele.getFirstChild();
				mainBackground = n.getNodeValue();
			}
			
			in.close();
			
		}catch(Exception e){
			e.printStackTrace();
		}
		return mainBackground;
	}
	
	
	/**
	 * 解析HTML的BODY的style
	 * @param str
	 * @return
	 */
	public Map<String, String> parseHtmlBodyStyle(String str){
		
		// Splits a CSS declaration list into name→value pairs without trimming: "color:red;
		// font-size:12px" gives "color"→"red" and " font-size"→"12px", keeping the leading space
		// on the second name.
		String []styles  = str.split(";");
		Map<String, String> map = new HashMap<String, String>();
		for(String str1:styles){
			
			// Parts with no colon are skipped; when a value itself contains a colon only the text
			// up to it is kept ("a:b:c" gives "a"→"b"), and a repeated name keeps its last value.
			String[] arrayStr = str1.split(":");
			if (arrayStr.length > 1) {
				map.put(arrayStr[0], arrayStr[1]);
			}
		}
		return map;
		
	}
		/**
		 * 解析Content中的TopicStr字符串
		 * @param topicStr
		 * @return TopicInfo
		 */
		public TopicInfo parserTopicStr(String topicStr){
			// Null when there is no TopicInfo element or on any exception, since all are caught
			// below.
			TopicInfo topicInfo = null;
			try{
				DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
				InputStream in = new ByteArrayInputStream(topicStr.getBytes());
				Document document =  builder.parse(in);
				
				NodeList topicInfoList = document.getElementsByTagName("TopicInfo");
				if(topicInfoList != null && topicInfoList.getLength() > 0){
					// Only the first TopicInfo is read; all attributes are kept as strings, and a
					// missing one gives the empty string.
					Element topicInfoEl = (Element)topicInfoList.item(0);
					topicInfo = new TopicInfo();
					topicInfo.setId(topicInfoEl.getAttribute("Id"));
					topicInfo.setTitle(topicInfoEl.getAttribute("Title"));
					topicInfo.setOptionRand(topicInfoEl.getAttribute("OptionRand"));
					topicInfo.setScore(topicInfoEl.getAttribute("Score"));
					topicInfo.setMaterial(topicInfoEl.getAttribute("Material"));
					topicInfo.setTopicType(topicInfoEl.getAttribute("TopicType"));
					topicInfo.setOptionCount(topicInfoEl.getAttribute("OptionCount"));
					
					// The search is deep, so options nested anywhere inside this TopicInfo are
					// collected, in document order.
					NodeList topicOptionInfoList = topicInfoEl.getElementsByTagName("TopicOptionInfo");
					if(topicOptionInfoList != null && topicOptionInfoList.getLength() >0){
						List<TopicOptionInfo> topicOptionInfoArray = new ArrayList<TopicOptionInfo>();
						int len = topicOptionInfoList.getLength();
						for(int i=0;i<len;i++){
							Element topicOptionInfoEl = (Element) topicOptionInfoList.item(i);
							TopicOptionInfo topicOptionInfo = new TopicOptionInfo();
							topicOptionInfo.setId(topicOptionInfoEl.getAttribute("Id"));
							topicOptionInfo.setIndex(topicOptionInfoEl.getAttribute("Index"));
							topicOptionInfo.setTitle(topicOptionInfoEl.getAttribute("Title"));
							topicOptionInfo.setRight(topicOptionInfoEl.getAttribute("Right"));
							topicOptionInfo.setMaterial(topicOptionInfoEl.getAttribute("Material"));
							topicOptionInfo.setIsSelected(topicOptionInfoEl.getAttribute("IsSelected"));
							
							topicOptionInfoArray.add(topicOptionInfo);
							
						}
						// Without any TopicOptionInfo element setTopics is never called on the new
						// TopicInfo.
						topicInfo.setTopics(topicOptionInfoArray);
					}
				}
				
				in.close();
				
			}catch(Exception e){
				e.printStackTrace();
				topicInfo = null;
				
			}
			return topicInfo;
		}
		
		
		/**
		 * 使用XmlPullParser解析Content的XML
		 * 
		 * @param filePath
		 * @return
		 */
		public List<SavePageInfo> parserContent(String filePath) {

			// Reads Content.xml in one forward pass; the result is null on a missing file or an
			// XML or I/O error.
			String temPath = filePath + "/Content.xml";
			List<SavePageInfo> spList = null;
			FileInputStream fis = null;
			try {
				XmlPullParser parser = Xml.newPullParser();
				fis = new FileInputStream(new File(temPath));
				parser.setInput(fis, "UTF-8");

				// Collects the items of the page being read; the page takes it at the SavePageInfo
				// end tag and a new list replaces it.
				List<SaveItemList> saveItemList = new ArrayList<SaveItemList>();
				int eventType = 0;

				SavePageInfo sageInfo = null;
				SaveItemList si = null;
                //文本元素的序号
                int textCount = 0;

				// These hold the object open at each nesting level: created at its start tag,
				// filled by child tags, then attached to its parent and cleared, or a list
				// replaced, at its end tag.
				TopicDragItemInfo tdInfo = null;
				TopicDragPoint tdPoint = null;

				List<TopicDragItemInfo> dragItemsInfo = null;

				// atPoint is the open QuestionPoint and tdPoint the open AnswerPoint; both are
				// filled from the same X and Y child tags.
				TopicDragPoint atPoint = null;
				TopicDragItemAnswerInfo atInfo = null;
				List<TopicDragItemAnswerInfo> answerInfo = null;

				ContentGridItemImg gridImg = null;
				ContentGridItem grid = null;
				List<ContentGridItem> gridInfo = null;

				Content content = null;

				AssetActionInfo assetActionInfo = null;
				TimeLineItemInfo timeLineItemInfo = null;

				eventType = parser.getEventType();
				// Each pass handles one event and then advances with next(); nextText() and the
				// two helpers also advance the parser, so the following event is the one after the
				// element they consumed.
				while (eventType != XmlPullParser.END_DOCUMENT) {
					switch (eventType) {
					case XmlPullParser.START_DOCUMENT:
						
						break;
					case XmlPullParser.START_TAG:
						String tagname = parser.getName();
						// spList is created only here, so the result stays null when the root
						// element has another name.
						if (tagname.equals("ArrayOfSavePageInfo")) {
							spList = new ArrayList<SavePageInfo>();
						} else if (tagname.equals("SavePageInfo")) {
							sageInfo = new SavePageInfo();
							sageInfo.setAutoNext(Boolean.valueOf(parser.getAttributeValue(null, "AutoNext")));
							sageInfo.setBackground(parser.getAttributeValue(null, "Background"));

							// Double.valueOf and Integer.valueOf throw on a missing or non-numeric
							// attribute; those runtime exceptions are not among the caught types
							// and reach the caller.
							sageInfo.setHeight(Double.valueOf(parser.getAttributeValue(null, "Height")));
							sageInfo.setWidth(Double.valueOf(parser.getAttributeValue(null, "Width")));
							sageInfo.setPageId(parser.getAttributeValue(null, "PageId"));
							sageInfo.setStageSwitch(parser.getAttributeValue(null, "StageSwitch"));
							sageInfo.setVisable(Boolean.valueOf(parser.getAttributeValue(null, "IsVisable")));
						}else if(tagname.equals("saveItemList")){
							si = new SaveItemList();
							si.setItemName(parser.getAttributeValue(null, "ItemName"));
							si.setItemId(parser.getAttributeValue(null, "ItemId"));
							si.setHeight(Double.valueOf(parser.getAttributeValue(null, "Height")));
							si.setWidth(Double.valueOf(parser.getAttributeValue(null, "Width")));
							si.setX(Double.valueOf(parser.getAttributeValue(null, "X")));
							si.setY(Double.valueOf(parser.getAttributeValue(null, "Y")));
							si.setzIndex(Integer.valueOf(parser.getAttributeValue(null, "ZIndex")));
							si.setAngle(Double.valueOf(parser.getAttributeValue(null, "Angle")));
							si.setScaleX(Double.valueOf(parser.getAttributeValue(null, "ScaleX")));
							si.setScaleY(Double.valueOf(parser.getAttributeValue(null, "ScaleY")));
							si.setSkewX(Double.valueOf(parser.getAttributeValue(null, "SkewX")));
							si.setSkewY(Double.valueOf(parser.getAttributeValue(null, "SkewY")));
							
							si.setLongText(Boolean.valueOf(parser.getAttributeValue(null, "IsLongText")));
							si.setShowDiv(Boolean.valueOf(parser.getAttributeValue(null, "IsShowDiv")));
							// IsDescPt defaults to true when absent or empty, unlike the other
							// flags, where Boolean.valueOf turns a missing value into false.
							String isDes = parser.getAttributeValue(null, "IsDescPt");
							if(StringUtil.isEmpty(isDes)){
								si.setDescPt(true);
							}else{
								si.setDescPt(Boolean.valueOf(isDes));
							}
							
							si.setTranslateX(Double.valueOf(parser.getAttributeValue(null, "TranslateX")));
							si.setTranslateY(Double.valueOf(parser.getAttributeValue(null, "TranslateY")));
							
							si.setFontFamily(parser.getAttributeValue(null, "FontFamily"));
							si.setFontSize(Integer.valueOf(parser.getAttributeValue(null, "FontSize")));
							si.setBold(Boolean.valueOf(parser.getAttributeValue(null, "Bold")));
							si.setItalic(Boolean.valueOf(parser.getAttributeValue(null, "Italic")));
							si.setAssetType(parser.getAttributeValue(null, "assetType"));
							// Text elements get consecutive numbers counted across the whole file,
							// not per page: the third Text item anywhere in the file gets 2.
							if(si.getAssetType().equals("Text")){
								si.setTextCount(textCount);
								textCount++;
							}
							si.setAssetPath(parser.getAttributeValue(null, "AssetPath"));
							si.setThumbnails(parser.getAttributeValue(null, "Thumbnails"));
							si.setBackground(parser.getAttributeValue(null, "Background"));
							si.setForeground(parser.getAttributeValue(null, "Foreground"));
							si.setOpacity(Integer.valueOf(parser.getAttributeValue(null, "Opacity")));
							si.setScore(Double.valueOf(parser.getAttributeValue(null, "Score")));
							
							
						}else if(tagname.equals("Content")){
							content =  new Content();
							content.setPoint1X(parser.getAttributeValue(null, "Point1X"));
							content.setPoint1Y(parser.getAttributeValue(null, "Point1Y"));
							content.setBackground(parser.getAttributeValue(null, "Background"));
							content.setForeground(parser.getAttributeValue(null, "Foreground"));
							content.setScore(parser.getAttributeValue(null, "Score"));
							content.setRowCount(parser.getAttributeValue(null, "RowCount"));
							content.setColumnCount(parser.getAttributeValue(null, "ColumnCount"));
							content.setBorderWidth(parser.getAttributeValue(null, "BorderWidth"));
							
						}
						else if (tagname.equals("topicDragItemAnswerList")) {
							// The wrapper tags for drag answers, drag items and grid cells create
							// the lists that the enclosing Content takes at its end tag.
							answerInfo = new ArrayList<TopicDragItemAnswerInfo>();
						} else if (tagname.equals("TopicDragItemAnswerInfo")) {
							atInfo = new TopicDragItemAnswerInfo();
							atInfo.setId(parser.getAttributeValue(null, "Id"));
							atInfo.setQuestionId(parser.getAttributeValue(null, "QuestionId"));
							atInfo.setAnswerId(parser.getAttributeValue(null, "AnswerId"));
						} else if (tagname.equals("QuestionPoint")) {
							atPoint = new TopicDragPoint();
						} else if (tagname.equals("X")) {
							// X and Y go to the open QuestionPoint first and to the open
							// AnswerPoint only when no QuestionPoint is open; the QuestionPoint
							// end tag clears atPoint, so an AnswerPoint read after it gets its own
							// coordinates. nextText leaves the parser on the X or Y end tag.
							if (atPoint != null) {
								atPoint.setX(Double.valueOf(parser.nextText()));
							} else if (tdPoint != null) {
								tdPoint.setX(Double.valueOf(parser.nextText()));
							}
						} else if (tagname.equals("Y")) {
							if (atPoint != null) {
								atPoint.setY(Double.valueOf(parser.nextText()));
							} else if (tdPoint != null) {
								tdPoint.setY(Double.valueOf(parser.nextText()));
							}
						} else if (tagname.equals("AnswerPoint")) {
							tdPoint = new TopicDragPoint();
						} else if (tagname.equals("topicDragItemList")) {
							dragItemsInfo = new ArrayList<TopicDragItemInfo>();
						} else if (tagname.equals("TopicDragItemInfo")) {
							tdInfo =  new TopicDragItemInfo();
							tdInfo.setId(parser.getAttributeValue(null, "Id"));
							tdInfo.setText(parser.getAttributeValue(null, "Text"));
						}else if(tagname.equals("List")){
							gridInfo = new ArrayList<ContentGridItem>();
						}else if(tagname.equals("ContentGridItem")){
							grid = new ContentGridItem();
							grid.setRow(Integer.valueOf(parser.getAttributeValue(null, "Row")));
							grid.setColumn(Integer.valueOf(parser.getAttributeValue(null, "Column")));
							grid.setRowSpan(Integer.valueOf(parser.getAttributeValue(null, "RowSpan")));
							grid.setColumnSpan(Integer.valueOf(parser.getAttributeValue(null, "ColumnSpan")));
							grid.setContent(parser.getAttributeValue(null, "Content"));
							
						}else if(tagname.equals("Children")){
							// Inside a grid cell, a Children element describes the cell's single
							// element; it is attached to the open cell at its end tag.
							gridImg = new ContentGridItemImg();
							gridImg.setItemName(parser.getAttributeValue(null, "ItemName"));
							gridImg.setItemId(parser.getAttributeValue(null, "ItemId"));
							gridImg.setHeight(StringUtil.toDouble(parser.getAttributeValue(null, "Height")));
							gridImg.setWidth(StringUtil.toDouble(parser.getAttributeValue(null, "Width")));
							gridImg.setX(StringUtil.toDouble(parser.getAttributeValue(null, "X")));
							gridImg.setY(StringUtil.toDouble(parser.getAttributeValue(null, "Y")));
							gridImg.setzIndex(StringUtil.toInt(parser.getAttributeValue(null, "ZIndex")));
							gridImg.setAngle(StringUtil.toDouble(parser.getAttributeValue(null, "Angle")));
							gridImg.setScaleX(StringUtil.toDouble(parser.getAttributeValue(null, "ScaleX")));
							gridImg.setScaleY(StringUtil.toDouble(parser.getAttributeValue(null, "ScaleY")));
							gridImg.setSkewX(StringUtil.toDouble(parser.getAttributeValue(null, "SkewX")));
							gridImg.setSkewY(StringUtil.toDouble(parser.getAttributeValue(null, "SkewY")));
							gridImg.setTranslateX(StringUtil.toDouble(parser.getAttributeValue(null, "TranslateX")));
							gridImg.setTranslateY(StringUtil.toDouble(parser.getAttributeValue(null, "TranslateY")));
							gridImg.setFontFamily(parser.getAttributeValue(null, "FontFamily"));
							gridImg.setFontSize(StringUtil.toInt(parser.getAttributeValue(null, "FontSize")));
							gridImg.setBold(Boolean.valueOf(parser.getAttributeValue(null, "Bold")));
							gridImg.setItalic(Boolean.valueOf(parser.getAttributeValue(null, "Italic")));
							gridImg.setAssetType(parser.getAttributeValue(null, "assetType"));
							gridImg.setAssetPath(parser.getAttributeValue(null, "AssetPath"));
							gridImg.setThumbnails(parser.getAttributeValue(null, "Thumbnails"));
							gridImg.setBackground(parser.getAttributeValue(null, "Background"));
							gridImg.setForeground(parser.getAttributeValue(null, "Foreground"));
							gridImg.setOpacity(StringUtil.toInt(parser.getAttributeValue(null, "Opacity")));
							gridImg.setScore(StringUtil.toDouble(parser.getAttributeValue(null, "Score")));
						}else if(tagname.equals("Text")){
							// Text is read only while a Content is open; nextText moves the parser
							// to the Text end tag.
							if(content != null){
								String text = parser.nextText();
									content.setText(text);
								}
							

						}else if(tagname.equals("assetActionInfo")){
							assetActionInfo = new AssetActionInfo();
							assetActionInfo.setAssetAction(parser.getAttributeValue(null, "AssetAction"));
							assetActionInfo.setAssetEvent(parser.getAttributeValue(null, "AssetEvent"));
							assetActionInfo.setTime(parser.getAttributeValue(null, "Time"));
							assetActionInfo.setAssetName(parser.getAttributeValue(null, "AssetName"));
							
						}else if(tagname.equals("timeLineItemInfo")){
							// The helper consumes the whole timeLineItemInfo subtree and returns
							// with the parser on its closing tag.
							timeLineItemInfo = parseTimeLineItemInfo(parser);
							
							
											
						}else if(tagname.equals("AssResInfo")){
							// The helper appends the resource to the open Content's list and
							// returns on the AssResInfo closing tag.
							parseAssResInfo(parser,content);
							
						}
						break;
					case XmlPullParser.END_TAG:
						String endTag = parser.getName();
						// End tags attach a finished child to its open parent and clear the child;
						// when the parent is not open the child is kept and not attached.
						if(endTag.equals("QuestionPoint")){
							if (atPoint != null) {
								if (atInfo != null) {
									atInfo.setQuestionPoint(atPoint);
									atPoint = null;
								}
							}
						}else if(endTag.equals("AnswerPoint")){
							if (tdPoint != null) {
								if (atInfo != null) {
									atInfo.setAnswerPoint(tdPoint);
									tdPoint = null;
								}
							}
						}else if(endTag.equals("TopicDragItemAnswerInfo")){
							if(answerInfo != null){
								if(atInfo != null){
									answerInfo.add(atInfo);
									atInfo = null;
								}
							}
						}else if(endTag.equals("TopicDragItemInfo")){
							if(dragItemsInfo != null){
								if(tdInfo != null){
									dragItemsInfo.add(tdInfo);
									tdInfo =  null;
								}
							}
							
						}else if(endTag.equals("Children")){
							if(gridImg != null){
								if(grid != null){
									grid.setContentGridItemImg(gridImg);
									gridImg = null;
								}
							}
							
						}else if(endTag.equals("ContentGridItem")){
							if(grid != null){
								if(gridInfo != null){
									gridInfo.add(grid);
									grid = null;
								}
							}
						}else if(endTag.equals("Content")){
							if(content != null){
								if (answerInfo != null) {
									content.setTopicDragItemAnswerInfos(answerInfo);
									// Fresh lists keep the next Content from sharing or adding to
									// the lists just handed over.
									answerInfo = new ArrayList<TopicDragItemAnswerInfo>();
								}
								if(dragItemsInfo != null){
									content.setTopicDragItemInfos(dragItemsInfo);
									dragItemsInfo = new ArrayList<TopicDragItemInfo>();														
								}
								
								if(gridInfo != null){
									content.setContentGridItems(gridInfo);
									gridInfo = new ArrayList<ContentGridItem>();														
								}
								
								//将Content关联到当前元素
								if(si != null){
									// A Content attaches only to an open saveItemList; when none
									// is open it stays set until a later Content start tag
									// replaces it.
									si.setContent(content);
									
									content = null;
								}
							}
							
						}else if(endTag.equals("assetActionInfo")){
							if(assetActionInfo != null){
								if(si != null){
									si.setAssetActionInfo(assetActionInfo);
									assetActionInfo = null;
								}
							}
						}else if(endTag.equals("timeLineItemInfo")){
							if(timeLineItemInfo !=null){
								if(si != null){
									si.setTimeLineItemInfo(timeLineItemInfo);
									timeLineItemInfo = null;														
								}
							}
						}else if(endTag.equals("saveItemList")){
							if(si !=null){
								saveItemList.add(si);
								// Clearing si keeps Content, action and timeline tags after this
								// item from attaching to it.
								si =  null;
							}
						}else if(endTag.equals("SavePageInfo")){
							if(saveItemList !=null && sageInfo != null){
								// The page takes the collected items and a new list is started, so
								// each page holds only the items between its own start and end
								// tags.
								sageInfo.setSaveItemList(saveItemList);
								spList.add(sageInfo);
								saveItemList = new ArrayList<SaveItemList>();
								sageInfo =  null;
							}
						}
						
						
						break;
					default:
						break;
					}
					eventType = parser.next();
				}

				fis.close();

			} catch (FileNotFoundException e) {
				e.printStackTrace();
				spList = null;
			} catch (XmlPullParserException e) {
				e.printStackTrace();
				spList = null;
			} catch (IOException e) {
				e.printStackTrace();
				spList = null;
			} finally {
				if (fis != null) {
					try {
						fis.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}

			return spList;
		}
		
		
		//解析TimeLineItemInfo对象
		private TimeLineItemInfo parseTimeLineItemInfo(XmlPullParser parser) throws XmlPullParserException, IOException{
			
			// Starts one event past the timeLineItemInfo start tag and reads child elements until
			// the matching end tag, returning with the parser on that end tag; child tags not
			// listed are passed over with their text.
			TimeLineItemInfo timeLineItemInfo = new TimeLineItemInfo();
			int eventType = parser.next();
			while(true){
				
				if(eventType ==XmlPullParser.START_TAG ){
					String temTag =  parser.getName();
					if(temTag.equals("IsVisible")){
						timeLineItemInfo.setIsVisible(parser.nextText());
					}else if(temTag.equals("IsLock")){
						timeLineItemInfo.setIsVisible(parser.nextText());
					}else if(temTag.equals("TimeLength")){
						timeLineItemInfo.setIsVisible(parser.nextText());
					}else if(temTag.equals("Name")){
						timeLineItemInfo.setIsVisible(parser.nextText());
					}else if(temTag.equals("IsChecked")){
						timeLineItemInfo.setIsVisible(parser.nextText());
					}else if(temTag.equals("Index")){
						timeLineItemInfo.setIsVisible(parser.nextText());
					}else if(temTag.equals("Id")){
						timeLineItemInfo.setIsVisible(parser.nextText());
					}else if(temTag.equals("assetType")){
						timeLineItemInfo.setIsVisible(parser.nextText());
					}
				}else if(eventType == XmlPullParser.END_TAG){
					String temTag = parser.getName();
					// The first timeLineItemInfo end tag ends the loop, so an element of the same
					// name nested inside would cut the subtree short.
					if(temTag.equals("timeLineItemInfo")){
						break;
					}
					
				}
				eventType = parser.next();
			}
			return timeLineItemInfo;
		}
		
		
		private void parseAssResInfo(XmlPullParser parser,Content content) throws XmlPullParserException, IOException{
			// Reads one AssResInfo subtree from the shared parser and appends it to content's
			// resource list at the closing tag, so content must be non-null when this is called.
			AssResInfo assResInfo = new AssResInfo();
			int eventType = parser.next();
			while(true){
				
				if(eventType == XmlPullParser.START_TAG){
					String temTag = parser.getName();
					if(temTag.equals("ArId")){
						// Each nextText call leaves the parser on that child's end tag, so the
						// next loop step moves on to the following sibling.
						assResInfo.setArId(parser.nextText());
					}else if(temTag.equals("AssetPath")){
						assResInfo.setAssetPath(parser.nextText());
					}else if(temTag.equals("AssetName")){
						assResInfo.setAssetName(parser.nextText());
					}else if(temTag.equals("Index")){
						assResInfo.setIndex(parser.nextText());
					}else if(temTag.equals("IsChecked")){
						assResInfo.setIsChecked(parser.nextText());
					}
					
				}else if(eventType == XmlPullParser.END_TAG){
					String temTag = parser.getName();
					if(temTag.equals("AssResInfo")){
						content.getAssResList().add(assResInfo);
						break;
					}
				}
				eventType = parser.next();
				
			}
			
			
			
		}
		
		
	//解析索引信息
	public Index parseIndex(String indexStr){
		// Stays null when building or parsing fails, because those catches leave it unset; the
		// Index is created only after the document has parsed.
		Index index = null;
		try {
			DocumentBuilder bulider =  DocumentBuilderFactory.newInstance().newDocumentBuilder();
			// Leading whitespace is trimmed because an XML declaration must be the very first
			// thing in a document; getBytes uses the platform default charset.
			Document document =  bulider.parse(new ByteArrayInputStream(indexStr.trim().getBytes()));
			
			NodeList fileNodeList = document.getElementsByTagName("File");
			NodeList keyNodeList = document.getElementsByTagName("Key");
			
			index = new Index();
			List<IndexFile> indexFileList = new ArrayList<IndexFile>();
			
			// Each File element gives a name from its value attribute and an int length, so <File
			// value="a.dat" length="1024"/> becomes name a.dat and length 1024; a missing or
			// non-numeric length throws NumberFormatException, which is not caught here.
			for(int i =0;i<fileNodeList.getLength();i++){
				Element fileEle = (Element)fileNodeList.item(i);
				String name = fileEle.getAttribute("value");
				String length = fileEle.getAttribute("length");
				
				IndexFile file = new IndexFile();
				file.setName(name);
				file.setLength(Integer.parseInt(length));
				indexFileList.add(file);
			}
			
			// Only the first Key element found anywhere in the document supplies the key string.
			Element keyEle = (Element)keyNodeList.item(0);
			String keyStr=  keyEle.getAttribute("value");
			
			index.setFiles(indexFileList);
			index.setKey(keyStr);
					
			
			
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		
		return index;
	}
		
		
		
	
}
