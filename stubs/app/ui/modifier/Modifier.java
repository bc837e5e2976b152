// Compose UI's Modifier (androidx.compose.ui.Modifier) under the name app.ui.modifier.Modifier that
// app.pairing.SyncSettingsDevicesContent types it with; every modifier of the stand-in (x0.q_2) is one.
package app.ui.modifier;

public interface Modifier extends androidx.compose.ui.Modifier {
}
