// Renamed androidx.compose.material.icons getter (Icons.Filled.Check) under the name
// app.collections.optionIcon that the form option list calls. The stand-in keeps an icon by name.
package app.collections

private val optionVector by lazy { K0.e_2("Filled.Check") }

fun optionIcon(): K0.e_2 = optionVector
