/*
 * Orders grid items by their row-major position, found as row times the column count plus column.
 */
package com.Mivozo.adapter;

import com.jg.weixue.model.ContentGridItem;

import java.util.Comparator;

class GridItemComparator implements Comparator {
    final int columns;
    final BookPlayFragmentAdapter adapter;
    public int compareByPosition(ContentGridItem griditemview1, ContentGridItem griditemview2) {
        int i = griditemview1.getRow() * columns + griditemview1.getColumn();
        int j = griditemview2.getRow() * columns + griditemview2.getColumn();
        // With 4 columns, row 1 column 2 gives 6 and row 0 column 3 gives 3, so the result is 3
        // and the first item sorts after the second.
        return i - j;
    }

    GridItemComparator(BookPlayFragmentAdapter bookplayfragmentadapter, int i) {
        super();
        adapter = bookplayfragmentadapter;
        columns = i;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareByPosition((ContentGridItem)lhs, (ContentGridItem)rhs);
    }
}
