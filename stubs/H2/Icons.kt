// Renamed Compose Material icon getters and icon caches (package H2): X.a() returns a built-in icon
// (kept by name only; nothing is drawn); X.a is a cache field that the code fills with the icon it builds.
package H2

import K0.e_2

object g_2 { @JvmStatic fun a(): e_2 = icon("H2.g_2") }
object h { @JvmStatic fun a(): e_2 = icon("H2.h") }
object i_2 { @JvmStatic fun a(): e_2 = icon("H2.i_2") }
object k_2 { @JvmStatic fun a(): e_2 = icon("H2.k_2") }
object n_2 { @JvmStatic fun a(): e_2 = icon("H2.n_2") }
object r_2 { @JvmStatic fun a(): e_2 = icon("H2.r_2") }
object x_2 { @JvmStatic fun a(): e_2 = icon("H2.x_2") }
object y_2 { @JvmStatic fun a(): e_2 = icon("H2.y_2") }
object m_2 { @JvmField var a: e_2? = null }
object v_2 { @JvmField var a: e_2? = null }

private val made = HashMap<String, e_2>()
private fun icon(name: String): e_2 = made.getOrPut(name) { e_2(name) }
