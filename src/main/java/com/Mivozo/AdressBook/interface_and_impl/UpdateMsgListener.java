/*
 * Callback that receives a refreshed list whose element type is left raw.
 */
package com.Mivozo.AdressBook.interface_and_impl;

import java.util.List;

public interface UpdateMsgListener {
    public void updateList(List list);

}
