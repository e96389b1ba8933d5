/*
 * Contract for switching from one named fragment to another; the enum lists the two fragments that
 * can be involved.
 */
package com.Mivozo.AdressBook.interface_and_impl;

public interface SwitchFragmentControllerIntf {
    public enum FragmentName {
        AdBookFragment, SearchAdBookFragment
    }

    ;

    public void switchFragment(FragmentName sender, FragmentName reciever);
}
