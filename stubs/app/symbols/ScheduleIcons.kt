// Renamed androidx.compose.material.icons getter of Compose Material icons (Icons.Filled.Schedule).
// The stand-in keeps an icon by its name only.
package app.symbols

object ScheduleIcons {
    @JvmStatic val scheduleIcon: K0.e_2 by lazy { K0.e_2("Filled.Schedule") }
}
