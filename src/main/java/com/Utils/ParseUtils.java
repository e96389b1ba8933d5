/*
 * Turns JSON text from a server into lists of model objects: courses, categories, chapters,
 * comments, replies, pictures, enterprise tabs, interactions, reports and school info. Every
 * method returns null for null input; otherwise it first parses the text as a JSONArray and then
 * either passes the re-serialized array to GsonUtils.getListFromGson with a matching type token,
 * or walks the elements by hand to fill Chapter or Share objects. When the text is not an array,
 * most methods read it as a JSON object and return a one-element list whose entity carries the
 * "Error" string. The methods share no state and need no call order.
 */
package com.Utils;

import com.Quaviren.entity.QuavirenEntity;
import com.EnterpriseControl.EnterpriseModelTab;
import com.TelroFen.entity.JSInfoEntity;
import com.TelroFen.entity.OSCourseDetailCourseTitleEntity;
import com.TelroFen.entity.OSCourseListEntity;
import com.Mivozo.Interaction.InteractionModel;
import com.jg.weixue.model.Category;
import com.jg.weixue.model.Chapter;
import com.jg.weixue.model.Picture;
import com.jg.weixue.model.Share;
import com.jg.weixue.model.ShareReply;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only static methods and no fields, so each parser stands alone and needs no setup.
 */
public class ParseUtils {

	/**
	 * 课程列表
	 */
	public static List<OSCourseListEntity> getCourseListEntity(String jsonBooks) {
		// Null comes back here only for null input; the fallback paths below return the list
		// object created before parsing.
		List<OSCourseListEntity> listBooks = null;
		if (jsonBooks == null)
			return listBooks;// 返回空
		// The list is created before parsing so the catch block has a list to add the error entity
		// to; on success it is replaced by whatever GsonUtils returns.
		listBooks = new ArrayList<OSCourseListEntity>();

		try {
			// Parsing as a JSONArray first makes a non-array reply such as {"Error":"timeout"}
			// throw JSONException here, before the Gson step. The parsed array is then turned back
			// into text with toString for GsonUtils.
			JSONArray jsonItems = new JSONArray(jsonBooks);
			listBooks = GsonUtils.getListFromGson(jsonItems.toString(), new OSCourseListTypeToken().getType());

		} catch (JSONException e) {
			e.printStackTrace();
			if (jsonBooks != null) {//返回错误
				try {
					// Worked case: the input {"Error":"timeout"} fails as an array, parses here as
					// an object, and yields a one-element list whose entity has error "timeout".
					JSONObject jsonObject = new JSONObject(jsonBooks);
					OSCourseListEntity en = new OSCourseListEntity();
					// getString throws if the object has no "Error" key, and the JSONObject
					// constructor throws for text that is neither array nor object; the inner
					// catch then leaves the list empty, so unreadable text gives an empty list
					// rather than null.
					en.setError(jsonObject.getString("Error"));
					listBooks.add(en);
				} catch (Exception e2) {
					e2.printStackTrace();
				}
			}
		}
		return listBooks;
	}

	/**
	 * 课程分类目录
	 */
	public static List<Category> parseCategoryList(String jsonCategory) {
		List<Category> listBooks = null;
		if (jsonCategory == null)
			return listBooks;// 返回空
		listBooks = new ArrayList<>();

		try {
			JSONArray jsonItems = new JSONArray(jsonCategory);
			// Same array-then-Gson path as getCourseListEntity, using the Category type token.
			listBooks = GsonUtils.getListFromGson(jsonItems.toString(), new CategoryListTypeToken().getType());

		} catch (JSONException e) {
			e.printStackTrace();
			if (jsonCategory != null) {//返回错误
				try {
					JSONObject jsonObject = new JSONObject(jsonCategory);
					Category en = new Category();
					en.setError(jsonObject.getString("Error"));
					listBooks.add(en);
				} catch (Exception e2) {
					e2.printStackTrace();
				}
			}
		}
		return listBooks;
	}

	/**
	 * 课程详情Title
	 */
	public static List<OSCourseDetailCourseTitleEntity> getCourseTitleEntity(String json) {
		List<OSCourseDetailCourseTitleEntity> listBooks = null;
		if (json == null)
			return listBooks;// 返回空
		listBooks = new ArrayList<OSCourseDetailCourseTitleEntity>();

		try {
			JSONArray jsonItems = new JSONArray(json);
			// Same path as above; an error reply becomes one OSCourseDetailCourseTitleEntity
			// carrying the error text.
			listBooks = GsonUtils.getListFromGson(jsonItems.toString(), new OSCourseDetailTitleListTypeToken().getType());

		} catch (JSONException e) {
			e.printStackTrace();
			if (json != null) {//返回错误
				try {
					JSONObject jsonObject = new JSONObject(json);
					OSCourseDetailCourseTitleEntity en = new OSCourseDetailCourseTitleEntity();
					en.setError(jsonObject.getString("Error"));
					listBooks.add(en);
				} catch (Exception e2) {
					e2.printStackTrace();
				}
			}
		}
		return listBooks;
	}

