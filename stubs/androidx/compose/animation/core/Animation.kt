// Stand-in for androidx.compose.animation.core of Compose: animation specs as plain values; an
// infinite transition's value stays at its initial value (no frames run in the stand-in).
package androidx.compose.animation.core

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

fun interface Easing { fun transform(fraction: Float): Float }

/**
 * Both easings return the fraction unchanged; in Compose only LinearEasing does, and
 * FastOutSlowInEasing follows a curve.
 */
val FastOutSlowInEasing: Easing = Easing { it }
val LinearEasing: Easing = Easing { it }

enum class RepeatMode { Restart, Reverse }

interface AnimationSpec<T>
class TweenSpec<T>(val durationMillis: Int, val delay: Int, val easing: Easing) : AnimationSpec<T>
class InfiniteRepeatableSpec<T>(val animation: AnimationSpec<T>, val repeatMode: RepeatMode) : AnimationSpec<T>

fun <T> tween(durationMillis: Int = 300, delayMillis: Int = 0, easing: Easing = FastOutSlowInEasing): TweenSpec<T> =
    TweenSpec(durationMillis, delayMillis, easing)

fun <T> infiniteRepeatable(animation: AnimationSpec<T>, repeatMode: RepeatMode = RepeatMode.Restart): InfiniteRepeatableSpec<T> =
    InfiniteRepeatableSpec(animation, repeatMode)

class InfiniteTransition(val label: String)

fun rememberInfiniteTransition(label: String = "InfiniteTransition"): InfiniteTransition =
    androidx.compose.runtime.remember { InfiniteTransition(label) }

fun InfiniteTransition.animateFloat(initialValue: Float, targetValue: Float, animationSpec: InfiniteRepeatableSpec<Float>, label: String = "FloatAnimation"): State<Float> =
    mutableStateOf(initialValue)
