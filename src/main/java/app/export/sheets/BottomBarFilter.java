/*
 * Keeps only the Destination entries whose placement is Element.BOTTOM, in the order getEntries
 * returns them.
 */
package app.export.sheets;

import java.util.ArrayList;

public final class BottomBarFilter {
    // Destinations placed in the bottom navigation bar
    public static ArrayList bottomBarItems() {
        java.util.List items = Destination.getEntries();
        ArrayList list = new ArrayList();
        for (Object item : items) {
            Object destination;
            Object candidate = destination = item;
            // Other placements are skipped; when nothing matches, the result is an empty list,
            // never null.
            if (((Destination) destination).placement == Element.BOTTOM) {
                list.add(candidate);
            }
        }
        return list;
    }
}
