// Renamed androidx.compose.material.icons getter of Compose Material icons (Icons.Filled.LocationOn).
// The stand-in keeps an icon by its name only.
package icons

object LocationIcon {
    private val vector by lazy { K0.e_2("Filled.LocationOn") }
    @JvmStatic fun get(): K0.e_2 = vector
}
