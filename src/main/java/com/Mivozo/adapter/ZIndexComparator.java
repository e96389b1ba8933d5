/*
 * Sorts saved items by z-index in ascending order, so lower layers come first; the Object overload
 * casts both arguments and passes them to the typed compare.
 */
package com.Mivozo.adapter;

import com.jg.weixue.model.SaveItemList;

import java.util.Comparator;

class ZIndexComparator implements Comparator {
    final BookPlayFragmentAdapter adapter;

    public int compare(SaveItemList a, SaveItemList b) {
        return a.getzIndex() - b.getzIndex();
    }

    ZIndexComparator(BookPlayFragmentAdapter bookplayfragmentadapter) {
        super();
        adapter = bookplayfragmentadapter;
    }

    public int compare(Object obj, Object obj1) {
        return compare((SaveItemList)obj, (SaveItemList)obj1);
    }
}