	/**
	 * 课程详情Content
	 */
	public static List<Chapter> getCourseChapterEntity(OSCourseListEntity listEntity, String json) {
		List<Chapter> listBooks = null;
		if (json == null)
			return listBooks;// 返回空
		listBooks = new ArrayList<Chapter>();

		try {
			// Fields are mapped by hand with optString, which returns "" for a missing key, so
			// absent fields become empty strings rather than null.
			JSONArray jsonItems = new JSONArray(json);
			for (int i = 0; i < jsonItems.length(); i++) {
				// getJSONObject throws JSONException for an element that is not an object. The
				// catch keeps the chapters added so far, and because the text is an array the
				// object fallback also fails, so [{"id":"1"},5] returns one Chapter.
				JSONObject jsonObject = jsonItems.getJSONObject(i);

				Chapter chapter = new Chapter();
				// listEntity is read once per element, so it must be non-null whenever the array
				// has elements; a NullPointerException is not caught by the JSONException handler.
				// All chapters get the same book id.
				chapter.setBookId(listEntity.getProductId());
				chapter.setChapterId(jsonObject.optString("id"));
				chapter.setChapterName(jsonObject.optString("name"));
				chapter.setFileSize(jsonObject.optString("size"));
				chapter.setChapterType(jsonObject.optString("type"));
				chapter.setChapterVideoId(jsonObject.optString("videoid"));
				chapter.setChapterVideoUrl(jsonObject.optString("videourl"));
				chapter.setChapterShortContent(jsonObject.optString("shortcontent"));
				chapter.setPictures(jsonObject.optString("pictures"));
				// The "IsDisk" value is stored through setUrllst.
				chapter.setUrllst(jsonObject.optString("IsDisk"));
				listBooks.add(chapter);
			}

		} catch (JSONException e) {
			e.printStackTrace();
			if (json != null) {//返回错误
				try {
					JSONObject jsonObject = new JSONObject(json);
					Chapter en = new Chapter();
					en.setError(jsonObject.getString("Error"));
					listBooks.add(en);
				} catch (Exception e2) {
					e2.printStackTrace();
				}
			}
		}
		return listBooks;
	}

	/**
	 * 公开课详情Content
	 */
	public static List<Chapter> getPublicCourseChapterEntity(OSCourseListEntity listEntity, String json) {
		List<Chapter> listBooks = null;
		if (json == null)
			return listBooks;// 返回空
		listBooks = new ArrayList<Chapter>();

		try {
			JSONArray jsonItems = new JSONArray(json);
			for (int i = 0; i < jsonItems.length(); i++) {
				JSONObject jsonObject = jsonItems.getJSONObject(i);

				Chapter chapter = new Chapter();
				chapter.setBookId(listEntity.getProductId());
				chapter.setChapterId(jsonObject.optString("id"));
				chapter.setChapterName(jsonObject.optString("name"));
				chapter.setFileSize(jsonObject.optString("size"));
				chapter.setChapterType(jsonObject.optString("type"));
				chapter.setChapterVideoId(jsonObject.optString("videoid"));
				chapter.setChapterVideoUrl(jsonObject.optString("videourl"));
				chapter.setChapterShortContent(jsonObject.optString("shortcontent"));
				// Unlike getCourseChapterEntity, this reads the "urllst" key into the same field,
				// adds upvote and browse counts, and sets no pictures.
				chapter.setUrllst(jsonObject.optString("urllst"));
				chapter.setChapterUpvote(jsonObject.optString("upvote"));//点赞
				chapter.setChapterBrowsenum(jsonObject.optString("browsenum"));//点击量
				listBooks.add(chapter);
			}

		} catch (JSONException e) {
			e.printStackTrace();
			if (json != null) {//返回错误
				try {
					JSONObject jsonObject = new JSONObject(json);
					Chapter en = new Chapter();
					en.setError(jsonObject.getString("Error"));
					listBooks.add(en);
				} catch (Exception e2) {
					e2.printStackTrace();
				}
			}
		}
		return listBooks;
	}

