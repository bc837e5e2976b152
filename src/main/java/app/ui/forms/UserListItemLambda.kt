/*
 * Provides six composable bodies that share one signature of scope, composer and flags, and read
 * target as a different type in each case. Case 0 treats target as a UserEntity and shows
 * "Sperren" or "Freigeben". Case 1 passes it as a click callback to V2_2.f, and case 2 wraps a
 * HelpDocument in a titledSection. Case 3 runs a t0.a_2 inside a column node, case 4 invokes a
 * Function2, and every other index lays out a List of StatEntry. A target or p1 of the wrong type
 * for its case throws on the cast.
 */
package app.ui.forms

import Y.l0_2
import Y.n0_2
import Y.o0_2
import Y.v_2
import androidx.compose.material3.V2_2
import androidx.compose.material3.y3_2
import androidx.compose.runtime.n_2
import androidx.compose.runtime.q_2
import app.compose.ComposeNodeUpdater
import app.forms3.BackupLogDao
import app.forms3.StatEntry
import app.help.HelpDocument
import app.ui.screens.ScreenComposables
import de.norvoto.pro.core.database.entity.UserEntity

// Shared class for several composable lambda bodies; caseIndex selects which one runs.
class UserListItemLambda(@JvmField val target: Any?, @JvmField val caseIndex: Int) : Function3<Any?, Any?, Any?, Any> {
    /**
     * Case 0 casts p1 to n0_2, while every other case casts it to
     * androidx.compose.foundation.lazy.a_2, so callers must pass the scope type that their case
     * expects.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (caseIndex) {
            // UserListContent uses this case for the label of its second action, so the text flips
            // with user.isActive.
            0 -> {
                val scope = p1 as n0_2
                val composer = p2 as n_2
                val changed = (p3 as Number).toInt()
                // Masking with 17 keeps bits 0 and 4. Flags 16 leaves 16, so C() decides, while
                // flags 0 or 17 give 0 or 17 and always run the body; otherwise P() is called.
                if ((changed and 17) != 16 || !(composer as q_2).C()) {
                    y3_2.b(
                        if ((target as UserEntity).isActive) "Sperren" else "Freigeben",
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131070,
                    )
                } else {
                    (composer as q_2).P()
                }
                return Unit
            }

            1 -> {
                val scope = p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as n_2
                val changed = (p3 as Number).toInt()
                if ((changed and 17) != 16 || !(composer as q_2).C()) {
                    // The second argument, c_2.c(x0.n_2, 1.0f), is the same modifier that
                    // UserListContent starts its rows from; the content is the fixed
                    // ScreenComposables.fullWidthButtonContent.
                    V2_2.f(
                        target as () -> Unit,
                        androidx.compose.foundation.layout.c_2.c(x0.n_2, 1.0f),
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        ScreenComposables.fullWidthButtonContent,
                        composer,
                        805306416,
                        508,
                    )
                } else {
                    (composer as q_2).P()
                }
                return Unit
            }

            2 -> {
                val scope = p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as n_2
                val changed = (p3 as Number).toInt()
                if ((changed and 17) != 16 || !(composer as q_2).C()) {
                    // The title and subtitle are fixed German text. The section body comes from
                    // t0.f_2.b wrapping ContentLambda with the HelpDocument and index 6, so target
                    // must be a HelpDocument.
                    BackupLogDao.titledSection(
                        "Bevor du anfängst",
                        null,
                        "Für alle, die zum ersten Mal hier sind",
                        null,
                        t0.f_2.b(
                            -143554998,
                            ContentLambda(
                                target as HelpDocument,
                                6,
                            ),
                            composer,
                        ),
                        composer,
                        0x6186,
                        10,
                    )
                } else {
                    (composer as q_2).P()
                }
                return Unit
            }

            3 -> {
                val scope = p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as n_2
                val changed = (p3 as Number).toInt()
                if ((changed and 17) != 16 || !(composer as q_2).C()) {
                    // Column with 12 spacing around the given content
                    val measurePolicy = v_2.a(Y.h(12.0f), x0.b_2.G, composer, 6)
                    // Node setup follows the same order as the rows in UserListContent: Y(), m or
                    // h0 depending on P, then measure policy, locals map, key hash and modifier.
                    val composerImpl = composer as q_2
                    val compositeKeyHash = composerImpl.Q_3
                    val compositionLocalMap = composerImpl.n()
                    val modifier = x0.a_2.d(composer, x0.n_2)
                    val factory = androidx.compose.ui.node.j_2.b
                    composerImpl.Y()
                    if (composerImpl.P) {
                        composerImpl.m(factory)
                    } else {
                        composerImpl.h0()
                    }
                    androidx.compose.runtime.d_2.U(composer, measurePolicy, androidx.compose.ui.node.j_2.f)
                    androidx.compose.runtime.d_2.U(composer, compositionLocalMap, androidx.compose.ui.node.j_2.e)
                    val setCompositeKeyHash = androidx.compose.ui.node.j_2.g
                    if (composerImpl.P || composerImpl.L() != compositeKeyHash) {
                        ComposeNodeUpdater.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    androidx.compose.runtime.d_2.U(composer, modifier, androidx.compose.ui.node.j_2.d)
                    (target as t0.a_2).invoke(composer, 0)
                    // The Y() opened above closes only after target has run, so everything target
                    // emits falls between the two.
                    composerImpl.q(true)
                } else {
                    (composer as q_2).P()
                }
                return Unit
            }

            // target is invoked directly with flags 0, without any node of its own around it.
            4 -> {
                val scope = p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as n_2
                val changed = (p3 as Number).toInt()
                if ((changed and 17) != 16 || !(composer as q_2).C()) {
                    (target as Function2<Any?, Any?, Any?>).invoke(composer, 0)
                } else {
                    (composer as q_2).P()
                }
                return Unit
            }

            else -> {
                val scope = p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as n_2
                val changed = (p3 as Number).toInt()
                if ((changed and 17) != 16 || !(composer as q_2).C()) {
                    // Full-width row of equally weighted stat tiles
                    val modifier =
                        androidx.compose.foundation.layout.c_2.c(x0.n_2, 1.0f)
                    // The row policy comes from l0_2.b with Y.h(12.0f) and x0.b_2.D, and the row
                    // spans the full width through c_2.c(x0.n_2, 1.0f).
                    val measurePolicy = l0_2.b(Y.h(12.0f), x0.b_2.D, composer, 6)
                    val composerImpl = composer as q_2
                    val compositeKeyHash = composerImpl.Q_3
                    val compositionLocalMap = composerImpl.n()
                    val modifier3 = x0.a_2.d(composer, modifier)
                    val factory = androidx.compose.ui.node.j_2.b
                    composerImpl.Y()
                    if (composerImpl.P) {
                        composerImpl.m(factory)
                    } else {
                        composerImpl.h0()
                    }
                    androidx.compose.runtime.d_2.U(composer, measurePolicy, androidx.compose.ui.node.j_2.f)
                    androidx.compose.runtime.d_2.U(composer, compositionLocalMap, androidx.compose.ui.node.j_2.e)
                    val setCompositeKeyHash = androidx.compose.ui.node.j_2.g
                    if (composerImpl.P || composerImpl.L() != compositeKeyHash) {
                        ComposeNodeUpdater.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    androidx.compose.runtime.d_2.U(composer, modifier3, androidx.compose.ui.node.j_2.d)
                    val rowScope = o0_2
                    // All tiles sit between this U call and the q(false) after the loop, and an
                    // empty list emits nothing between them. Each tile gets o0_2.b(x0.n_2, 1.0f,
                    // true), the same call that sizes the details column in UserListContent.
                    composerImpl.U(863184697)
                    val iterator = (target as List<*>).iterator()
                    while (iterator.hasNext()) {
                        // Every element must be a StatEntry; a null or other element throws here.
                        val item = iterator.next() as StatEntry
                        val label = item.label
                        val modifier4 = rowScope.b(x0.n_2, 1.0f, true)
                        val icon = item.icon
                        BackupLogDao.statTile(
                            label,
                            item.value,
                            modifier4,
                            icon,
                            composer,
                            0,
                            0,
                        )
                    }
                    composerImpl.q(false)
                    // q(false) closes the U opened before the loop, then q(true) closes the row's
                    // Y(), in that order.
                    composerImpl.q(true)
                } else {
                    (composer as q_2).P()
                }
                return Unit
            }
        }
    }
}
