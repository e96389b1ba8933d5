/*
 * Lets a caller read the current search condition as a string.
 */
package com.Mivozo.AdressBook.interface_and_impl;

public interface SearchConditionIntf {
    public String getSearchCondition();
}
