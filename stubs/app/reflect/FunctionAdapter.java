// Kotlin's KFunction (a function reference) under the name app.reflect.FunctionAdapter, as C5.g_2: the
// declared type of the function references that app.pairing.SyncSettingsDevicesContent remembers.
package app.reflect;

public interface FunctionAdapter extends C5.g_2 {
}
