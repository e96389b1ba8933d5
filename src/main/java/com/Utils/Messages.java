/*
 * Serializable, so instances can travel in Intent extras or a Bundle.
 */
package com.Utils;

import java.io.Serializable;

/*!
 * 界面之间传递的消息
 */
public class Messages implements Serializable {

    public String Id;
    public String Type;
    public String Error;
}
