/*
 * Callback with a single method that hands a raw, untyped List to its implementer.
 */
package com.Mivozo.information.inter_and_impl;

import java.util.List;

public interface UpdateListIntf {
    public void updateList(List list);

}
