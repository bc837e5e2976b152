/*
 * Declares an empty interface that adds a type but no members.
 */
package app.database.dao;

public interface DatabaseMarker {
}
