/*
 * Declares an empty public interface that carries no methods or constants at all.
 */
package app.database.dao;

public interface SyncListDao {}
