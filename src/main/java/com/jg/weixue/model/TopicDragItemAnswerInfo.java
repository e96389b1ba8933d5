/*
 * Serializable answer slot of a drag-match quiz: the id of the item that belongs there, the
 * question and answer ids, and the question and answer points.
 */
package com.jg.weixue.model;

import java.io.Serializable;

public class TopicDragItemAnswerInfo implements Serializable{
	private static final long serialVersionUID = 8213930466716525803L;
	private String id;
	private String questionId;
	private String answerId;
	private TopicDragPoint questionPoint;
	private TopicDragPoint answerPoint;

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setQuestionId(String questionId) {
		this.questionId = questionId;
	}
	public String getAnswerId() {
		return answerId;
	}
	public void setAnswerId(String answerId) {
		this.answerId = answerId;
	}
	public TopicDragPoint getQuestionPoint() {
		return questionPoint;
	}
	public void setQuestionPoint(TopicDragPoint questionPoint) {
		this.questionPoint = questionPoint;
	}
	public TopicDragPoint getAnswerPoint() {
		return answerPoint;
	}
	public void setAnswerPoint(TopicDragPoint answerPoint) {
		this.answerPoint = answerPoint;
	}
}
