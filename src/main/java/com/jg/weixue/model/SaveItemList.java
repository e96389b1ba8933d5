/*
 * Serializable record of one element (saveItemList) of a page of an interactive course's
 * Content.xml: its frame, transform, text style, asset and the Content, action and timeline
 * parsed from its children.
 */
package com.jg.weixue.model;

import java.io.Serializable;

/**
 * A plain bean: each setter stores its argument unchanged and each getter returns the stored
 * field, with no checks. Values are exactly what the caller parsed. ContentGridItemImg extends
 * this class, so every field here is also carried by a grid cell's picture, and a change here
 * changes that class's serialized form too.
 */
public class SaveItemList implements Serializable{
	/**
	 * Fixed so that stored objects of this class and its subclass can still be read back after
	 * compatible changes. Changing it breaks deserialization of earlier SaveItemList and
	 * ContentGridItemImg objects.
	 */
	private static final long serialVersionUID = 4286113940519357317L;
	private String itemName;
	private String itemId;
	/**
	 * Frame of the element, held as doubles; a value whose setter never ran stays 0.0.
	 */
	private double height;
	private double width;
	private double x;
	private double y;
	/**
	 * Stacking order as an int, 0 when unset. Its getter is getzIndex, with a lowercase z.
	 */
	private int zIndex;
	/**
	 * Angle, skew and translate have setters only in this class, while scaleX and scaleY also have
	 * getters.
	 */
	private double angle;
	private double scaleX;
	private double scaleY;
	private double skewX;
	private double skewY;
	/**
	 * Flags default to false when their setters are never called.
	 */
	private boolean longText;
	private boolean showDiv;
	private boolean descPt;   //资源是否加密
	private double translateX;
	private double translateY;
	/**
	 * Text style values; this class gives them setters but no getters.
	 */
	private String fontFamily;
	private int fontSize;
	private boolean bold;
	private boolean italic;
	private String assetType;
	private int textCount;    //文本元素的序号
	/**
	 * Paths are kept as given strings; this class does not resolve or check them.
	 */
	private String assetPath;
	private String thumbnails;
	private String background;
	private String foreground;
	/**
	 * Opacity is an int here. Score is a double, while Content keeps its own score as text, so the
	 * two are set separately.
	 */
	private int opacity;
	private double score;
	/**
	 * Children built from the element's child nodes. Each stays null until its setter runs, so
	 * readers must check for null before use.
	 */
	private Content content;
	private AssetActionInfo assetActionInfo;
	private TimeLineItemInfo timeLineItemInfo;

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}
	public void setItemId(String itemId) {
		this.itemId = itemId;
	}
	public double getHeight() {
		return height;
	}
	public void setHeight(double height) {
		this.height = height;
	}
	public double getWidth() {
		return width;
	}
	public void setWidth(double width) {
		this.width = width;
	}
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
	public int getzIndex() {
		return zIndex;
	}
	public void setzIndex(int zIndex) {
		this.zIndex = zIndex;
	}
	public void setAngle(double angle) {
		this.angle = angle;
	}
	public double getScaleX() {
		return scaleX;
	}
	public void setScaleX(double scaleX) {
		this.scaleX = scaleX;
	}
	public double getScaleY() {
		return scaleY;
	}
	public void setScaleY(double scaleY) {
		this.scaleY = scaleY;
	}
	public void setSkewX(double skewX) {
		this.skewX = skewX;
	}
	public void setSkewY(double skewY) {
		this.skewY = skewY;
	}
	public boolean isLongText() {
		return longText;
	}
	public void setLongText(boolean longText) {
		this.longText = longText;
	}
	public boolean isShowDiv() {
		return showDiv;
	}
	public void setShowDiv(boolean showDiv) {
		this.showDiv = showDiv;
	}
	public boolean isDescPt() {
		return descPt;
	}
	public void setDescPt(boolean descPt) {
		this.descPt = descPt;
	}
	public void setTranslateX(double translateX) {
		this.translateX = translateX;
	}
	public void setTranslateY(double translateY) {
		this.translateY = translateY;
	}
	public void setFontFamily(String fontFamily) {
		this.fontFamily = fontFamily;
	}
	public void setFontSize(int fontSize) {
		this.fontSize = fontSize;
	}
	public void setBold(boolean bold) {
		this.bold = bold;
	}
	public void setItalic(boolean italic) {
		this.italic = italic;
	}
	public String getAssetType() {
		return assetType;
	}
	public void setAssetType(String assetType) {
		this.assetType = assetType;
	}
	public void setTextCount(int textCount) {
		this.textCount = textCount;
	}
	public String getAssetPath() {
		return assetPath;
	}
	public void setAssetPath(String assetPath) {
		this.assetPath = assetPath;
	}
	public String getThumbnails() {
		return thumbnails;
	}
	public void setThumbnails(String thumbnails) {
		this.thumbnails = thumbnails;
	}
	public String getBackground() {
		return background;
	}
	public void setBackground(String background) {
		this.background = background;
	}
	public String getForeground() {
		return foreground;
	}
	public void setForeground(String foreground) {
		this.foreground = foreground;
	}
	public void setOpacity(int opacity) {
		this.opacity = opacity;
	}
	public void setScore(double score) {
		this.score = score;
	}
	public Content getContent() {
		return content;
	}
	public void setContent(Content content) {
		this.content = content;
	}
	public AssetActionInfo getAssetActionInfo() {
		return assetActionInfo;
	}
	public void setAssetActionInfo(AssetActionInfo assetActionInfo) {
		this.assetActionInfo = assetActionInfo;
	}
	public void setTimeLineItemInfo(TimeLineItemInfo timeLineItemInfo) {
		this.timeLineItemInfo = timeLineItemInfo;
	}
}
