// Renamed androidx.compose.material.icons getters of Compose Material icons (the lazily built
// Icons.Filled.Delete, Icons.Filled.List, Icons.AutoMirrored.Filled.ArrowBack, Icons.Filled.Remove)
// under the names the code calls. The stand-in keeps an icon by its name only.
package app.collections

object DeleteIcons {
    private val vector by lazy { K0.e_2("Filled.Delete") }
    @JvmStatic fun getIcon(): K0.e_2 = vector
}

object ListIcons {
    private val vector by lazy { K0.e_2("Filled.List") }
    @JvmStatic fun getIcon(): K0.e_2 = vector
}

object ArrowBackAutoIconProvider {
    private val vector by lazy { K0.e_2("AutoMirrored.Filled.ArrowBack") }
    @JvmStatic fun getIcon(): K0.e_2 = vector
    @JvmStatic fun icon(): K0.e_2 = vector
    @JvmStatic fun get(): K0.e_2 = vector
}

object RemoveIcons {
    private val vector by lazy { K0.e_2("Filled.Remove") }
    @JvmStatic fun icon(): K0.e_2 = vector
}
