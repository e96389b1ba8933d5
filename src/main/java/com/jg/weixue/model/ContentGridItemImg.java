/*
 * The picture child (Children) of a grid cell in Content.xml; it carries the same attributes as a
 * page element, so it shares SaveItemList's fields.
 */
package com.jg.weixue.model;

public class ContentGridItemImg extends SaveItemList{
	private static final long serialVersionUID = -2738412390456176310L;
}
