/*
 * Sorts home sections in ascending order of getOrdre, working in place, through a shared instance
 * that is created on first use.
 */
package app.util;

import app.document.HomeSection2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ItemSorter {

    private static ItemSorter instance;

    public static ItemSorter getInstance() {
        if ( instance == null ) {
            instance = new ItemSorter();
        }
        return instance;
    }

    /**
     * Sorts the given list in place and returns that same object; a null list yields a new empty
     * list. Collections.sort is stable, so sections with equal order keep their relative
     * positions.
     */
    public List<HomeSection2> sortItems( List<HomeSection2> items ) {
        if ( items == null ) {
            return new ArrayList<HomeSection2>();
        }
        Collections.sort(items, new ItemComparator() );
        return items;
    }

    class ItemComparator implements Comparator<HomeSection2> {
        @Override
        public int compare(HomeSection2 o1, HomeSection2 o2) {
            // Example: sections with orders 3, 1 and 2 come out as 1, 2, 3.
            Integer num1 = o1.getOrdre();
            return num1.compareTo( o2.getOrdre() );
        }
    }
}
