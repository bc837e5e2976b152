// lifecycle-viewmodel's CreationExtras under its shrinker name C1.c_2, and CreationExtras.Empty as
// C1.a_2.b.
package C1

import androidx.lifecycle.viewmodel.CreationExtras

typealias c_2 = CreationExtras

object a_2 {
    @JvmField
    val b: CreationExtras = CreationExtras.Empty
}
