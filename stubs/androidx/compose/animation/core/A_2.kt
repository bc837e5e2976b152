// Renamed androidx.compose.animation.core.FiniteAnimationSpec of Compose animation, the type a
// transition spec lambda returns; the stand-in has one spec type (AnimationSpec).
package androidx.compose.animation.core

typealias A_2 = AnimationSpec<*>