	/**
	 * 活动中课程详情Content
	 */
	public static List<Chapter> getActivitiesPlanCourseChapterEntity(OSCourseListEntity listEntity, String json) {
		List<Chapter> listBooks = null;
		if (json == null)
			return listBooks;// 返回空
		listBooks = new ArrayList<Chapter>();

		try {
			JSONArray jsonItems = new JSONArray(json);
			for (int i = 0; i < jsonItems.length(); i++) {
				JSONObject jsonObject = jsonItems.getJSONObject(i);

				Chapter chapter = new Chapter();
				chapter.setBookId(listEntity.getProductId());
				// This reply uses capitalised keys such as "ChapterId" and "ChapterVideoUrl" but
				// lower-case "fileSize"; no video id, short content or pictures are set.
				chapter.setChapterId(jsonObject.optString("ChapterId"));
				chapter.setChapterName(jsonObject.optString("ChapterName"));
				chapter.setFileSize(jsonObject.optString("fileSize"));
				chapter.setChapterType(jsonObject.optString("ChapterType"));
				chapter.setChapterVideoUrl(jsonObject.optString("ChapterVideoUrl"));
				chapter.setUrllst(jsonObject.optString("IsDisk"));
				listBooks.add(chapter);
			}

		} catch (JSONException e) {
			e.printStackTrace();
			if (json != null) {//返回错误
				try {
					JSONObject jsonObject = new JSONObject(json);
					Chapter en = new Chapter();
					en.setError(jsonObject.getString("Error"));
					listBooks.add(en);
				} catch (Exception e2) {
					e2.printStackTrace();
				}
			}
		}
		return listBooks;
	}

	/**
	 * 获取活动中课程内容
	 */
	public static List<Chapter> getActivitiesListCourseEntity(OSCourseListEntity listEntity, String json) {
		List<Chapter> listBooks = null;
		if (json == null)
			return listBooks;// 返回空

		listBooks = new ArrayList<Chapter>();

		try {
			JSONArray jsonItems = new JSONArray(json);

			for (int i = 0; i < jsonItems.length(); i++) {
				JSONObject jsonObject = jsonItems.getJSONObject(i);

				Chapter chapter = new Chapter();
				chapter.setBookId(listEntity.getProductId());
				// Keys here are "Id", "Name", "Size", "Type" and "VideoUrl"; a key spelled with
				// other casing is missing for optString and gives "".
				chapter.setChapterId(jsonObject.optString("Id"));
				chapter.setChapterName(jsonObject.optString("Name"));
				chapter.setFileSize(jsonObject.optString("Size"));
				chapter.setChapterType(jsonObject.optString("Type"));
				chapter.setChapterVideoUrl(jsonObject.optString("VideoUrl"));
				chapter.setUrllst(jsonObject.optString("IsDisk"));
				listBooks.add(chapter);
			}

		} catch (JSONException e) {
			e.printStackTrace();
			if (json != null) {//返回错误
				try {
					JSONObject jsonObject = new JSONObject(json);
					Chapter en = new Chapter();
					en.setError(jsonObject.getString("Error"));
					listBooks.add(en);
				} catch (Exception e2) {
					e2.printStackTrace();
				}
			}
		}
		return listBooks;
	}

	/**
	 * 活动中课程内容Pictures
	 */
	public static List<Picture> parsePictures(String json) {
		List<Picture> listBooks = null;
		if (json == null)
			return listBooks;// 返回空
		listBooks = new ArrayList<>();

		try {
			JSONArray jsonItems = new JSONArray(json);
			// Same array-then-Gson path, using the Picture type token.
			listBooks = GsonUtils.getListFromGson(jsonItems.toString(), new PictureListTypeToken().getType());

		} catch (JSONException e) {
			e.printStackTrace();
			// Unlike the other parsers, no "Error" field is read: any non-array text yields a list
			// holding one blank Picture, so the size is one both for a single real picture and for
			// a failed parse.
			if (json != null) {//解析失败时返回一个空Picture
				try {
					Picture en = new Picture();
					listBooks.add(en);
				} catch (Exception e2) {
					e2.printStackTrace();
				}
			}
		}
		return listBooks;
	}

