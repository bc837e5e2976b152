// App-side names of Compose Material icon getters (androidx.compose.material.icons): each returns a
// built-in icon, kept by its name only (nothing is drawn).
package app.icons

import K0.e_2

object ActiveIcon { @JvmStatic fun get(): e_2 = e_2("Filled.CheckCircle") }
object RevokedIcon { @JvmStatic fun get(): e_2 = e_2("Filled.Block") }
object SuccessIcon { @JvmStatic fun get(): e_2 = e_2("Filled.CheckCircle") }
object FailedIcon { @JvmStatic fun get(): e_2 = e_2("Filled.Error") }

val cameraIcon: e_2 = e_2("Filled.PhotoCamera")
