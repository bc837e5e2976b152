// Stand-in for androidx.compose.foundation.shape of Compose: rounded shapes as plain values (c0.d_2 is the renamed class).
package androidx.compose.foundation.shape

import androidx.compose.ui.unit.Dp

fun RoundedCornerShape(size: Dp): c0.d_2 = c0.d_2(size.value, false)
fun RoundedCornerShape(percent: Int): c0.d_2 = c0.d_2(percent.toFloat(), true)
fun RoundedCornerShape(topStart: Dp, topEnd: Dp, bottomEnd: Dp, bottomStart: Dp): c0.d_2 = c0.d_2(topStart.value, false)

val CircleShape: c0.d_2 = c0.d_2(50f, true)
