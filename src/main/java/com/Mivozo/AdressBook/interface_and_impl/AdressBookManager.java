/*
 * Process-wide holder of the current address book list that pushes every replacement to its
 * registered listeners. getManager creates the single instance on first use, together with empty
 * listener and contact lists. updateAdressBook swaps in the new list and then calls each listener
 * in the order it was registered.
 */
package com.Mivozo.AdressBook.interface_and_impl;

import com.jg.weixue.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class AdressBookManager {

    private static AdressBookManager instance = null;
    private List<UserInfo> addressBooks;
    private List<AdressBookChangeListener> listeners;

    private AdressBookManager() {

    }

    /**
     * Builds the shared instance lazily and creates both lists here, so they start out empty
     * rather than null; later calls return the same instance.
     */
    public static AdressBookManager getManager() {
        if (instance == null) {
            instance = new AdressBookManager();
            instance.listeners = new ArrayList<AdressBookChangeListener>();
            instance.addressBooks = new ArrayList<UserInfo>();
        }
        return instance;
    }

    public void addAdressBookChangeListeners(AdressBookChangeListener listeners) {
        instance.listeners.add(listeners);
    }

    public void removeAdressBookChangeListeners(AdressBookChangeListener listeners) {
        instance.listeners.remove(listeners);
    }

    public List<UserInfo> getAdressBooks() {
        return instance.addressBooks;
    }

    /**
     * Stores the given list by reference, not as a copy, before notifying, so every listener
     * receives this same list object.
     */
    public void updateAdressBook(List<UserInfo> adressbook) {
        instance.addressBooks = adressbook;
        notifyListenersDataChanged();
    }

    public void notifyListenersDataChanged() {
        for (AdressBookChangeListener listener : instance.listeners) {
            listener.updateAdressBook(instance.addressBooks);
        }
    }
}
