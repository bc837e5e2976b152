/*
 * Provides a one-argument lambda whose kind selects its work. Kind 0 and unlisted kinds search
 * targets with value. Kinds 1 and 2 return value for any number. Kind 3 builds enter and exit
 * content changes. Kinds 4 and 5 set a semantic float property derived from value.
 */
package app.actions

import anim.ContentChange
import anim.SizeBehavior
import anim.TransitionScope
import anim.Transitions

import androidx.compose.animation.core.B0_2
import androidx.compose.animation.core.J0_2
import androidx.compose.material3.B1_2
import androidx.compose.material3.u0_2

import helpers.PackedInts

import kotlin.jvm.internal.Lambda

import motion.TransitionFactory

import semantic.PropertyKeys
import semantic.PropertyReceiver
import semantic.PropertyTable

import units.IntPairValue

class TransitionLambda(@JvmField val value: Int, @JvmField val kind: Int) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        val done = Unit
        val fallback = false
        when (kind) {
            0 -> {
                // value serves as the search offset, and a null result becomes false.
                val result = TargetSearch.search(o as TargetNode, value)
                return result ?: fallback
            }
            1 -> {
                (o as Number).toInt()
                return value
            }
            2 -> {
                (o as Number).toInt()
                return value
            }
            3 -> {
                val change: ContentChange
                // The two branches build different enter and exit pairs, each combining a primary
                // transition with a gradual one. Each branch nests a TransitionLambda of kind 1 or
                // 2 carrying value.
                if (B1_2.a(((o as TransitionScope).targetState as B1_2).a, 1)) {
                    val easing = androidx.compose.material3.G_2.D
                    val defaultSpec: B0_2 = Transitions.DEFAULT_SPEC
                    val marker: Any = J0_2.a
                    val packed = PackedInts.pack(1, 1)
                    change = TransitionFactory.of(
                        Transitions.enterWith(androidx.compose.animation.core.d_2.p(0.0f, 400.0f, IntPairValue(packed), 1), easing)
                            .combine(Transitions.enterGradually(androidx.compose.animation.core.d_2.q(100, 100, null, 4), 0.0f, 2)),
                        Transitions.exitGradually(androidx.compose.animation.core.d_2.q(100, 0, null, 6), 2)
                            .combine(Transitions.exitWith(TransitionLambda(value, 1)))
                    )
                } else {
                    change = TransitionFactory.of(
                        Transitions.enterWith(androidx.compose.animation.core.d_2.q(0, 50, null, 5), TransitionLambda(value, 2))
                            .combine(Transitions.enterGradually(androidx.compose.animation.core.d_2.q(100, 100, null, 4), 0.0f, 2)),
                        Transitions.exitWith(androidx.compose.material3.G_2.E)
                            .combine(Transitions.exitGradually(androidx.compose.animation.core.d_2.q(100, 0, null, 6), 2))
                    )
                }
                val sizeSpec = u0_2.D
                // Both branches end with the same sizing, SizeBehavior(true, u0_2.D).
                change.sizing = SizeBehavior(true, sizeSpec)
                return change
            }
            4 -> {
                val receiver = o as PropertyReceiver
                val properties = PropertyTable.PROPERTIES
                val key = PropertyKeys.VALUE_KEY
                val property = PropertyTable.PROPERTIES[9]
                // The key is set to value as a Float, e.g. 3 becomes 3.0f.
                key.set(receiver, value.toFloat())
                return done
            }
            5 -> {
                val receiver = o as PropertyReceiver
                val properties = PropertyTable.PROPERTIES
                val key = PropertyKeys.VALUE_KEY
                val property = PropertyTable.PROPERTIES[9]
                // The key is set to 12 plus value, so a value of 3 sets 15.0f.
                key.set(receiver, 12f + value)
                return done
            }
            else -> {
                val result = TargetSearch.search(o as TargetNode, value)
                return result ?: fallback
            }
        }
    }
}