	/**
	 * 课程评论
	 */
	public static List<Share> getCourseCommentListEntity(String json) {
		List<Share> listBooks = null;
		if (json == null)
			return listBooks;// 返回空
		listBooks = new ArrayList<>();

		try {
			JSONArray jsonItems = new JSONArray(json);
			// Course comments are parsed into Share objects through the same type token that
			// parseDiscoveryList uses.
			listBooks = GsonUtils.getListFromGson(jsonItems.toString(), new ShareListTypeToken().getType());

		} catch (JSONException e) {
			e.printStackTrace();
			if (json != null) {//返回错误
				try {
					JSONObject jsonObject = new JSONObject(json);
					Share en = new Share();
					en.setError(jsonObject.getString("Error"));
					listBooks.add(en);
				} catch (Exception e2) {
					e2.printStackTrace();
				}
			}
		}
		return listBooks;
	}

	/**
	 * 企业模块标签
	 */
	public static List<EnterpriseModelTab> parseEnterpriseModels(String json) {
		List<EnterpriseModelTab> listBooks = null;
		if (json == null)
			return listBooks;// 返回空
		listBooks = new ArrayList<>();

		try {
			JSONArray jsonItems = new JSONArray(json);
			// An error reply becomes one EnterpriseModelTab carrying the error text.
			listBooks = GsonUtils.getListFromGson(jsonItems.toString(), new EnterpriseModelTabListTypeToken().getType());

		} catch (JSONException e) {
			e.printStackTrace();
			if (json != null) {//返回错误
				try {
					JSONObject jsonObject = new JSONObject(json);
					EnterpriseModelTab en = new EnterpriseModelTab();
					en.setError(jsonObject.getString("Error"));
					listBooks.add(en);
				} catch (Exception e2) {
					e2.printStackTrace();
				}
			}
		}
		return listBooks;
	}

	/**
	 * 解析“发现页”列表
	 */
	public static List<Share> parseDiscoveryList(String json) {
		List<Share> listBooks = null;
		if (json == null)
			return listBooks;// 返回空
		listBooks = new ArrayList<>();

		try {
			JSONArray jsonItems = new JSONArray(json);
			// Uses ShareListTypeToken like getCourseCommentListEntity, so discovery items and
			// course comments come back as the same Share type.
			listBooks = GsonUtils.getListFromGson(jsonItems.toString(), new ShareListTypeToken().getType());

		} catch (JSONException e) {
			e.printStackTrace();
			if (json != null) {//返回错误
				try {
					JSONObject jsonObject = new JSONObject(json);
					Share en = new Share();
					en.setError(jsonObject.getString("Error"));
					listBooks.add(en);
				} catch (Exception e2) {
					e2.printStackTrace();
				}
			}
		}
		return listBooks;
	}

	/**
	 * 解析“发现页 - 分享 - 评论”列表
	 */
	public static List<ShareReply> parseDiscoveryShareReviewList(String json) {
		List<ShareReply> listBooks = null;
		if (json == null)
			return listBooks;// 返回空
		listBooks = new ArrayList<>();

		try {
			JSONArray jsonItems = new JSONArray(json);
			// Uses the same ShareReplyListTypeToken as getCourseReplyCommentListEntity.
			listBooks = GsonUtils.getListFromGson(jsonItems.toString(), new ShareReplyListTypeToken().getType());

		} catch (JSONException e) {
			e.printStackTrace();
			if (json != null) {//返回错误
				try {
					JSONObject jsonObject = new JSONObject(json);
					ShareReply en = new ShareReply();
					en.setError(jsonObject.getString("Error"));
					listBooks.add(en);
				} catch (Exception e2) {
					e2.printStackTrace();
				}
			}
		}
		return listBooks;
	}

	/**
	 * 解析获取 互动(游戏) 列表
	 */
	public static List<InteractionModel> getGameListEntity(String jsonCourses) {
		List<InteractionModel> listEntity = null;
		if (jsonCourses == null)
			return listEntity;// 返回空
		listEntity = new ArrayList<>();

		try {
			JSONArray jsonItems = new JSONArray(jsonCourses);
			// Same array-then-Gson path; an error reply becomes one InteractionModel carrying the
			// error text.
			listEntity = GsonUtils.getListFromGson(jsonItems.toString(), new InteractionModelListTypeToken().getType());

		} catch (JSONException e) {
			e.printStackTrace();
			if (jsonCourses != null) {//返回错误
				try {
					JSONObject jsonObject = new JSONObject(jsonCourses);
					InteractionModel en = new InteractionModel();
					en.setError(jsonObject.getString("Error"));
					listEntity.add(en);
				} catch (Exception e2) {
					e2.printStackTrace();
				}
			}
		}

		return listEntity;
	}

