/*
 * Builds an AppConfig by letting the given listener fill a new ConfigDraft, then marking the draft
 * frozen before the AppConfig constructor reads it.
 */
package app.util2;

import app.build.AppConfig;
import app.build.ConfigDraft;
import app.destination.DestinationListener;

public abstract class ConfigBuilder {

    public static AppConfig buildConfig(
            final DestinationListener configBlock) {
        ConfigDraft draft = new ConfigDraft();
        configBlock.invoke(draft);
        draft.frozen = true;
        AppConfig config = new AppConfig(draft);
        return config;
    }

}
