/*
 * Wraps an enum's entries array in an EnumEntriesList.
 */
package app.util2

import enums.EnumEntriesList

public inline fun <T : Enum<T>> enumEntries(entries: Array<T>): EnumEntriesList<T> = EnumEntriesList(entries)
