package app.util2;

import java.util.Collections;
import java.util.List;

public abstract class Lists {

    /**
     * Returns the list, or an empty list if it is null.
     *
     * @param list a list, may be null
     * @return the passed in list, or an empty list if null
     */
    public static List orEmpty(List list) {
        // The same list is returned, not a copy; the empty substitute is immutable.
        List emptyList = list == null
                ? Collections.emptyList()
                : list;
        return emptyList;
    }

}
