/*
 * Single-method conversion from a customer lookup result to a mapped entry.
 */
package app.provider;

import app.model.MappedEntry;

import app.remote.CustomerLookupResult;

public interface Mapper {
    MappedEntry map(CustomerLookupResult input);
}
