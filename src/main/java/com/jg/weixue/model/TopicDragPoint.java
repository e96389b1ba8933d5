/*
 * Serializable point (X, Y in page units) of a drag-match quiz: where a question sits or where its
 * answer goes.
 */
package com.jg.weixue.model;

import java.io.Serializable;

public class TopicDragPoint implements Serializable{
	private static final long serialVersionUID = 3650742218905118532L;
	private double x;
	private double y;

	public double getX() {
		return x;
	}
	public void setX(double x) {
		this.x = x;
	}
	public double getY() {
		return y;
	}
	public void setY(double y) {
		this.y = y;
	}
}
