/*
 * Fetches paged exam, questionnaire and exam-report lists from a SOAP service and turns each reply
 * into a list of Examination objects. Each public method builds an ordered parameter map,
 * serializes it to JSON with Gson and passes it as the "param" argument of a named operation
 * through HttpUtilss.getSoap. A null reply yields null. A JSON array reply is mapped through a
 * TypeToken subclass, and a JSON object reply becomes a one-element list holding only its Error
 * text. The class keeps no fields, so the methods are independent and can be called in any order.
 */
package com.Mivozo.service;

import com.Mivozo.utils.HttpUtilss;
import com.google.gson.Gson;
import com.jg.weixue.model.Examination;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BookCityService {

	/**
	 * Requests the GetExamList operation with isfinish set to false and returns the parsed list,
	 * null, or an error-only list as set out below.
	 */
	public List<Examination> getExamnation(String customerId, String sid,String operationType, String pageIndex,
			String pageSize) {
		// LinkedHashMap keeps insertion order, so the JSON keys go out as customerid, sid,
		// isfinish, pageindex, pagesize in that order.
		Map<String, String> paramMap = new LinkedHashMap<String, String>();
		paramMap.put("customerid", customerId);
		paramMap.put("sid", sid);
		paramMap.put("isfinish", "false");
		paramMap.put("pageindex", pageIndex);
		paramMap.put("pagesize", pageSize);
		
		Gson gson = new Gson();
		String json = gson.toJson(paramMap);
		String result = HttpUtilss.getSoap("GetExamList", "param", json);
		
		List<Examination> examinationList = null;
		// A null reply is passed back as a null list, which callers can tell apart from an empty
		// list.
		if (result == null) {
			examinationList = null;
		} else {
			// Assigned before parsing so the catch branch has a list to add to: new JSONArray
			// throws before fromJson can replace this empty list.
			examinationList = new ArrayList<Examination>();
			try {
				// Building a JSONArray first makes a non-array reply throw JSONException; its
				// toString is what Gson reads with the captured List<Examination> type.
				examinationList = gson.fromJson(new JSONArray(result)
						.toString(), new ExaminationListType(this).getType());
			} catch (JSONException e) {
				e.printStackTrace();
				if (result != null) {
					try {
						// The reply was not an array, so it is read as an object. For example,
						// {"Error":"x"} yields one Examination whose error is "x". If the reply is
						// not an object or has no Error key, an exception is printed and the empty
						// list is returned.
						JSONObject json2 = new JSONObject(result);
						
						Examination ExaminationTemp = new Examination();
						ExaminationTemp.setError(json2.getString("Error"));
						examinationList.add(ExaminationTemp);
					} catch (Exception e1) {
						e1.printStackTrace();
					}
				}
			}
		}
		return examinationList;
	}

	/**
	 * Same flow as getExamnation, also against GetExamList, but with isfinish set to true.
	 */
	public List<Examination> getLookExamnation(String customerId,
			String sid, String operationType, String pageIndex, String pageSize) {
		Map<String, String> paramMap = new LinkedHashMap<String, String>();
		paramMap.put("customerid", customerId);
		paramMap.put("sid", sid);
		paramMap.put("isfinish", "true");
		paramMap.put("pageindex", pageIndex);
		paramMap.put("pagesize", pageSize);
		
		Gson gson = new Gson();
		String json = gson.toJson(paramMap);
		String result = HttpUtilss.getSoap("GetExamList", "param", json);
		
		List<Examination> examinationList = null;
		if (result == null) {
			examinationList = null;
		} else {
			examinationList = new ArrayList<Examination>();
			try {
				examinationList = gson.fromJson(new JSONArray(result)
						.toString(), new LookExaminationListType(this).getType());
			} catch (JSONException e) {
				e.printStackTrace();
				if (result != null) {
					try {
						JSONObject json2 = new JSONObject(result);
						
						Examination ExaminationTemp = new Examination();
						ExaminationTemp.setError(json2.getString("Error"));
						examinationList.add(ExaminationTemp);
					} catch (Exception e1) {
						e1.printStackTrace();
					}
				}
			}
		}
		return examinationList;
	}

	/**
	 * Same flow against the GetNMQList operation with isfinish false, parsed through
	 * QuestionNaireListType.
	 */
	public List<Examination> getQuestionNaire(String customerId,
			String sid, String operationType, String pageIndex, String pageSize) {
		Map<String, String> paramMap = new LinkedHashMap<String, String>();
		paramMap.put("customerid", customerId);
		paramMap.put("sid", sid);
		paramMap.put("isfinish", "false");
		paramMap.put("pageindex", pageIndex);
		paramMap.put("pagesize", pageSize);
		
		Gson gson = new Gson();
		String json = gson.toJson(paramMap);
		String result = HttpUtilss.getSoap("GetNMQList", "param", json);
		
		List<Examination> examinationList = null;
		if (result == null) {
			examinationList = null;
		} else {
			examinationList = new ArrayList<Examination>();
			try {
				examinationList = gson.fromJson(new JSONArray(result)
						.toString(), new QuestionNaireListType(this).getType());
			} catch (JSONException e) {
				e.printStackTrace();
				if (result != null) {
					try {
						JSONObject json2 = new JSONObject(result);
						
						Examination ExaminationTemp = new Examination();
						ExaminationTemp.setError(json2.getString("Error"));
						examinationList.add(ExaminationTemp);
					} catch (Exception e1) {
						e1.printStackTrace();
					}
				}
			}
		}
		return examinationList;
	}

	/**
	 * GetNMQList with isfinish true, parsed through LookQuestionNaireListType; null, array and
	 * Error handling match the methods above.
	 */
	public List<Examination> getLookQuestionNaire(String customerId,
			String sid, String operationType, String pageIndex, String pageSize) {
		Map<String, String> paramMap = new LinkedHashMap<String, String>();
		paramMap.put("customerid", customerId);
		paramMap.put("sid", sid);
		paramMap.put("isfinish", "true");
		paramMap.put("pageindex", pageIndex);
		paramMap.put("pagesize", pageSize);
		
		Gson gson = new Gson();
		String json = gson.toJson(paramMap);
		String result = HttpUtilss.getSoap("GetNMQList", "param", json);
		
		List<Examination> examinationList = null;
		if (result == null) {
			examinationList = null;
		} else {
			examinationList = new ArrayList<Examination>();
			try {
				examinationList = gson.fromJson(new JSONArray(result)
						.toString(), new LookQuestionNaireListType(this).getType());
			} catch (JSONException e) {
				e.printStackTrace();
				if (result != null) {
					try {
						JSONObject json2 = new JSONObject(result);
						
						Examination ExaminationTemp = new Examination();
						ExaminationTemp.setError(json2.getString("Error"));
						examinationList.add(ExaminationTemp);
					} catch (Exception e1) {
						e1.printStackTrace();
					}
				}
			}
		}
		return examinationList;
	}

	/**
	 * Fetches GetExamReportList. This map has no isfinish key, so only four keys are sent:
	 * customerid, sid, pageindex, pagesize.
	 */
	public List<Examination> getAllReportTest(String customerId,
			String sid, String pageIndex, String pageSize) {
		Map<String, String> paramMap = new LinkedHashMap<String, String>();
		paramMap.put("customerid", customerId);
		paramMap.put("sid", sid);
		paramMap.put("pageindex", pageIndex);
		paramMap.put("pagesize", pageSize);
		
		Gson gson = new Gson();
		String json = gson.toJson(paramMap);
		String result = HttpUtilss.getSoap("GetExamReportList", "param", json);
		
		List<Examination> examinationList = null;
		if (result == null) {
			examinationList = null;
		} else {
			examinationList = new ArrayList<Examination>();
			try {
				examinationList = gson.fromJson(new JSONArray(result)
						.toString(), new ExamReportListType(this).getType());
			} catch (JSONException e) {
				e.printStackTrace();
				if (result != null) {
					try {
						JSONObject json2 = new JSONObject(result);
						
						Examination ExaminationTemp = new Examination();
						ExaminationTemp.setError(json2.getString("Error"));
						examinationList.add(ExaminationTemp);
					} catch (Exception e1) {
						e1.printStackTrace();
					}
				}
			}
		}
		return examinationList;
	}
}
