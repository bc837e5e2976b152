/*
 * Declares one abstract query that takes a string and a list and returns a list.
 */
package app.util2;

import java.util.List;

public abstract class QueryProvider {

    public abstract List query(String string, List reasonList);

}
