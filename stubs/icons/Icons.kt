// Package-less names of Compose Material icon getters (androidx.compose.material.icons): each returns
// a built-in icon, kept by its name only (nothing is drawn).
package icons

import K0.e_2

object ClearFieldIcon { @JvmStatic fun get(): e_2 = e_2("Filled.Clear") }

fun backupIcon(): e_2 = e_2("Filled.Backup")
fun successIcon(): e_2 = e_2("Filled.CheckCircle")
fun failureIcon(): e_2 = e_2("Filled.Error")
