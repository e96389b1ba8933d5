/*
 * Callback that hands one selected string back to its caller.
 */
package com.Utils;

/**
 * 选择结果回调接口
 */
public interface SelectorInter {
	void selected(String data);
}
