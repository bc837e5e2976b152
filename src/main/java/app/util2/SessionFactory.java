/*
 * Resolves a configuration string with the given options, using a new ResourceLoader, through
 * ResolveMode.resolve, and returns the result field of what that call produces.
 */
package app.util2;

import app.bytes.ResourceLoader;
import app.config.ConfigOptions;
import app.resolve.ConfigDefaults;
import app.resolve.ConfigOrigin;
import app.resolve.ResolveMode;
import app.resolve.ResolvedConfig;

public abstract class SessionFactory {
    public static ResolvedConfig createSession(
            String configuration, ConfigOptions options) {
        // Reading this static field forces ConfigDefaults to be initialized before resolving.
        ConfigOrigin configOrigin = ConfigDefaults.instance;
        ResourceLoader defaultReferenceResolver = new ResourceLoader();
        ResolvedConfig resolvedConfig = ResolveMode.resolve(
                defaultReferenceResolver, configuration, options).result;
        return resolvedConfig;
    }

}
