/*
 * Serializable description of one question: id, title, option randomizing setting, score,
 * material, type, option count and the list of its TopicOptionInfo options. All scalar values are
 * kept as strings, so callers parse score and optionCount themselves.
 */
package com.jg.weixue.model;

import java.io.Serializable;
import java.util.List;

/**
 * 针对每道题的一些基本信息
 */
public class TopicInfo implements Serializable{
	private static final long serialVersionUID = 8214537020468666889L;
	
	private String id;
	private String title;
	private String optionRand;
	private String score;
	private String material;
	private String topicType;
	private String optionCount;
	/**
	 * Options of this question; null until setTopics is called, and the getter returns the stored
	 * list itself.
	 */
	private List<TopicOptionInfo> topics;
	
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getOptionRand() {
		return optionRand;
	}
	public void setOptionRand(String optionRand) {
		this.optionRand = optionRand;
	}
	public String getScore() {
		return score;
	}
	public void setScore(String score) {
		this.score = score;
	}
	
	public String getMaterial() {
		return material;
	}
	public void setMaterial(String material) {
		this.material = material;
	}
	public String getTopicType() {
		return topicType;
	}
	public void setTopicType(String topicType) {
		this.topicType = topicType;
	}
	public String getOptionCount() {
		return optionCount;
	}
	public void setOptionCount(String optionCount) {
		this.optionCount = optionCount;
	}
	public List<TopicOptionInfo> getTopics() {
		return topics;
	}
	public void setTopics(List<TopicOptionInfo> topics) {
		this.topics = topics;
	}
	
}
