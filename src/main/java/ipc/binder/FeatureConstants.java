/*
 * Declares two r2.c_2 constants, each pairing a number with a name, plus one-element arrays
 * holding each of them.
 */
package ipc.binder;

public abstract class FeatureConstants {
    public static final r2.c_2 clientTelemetryFeature = new r2.c_2(1L, "CLIENT_TELEMETRY");
    public static final r2.c_2 moduleInstallFeature = new r2.c_2(7L, "moduleinstall");

    public static final r2.c_2[] clientTelemetryFeatures = { clientTelemetryFeature };
    public static final r2.c_2[] moduleInstallFeatures = { moduleInstallFeature };
}
