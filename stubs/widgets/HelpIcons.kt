// Renamed androidx.compose.material.icons getter of Compose Material icons (Icons.AutoMirrored.Filled.Help).
// The stand-in keeps an icon by its name only.
package widgets

object HelpIcons {
    private val vector by lazy { K0.e_2("AutoMirrored.Filled.Help") }
    @JvmStatic fun getHelpIcon(): K0.e_2 = vector
}
