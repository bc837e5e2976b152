/*
 * Declares an empty final class with no fields, methods or constructors.
 */
package app.database.dao;

public final class DatabaseConstants {}
