/*
 * Renders the user list from usersState and wires its actions to formState. invoke first checks
 * the flags and C() to decide whether to run the body at all. With an empty users list it passes
 * only a German hint to y3_2.b: no users exist yet, and without user management everyone sees
 * every order. Otherwise it emits a row for each UserEntity holding a details column, a
 * statusBadge and three V2_2.g calls, each of which gets a UserStateLambda(formState, user, n)
 * click handler with n equal to 0, 1 or 2. Every U call is matched by a q(false) and every Y()
 * call by a q(true) on the same path.
 */
package app.ui.forms

import Y.o0_2
import Y.v_2
import androidx.compose.material3.V2_2
import androidx.compose.material3.e4_2
import androidx.compose.material3.f4_2
import androidx.compose.material3.q0_2
import androidx.compose.material3.s0_2
import androidx.compose.material3.y3_2
import androidx.compose.runtime.b0_2
import androidx.compose.runtime.q_2
import app.compose.ComposeNodeUpdater
import app.forms3.BackupLogDao
import app.users.UsersUiState
import app.users.UsersViewModel
import app.util.MiscUtils
import de.norvoto.pro.core.database.entity.UserEntity
import de.norvoto.pro.core.database.model.UserRole

/**
 * usersState.value must be a UsersUiState, and the cast is repeated in both branches, so any other
 * value throws.
 */
