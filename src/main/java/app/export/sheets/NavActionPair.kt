/*
 * Dispatches on caseIndex: 0 builds a media capture route from two ids and hands it to K_2.k on
 * holder, 1 is a counting step that checks each element against the holder's c and where an
 * emission comes from, and any other index appends a StrokePoint to a list state. Each branch
 * casts holder and its arguments to its own types, so pairing an index with the wrong holder fails
 * at a cast.
 */
package app.export.sheets

import F1.K_2
import O6.g0_2
import O6.h0_2
import S6.z_2
import T6.r_2
import app.drawing.StrokePoint

class NavActionPair(
    val holder: Any,
    val caseIndex: Int
) : (Any?, Any?) -> Any {
    override fun invoke(a: Any?, b: Any?): Any {
        when (caseIndex) {
            0 -> {
                val orderId = a as String
                val reportId = b as String
                val captureRoute = "medien/aufnahme?orderId=$orderId&reportId=$reportId"
                K_2.k(holder as K_2, captureRoute, null, 6)
                return Unit
            }

            1 -> {
                val acc = a as Int
                val element = b as m5.g_2
                val key = element.key
                val expected = (holder as z_2).c.get(key)

                return if (key === g0_2.b) {
                    val expectedJob = expected as h0_2?
                    // walk up through scope coroutines until the expected job is reached
                    var emissionParentJob: h0_2? = element as h0_2?
                    while (true) {
                        if (emissionParentJob == null) {
                            break
                        }
                        if (emissionParentJob === expectedJob || emissionParentJob !is r_2) {
                            break
                        }
                        emissionParentJob = emissionParentJob.getParent()
                    }
                    // The walk stops at null, at expectedJob or at the first ancestor that is not
                    // an r_2; ending anywhere but expectedJob throws.
                    if (emissionParentJob !== expectedJob) {
                        throw IllegalStateException(
                            buildString {
                                append("Flow invariant is violated:\n\t\t")
                                append("Emission from another coroutine is detected.\n\t\t")
                                append("Child of $emissionParentJob, expected child of $expectedJob")
                                append(".\n\t\t")
                                append("FlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\t")
                                append("To mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                            }
                        )
                    }
                    // With no expected job acc is returned unchanged; otherwise the match adds
                    // one, e.g. 2 becomes 3.
                    expectedJob?.let { acc + 1 } ?: acc
                } else {
                    if (element !== expected) {
                        // A mismatch by reference returns Int.MIN_VALUE whatever acc was; only the
                        // identical element adds one.
                        Int.MIN_VALUE
                    } else {
                        acc + 1
                    }
                }
            }

            else -> {
                val location = a as P0.q_2

                location.a()
                val signatureState = holder as androidx.compose.runtime.b0_2<Any?>
                val position = location.c
                // plus builds a new list with the point at its end, so the state receives a fresh
                // list rather than a changed one; the coordinates come from D0.c_2.d and D0.c_2.e
                // of location.c, read after location.a() runs.
                signatureState.value =
                    (signatureState.value as List<*>) + StrokePoint(D0.c_2.d(position), D0.c_2.e(position))
                return Unit
            }
        }
    }
}
