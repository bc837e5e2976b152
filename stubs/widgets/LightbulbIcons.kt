// Material icons' Filled.Lightbulb holder as the shrinker renamed it: the built vector is cached
// here (the lowered code builds it once with the path builder).
package widgets

object LightbulbIcons {
    @JvmStatic var cache: K0.e_2? = null
}