class UserListContent(@JvmField val usersState: b0_2<*>, @JvmField val formState: UsersViewModel) : Function2<Any?, Any?, Any> {
    override fun invoke(composer: Any?, flags: Any?): Any {
        val composer: androidx.compose.runtime.n_2 = composer as androidx.compose.runtime.n_2
        val changed: Int = (flags as Number).toInt()
        // The body runs unless the low two bits of flags equal 2 and C() returns true. With flags
        // 2 and C() true, only P() is called, while flags 0 or 3 always run the body.
        if ((changed and 3) != 2 || !(composer as q_2).C()) {
            if ((usersState.value as UsersUiState).users.isEmpty()) {
                val composer: q_2 = composer as q_2
                // The empty and non-empty branches each open with their own U argument and close
                // with q(false). The hint is given the s entry of the s0_2.a scheme and the k
                // entry of the f4_2.a typography.
                composer.U(-65393863)
                val style = (composer.l(f4_2.a) as e4_2).k
                y3_2.b(
                    "Es sind noch keine Benutzer angelegt. Die App funktioniert auch ohne Benutzerverwaltung - dann sieht aber jeder alle Aufträge.",
                    null,
                    (composer.l(s0_2.a) as q0_2).s,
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
                    style,
                    composer,
                    6,
                    0,
                    65530,
                )
                composer.q(false)
            } else {
                val composer: q_2 = composer as q_2
                composer.U(-64938070)
                // Users appear in list order, since nothing here sorts or filters them. Each
                // element is cast to UserEntity, so an element of another type throws.
                val iterator = (usersState.value as UsersUiState).users.iterator()
                while (iterator.hasNext()) {
                    val user = iterator.next() as UserEntity
                    // Row: details column, status badge and three action buttons
                    val modifier =
                        androidx.compose.foundation.layout.b_2.j(
                            androidx.compose.foundation.layout.c_2.c(x0.n_2, 1.0f),
                            0.0f,
                            6.0f,
                            1,
                        )
                    val alignment = x0.b_2.E
                    // The row's policy comes from MiscUtils.rowMeasurePolicy with 8.0f and
                    // alignment x0.b_2.E. It is applied to the node below through j_2.f.
                    val rowPolicy = MiscUtils.rowMeasurePolicy(8.0f, alignment, composer, 54)
                    val compositeKeyHash = composer.Q_3
                    val compositionLocalMap = composer.n()
                    val modifier3 = x0.a_2.d(composer, modifier)
                    val factory = androidx.compose.ui.node.j_2.b
                    // Fixed setup order: Y(), then m(factory) if P is set or h0() if not, then
                    // measure policy, locals map, key hash and modifier. The details column below
                    // repeats exactly these steps.
                    composer.Y()
                    if (composer.P) {
                        composer.m(factory)
                    } else {
                        composer.h0()
                    }
                    val setMeasurePolicy = androidx.compose.ui.node.j_2.f
                    androidx.compose.runtime.d_2.U(composer, rowPolicy, setMeasurePolicy)
                    val setCompositionLocalMap = androidx.compose.ui.node.j_2.e
                    androidx.compose.runtime.d_2.U(composer, compositionLocalMap, setCompositionLocalMap)
                    val setCompositeKeyHash = androidx.compose.ui.node.j_2.g
                    // The hash read from Q_3 before Y() is written only when P is set or L()
                    // returns a different value, so an unchanged row skips this step.
                    if (composer.P || composer.L() != compositeKeyHash) {
                        ComposeNodeUpdater.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    val setModifier = androidx.compose.ui.node.j_2.d
                    androidx.compose.runtime.d_2.U(composer, modifier3, setModifier)

                    // Weighted column with name and details
                    val modifier2 = o0_2.b(x0.n_2, 1.0f, true)
                    // The column reuses factory and the setter references fetched for the row
                    // instead of reading j_2 again.
                    val columnPolicy = v_2.a(Y.k_2.c, x0.b_2.G, composer, 0)
                    val compositeKeyHash2 = composer.Q_3
                    val compositionLocalMap2 = composer.n()
                    val modifier5 = x0.a_2.d(composer, modifier2)
                    composer.Y()
                    if (composer.P) {
                        composer.m(factory)
                    } else {
                        composer.h0()
                    }
                    androidx.compose.runtime.d_2.U(composer, columnPolicy, setMeasurePolicy)
                    androidx.compose.runtime.d_2.U(composer, compositionLocalMap2, setCompositionLocalMap)
                    if (composer.P || composer.L() != compositeKeyHash2) {
                        ComposeNodeUpdater.updateCompositeKeyHash(compositeKeyHash2, composer, compositeKeyHash2, setCompositeKeyHash)
                    }
                    androidx.compose.runtime.d_2.U(composer, modifier5, setModifier)
                    // isBlank also treats whitespace-only names such as "  " as missing, so they
                    // show "(ohne Namen)".
                    val text =
                        if (user.displayName.isBlank()) "(ohne Namen)" else user.displayName
                    val typography = f4_2.a
                    val style =
                        (composer.l(typography) as e4_2).j
                    y3_2.b(
                        text,
                        null,
                        0L,
                        0L,
                        null,
                        f1.k_2.p,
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
                        style,
                        composer,
                        196608,
                        0,
                        65502,
                    )
                    // listOfNotNull drops a blank employeePrefix, but the PIN part is never
                    // dropped: a null or blank pinHash yields "keine PIN". For example, prefix
                    // "AB" with a non-blank pinHash reads "<role label> - AB - PIN gesetzt", and a
                    // blank prefix with no PIN reads "<role label> - keine PIN".
                    val r: String =
                        listOfNotNull(
                            UserRole.displayName(user.role),
                            if (user.employeePrefix.isBlank()) null else user.employeePrefix,
                            user.pinHash
                                ?.takeUnless { it.isBlank() }
                                ?.let { "PIN gesetzt" }
                                ?: "keine PIN",
                        ).joinToString(" - ")
                    val style2 =
                        (composer.l(typography) as e4_2).l
                    val colorScheme = s0_2.a
                    y3_2.b(
                        r,
                        null,
                        (composer.l(colorScheme) as q0_2).s,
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
                        style2,
                        composer,
                        0,
                        0,
                        65530,
                    )
                    // This q(true) pairs with the column's Y(), so the badge and the three V2_2.g
                    // calls come after the column's close and before the row's close.
                    composer.q(true)
                    // isActive picks both the label and the colours. Active users get entries h
                    // and i of the scheme and blocked users get y and z, each lookup sitting
                    // between its own U call and q(false).
                    val string: String = if (user.isActive) "Aktiv" else "Gesperrt"
                    val containerColor: Long
                    if (user.isActive) {
                        composer.U(-1862238935)
                        containerColor = (composer.l(colorScheme) as q0_2).h
                        composer.q(false)
                    } else {
                        composer.U(-1862125971)
                        containerColor = (composer.l(colorScheme) as q0_2).y
                        composer.q(false)
                    }
                    val contentColor: Long
                    if (user.isActive) {
                        composer.U(-1861958137)
                        contentColor = (composer.l(colorScheme) as q0_2).i
                        composer.q(false)
                    } else {
                        composer.U(-1861843189)
                        contentColor = (composer.l(colorScheme) as q0_2).z
                        composer.q(false)
                    }
                    BackupLogDao.statusBadge(
                        string,
                        null,
                        containerColor,
                        contentColor,
                        composer,
                        0,
                        2,
                    )
                    // The handler is cached: the value from L() is reused unless i(formState) or
                    // g(user) returns true, or L() returns m_2.a, in which case a new
                    // UserStateLambda is built and passed to e0. Boolean `or` does not
                    // short-circuit, so both i and g are always called in this order.
                    composer.U(771230184)
                    val changed2 = composer.i(formState) or composer.g(user)
                    var rememberedValue: Any? = composer.L()
                    if (changed2 || rememberedValue == androidx.compose.runtime.m_2.a) {
                        rememberedValue = UserStateLambda(
                            formState,
                            user,
                            0,
                        )
                        composer.e0(rememberedValue)
                    }
                    val onClick = rememberedValue as () -> Unit
                    composer.q(false)
                    // The first and third calls take fixed labels from FormsComposableSingletons.
                    // The second builds its label through t0.f_2.b with UserListItemLambda(user,
                    // 0), so its text follows user.isActive.
                    V2_2.g(
                        onClick,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        FormsComposableSingletons.leadingUserActionLabel,
                        composer,
                        0x30000000,
                        0x1fe,
                    )
                    // Same caching as the first handler, with index 1 and its own U argument.
                    composer.U(771235356)
                    val changed4 = composer.i(formState) or composer.g(user)
                    var rememberedValue2: Any? = composer.L()
                    if (changed4 || rememberedValue2 == androidx.compose.runtime.m_2.a) {
                        rememberedValue2 = UserStateLambda(
                            formState,
                            user,
                            1,
                        )
                        composer.e0(rememberedValue2)
                    }
                    val onToggleClick = rememberedValue2 as () -> Unit
                    composer.q(false)
                    V2_2.g(
                        onToggleClick,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        t0.f_2.b(
                            1737036197,
                            UserListItemLambda(
                                user,
                                0,
                            ),
                            composer,
                        ),
                        composer,
                        0x30000000,
                        0x1fe,
                    )
                    // Third handler, with index 2. Checking g(user) matters here as well, because
                    // a reused handler would still hold the UserEntity it was built with.
                    composer.U(771241832)
                    val changed5 = composer.i(formState) or composer.g(user)
                    var rememberedValue3: Any? = composer.L()
                    if (changed5 || rememberedValue3 == androidx.compose.runtime.m_2.a) {
                        rememberedValue3 = UserStateLambda(
                            formState,
                            user,
                            2,
                        )
                        composer.e0(rememberedValue3)
                    }
                    val onTrailingClick = rememberedValue3 as () -> Unit
                    composer.q(false)
                    V2_2.g(
                        onTrailingClick,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        FormsComposableSingletons.trailingUserActionLabel,
                        composer,
                        0x30000000,
                        0x1fe,
                    )
                    // Closes this user's row before the next iteration opens another.
                    composer.q(true)
                }
                // Matches the U(-64938070) issued before the loop.
                composer.q(false)
            }
        } else {
            (composer as q_2).P()
        }
        return Unit
    }

}
