/*
 * Serializable model of one exam shown on the home page. Its ids, title, dates, duration, score,
 * full score, pass and status are all strings, as given by the server. Begining is the only
 * boolean and defaults to false, and Error carries a server error message. toString lists every
 * field for logging.
 */
package com.jg.weixue.model;

import java.io.Serializable;

/**
 * 首页考试的类
 */
public class Examination implements Serializable {
	/**
	 * Keeping this id unchanged lets serialized instances load after compatible field changes;
	 * changing it makes them fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	private String ResultId; //考试Id
	private String ReportId; //考试ReportID
	private String Title; //考试标题
	private String StartDate; //考试开始时间
	private String EndDate; //考试结束时间
	private String Timelong; 
	/**
	 * Score and FullScore are both text, so the caller must parse them before comparing; as
	 * strings, "85" sorts after "100".
	 */
	private String Score; //考生分数
	private String Pass;   // 考试是否通过
	private String Status; //考试状态
	private String type;
 	private String FullScore;
 	private String SubmitDate;
 	private boolean Begining; 
	private String Error;  // 服务器的错误
	/**
	 * The getter uses the get prefix rather than is, even though the field is a boolean.
	 */
	public boolean getBegining() {
		return Begining;
	}
	public void setBegining(boolean begining) {
		Begining = begining;
	}
	public String getError() {
		return Error;
	}
	public void setError(String error) {
		Error = error;
	}
	public String getFullScore() {
		return FullScore;
	}
	public void setFullScore(String fullScore) {
		FullScore = fullScore;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getResultId() {
		return ResultId;
	}
	public void setResultId(String resultId) {
		ResultId = resultId;
	}
	public String getReportId() {
		return ReportId;
	}
	public void setReportId(String reportId) {
		ReportId = reportId;
	}
	public String getTitle() {
		return Title;
	}
	public void setTitle(String title) {
		Title = title;
	}
	public String getStartDate() {
		return StartDate;
	}
	public void setStartDate(String startDate) {
		StartDate = startDate;
	}
	public String getEndDate() {
		return EndDate;
	}
	public void setEndDate(String endDate) {
		EndDate = endDate;
	}
	public String getTimelong() {
		return Timelong;
	}
	public void setTimelong(String timelong) {
		Timelong = timelong;
	}
	public String getScore() {
		return Score;
	}
	public void setScore(String score) {
		Score = score;
	}
	public String getPass() {
		return Pass;
	}
	public void setPass(String pass) {
		Pass = pass;
	}
	public String getStatus() {
		return Status;
	}
	public void setStatus(String status) {
		Status = status;
	}
	@Override
	public String toString() {
		// Each string field is wrapped in single quotes, so a null Title prints as Title='null'.
		return "Examination{" +
				"ResultId='" + ResultId + '\'' +
				", ReportId='" + ReportId + '\'' +
				", Title='" + Title + '\'' +
				", StartDate='" + StartDate + '\'' +
				", EndDate='" + EndDate + '\'' +
				", Timelong='" + Timelong + '\'' +
				", Score='" + Score + '\'' +
				", Pass='" + Pass + '\'' +
				", Status='" + Status + '\'' +
				", type='" + type + '\'' +
				", FullScore='" + FullScore + '\'' +
				", Error='" + Error + '\'' +
				", SubmitDate='" + SubmitDate + '\'' +
				", Begining=" + Begining +
				'}';
	}
	public String getSubmitDate() {
		return SubmitDate;
	}
	public void setSubmitDate(String submitDate) {
		SubmitDate = submitDate;
	}
}
