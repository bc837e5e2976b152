package app.migration;

import javax.inject.Provider;

/** What both switching providers are: a Provider of the object their id selects. */
public interface ProviderHolder extends Provider<Object> {
}