	/**
	 * 解析评论回复列表
	 */
	public static List<ShareReply> getCourseReplyCommentListEntity(String json) {
		List<ShareReply> listBooks = null;
		if (json == null)
			return listBooks;// 返回空
		listBooks = new ArrayList<>();

		try {
			JSONArray jsonItems = new JSONArray(json);
			// Same type token as parseDiscoveryShareReviewList, so both reply lists give
			// ShareReply objects.
			listBooks = GsonUtils.getListFromGson(jsonItems.toString(), new ShareReplyListTypeToken().getType());

		} catch (JSONException e) {
			e.printStackTrace();
			if (json != null) {//返回错误
				try {
					JSONObject jsonObject = new JSONObject(json);
					ShareReply en = new ShareReply();
					en.setError(jsonObject.getString("Error"));
					listBooks.add(en);
				} catch (Exception e2) {
					e2.printStackTrace();
				}
			}
		}
		return listBooks;
	}

	/**
	 * 解析评论列表，逐项映射为Share
	 */
	public static List<Share> parseOActivitiesDetailPicEntity(String json) {
		List<Share> listBooks = null;
		if (json == null)
			return listBooks;// 返回空

		listBooks = new ArrayList<Share>();
		try {
			// Comments are mapped onto Share objects by hand; a non-object element stops the loop
			// and keeps the comments already added, as in the chapter parsers.
			JSONArray jsonItems = new JSONArray(json);
			for (int i = 0; i < jsonItems.length(); i++) {
				JSONObject jsonObject = jsonItems.getJSONObject(i);
				//评论内容
				Share jsData = new Share();
				// The comment id is stored in the productId field of Share.
				jsData.setProductId(jsonObject.optString("CommentId"));//评论编号
				jsData.setShareContent(jsonObject.optString("CommentText"));//评论内容
				jsData.setCreateTime(jsonObject.optString("CreateTime"));//发布时间
				jsData.setNickName(jsonObject.optString("NickName"));//发布者 昵称
				jsData.setShareByUserNameUrl(jsonObject.optString("UserUrl"));//发布者 头像

				// This key is lower-case while the others above are capitalised; optString gives
				// "" if the casing does not match.
				jsData.setCustomerid(jsonObject.optString("customerid"));
				// Upvote count and upvote flag are set to "0" for every comment, whatever the
				// input holds.
				jsData.setUpvote("0");
				jsData.setShareisupvote("0");//是否点赞
				listBooks.add(jsData);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			if (json != null) {//返回错误
				try {
					JSONObject jsonObject = new JSONObject(json);
					Share en = new Share();
					en.setError(jsonObject.getString("Error"));
					listBooks.add(en);
				} catch (Exception e2) {
					e2.printStackTrace();
				}
			}
		}
		return listBooks;
	}

	/**
	 * 举报
	 */
	public static List<QuavirenEntity> parseQuavirenEntity(String json) {
		List<QuavirenEntity> listBooks = null;
		if (json == null)
			return listBooks;// 返回空
		listBooks = new ArrayList<>();

		try {
			JSONArray jsonItems = new JSONArray(json);
			// Same array-then-Gson path, using the QuavirenEntity type token.
			listBooks = GsonUtils.getListFromGson(jsonItems.toString(), new QuavirenListTypeToken().getType());

		} catch (JSONException e) {
			e.printStackTrace();
			if (json != null) {//返回错误
				try {
					JSONObject jsonObject = new JSONObject(json);
					QuavirenEntity en = new QuavirenEntity();
					en.setError(jsonObject.getString("Error"));
					listBooks.add(en);
				} catch (Exception e2) {
					e2.printStackTrace();
				}
			}
		}
		return listBooks;
	}

	/**
	 * 读取学校信息
	 */
	public static List<JSInfoEntity> getSchoolInfo(String json) {
		List<JSInfoEntity> listBooks = null;
		if (json == null)
			return listBooks;// 返回空
		listBooks = new ArrayList<>();

		try {
			JSONArray jsonItems = new JSONArray(json);
			// Same path; an error reply becomes one JSInfoEntity carrying the error text.
			listBooks = GsonUtils.getListFromGson(jsonItems.toString(), new JSInfoListTypeToken().getType());

		} catch (JSONException e) {
			e.printStackTrace();
			if (json != null) {//返回错误
				try {
					JSONObject jsonObject = new JSONObject(json);
					JSInfoEntity en = new JSInfoEntity();
					en.setError(jsonObject.getString("Error"));
					listBooks.add(en);
				} catch (Exception e2) {
					e2.printStackTrace();
				}
			}
		}
		return listBooks;
	}
}
