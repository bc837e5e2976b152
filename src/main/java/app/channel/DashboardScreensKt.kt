/*
 * Renders the start dashboard. DashboardContent gets a StartViewModel, reads its uiState and turns
 * the counts and flags into six German-labelled Tile values, which go with onPrimary and
 * onSecondary into StartScreenContent inside a material3 scaffold. StatusCard draws one Tile as a
 * clickable card whose accent follows tile.conspicuous. ActionButton draws a card around
 * MediaCaptureContent, and DashboardActions shows two text buttons. Each of the first three
 * functions builds a dirty bitmask from changed, with one three-bit slot per parameter starting at
 * bit 1. Each skips its body when the mask shows no change, then registers a restart lambda that
 * calls the function again with bit 0 of changed set.
 */
@file:JvmName("DashboardScreensKt")

package app.channel

import app.format.Formats
import app.forms.StartScreenContent
import app.forms.StartUiState
import app.forms.StartViewModel
import app.forms.Tile
import app.forms.TileCardComposable
import app.ui.screens.MediaCaptureContent
import java.time.Instant
import java.time.ZoneId

/**
 * Draws a card whose content is MediaCaptureContent(onClick, 2, onLongClick); the cast on the
 * first line throws ClassCastException for any composer that is not a q_2.
 */
fun ActionButton(
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    composer: androidx.compose.runtime.n_2,
    changed: Int,
) {
    val composerImpl = composer as androidx.compose.runtime.q_2
    composerImpl.W(-1312911379)
    var dirty = changed
    // onClick owns slot mask 0x6 and onLongClick 0x30; a slot the caller left at zero is filled
    // with 4 when composerImpl.i returns true for that argument, else with 2 (16 for the second
    // slot).
    if ((changed and 0x6) == 0) {
        dirty = (if (composerImpl.i(onClick)) 4 else 2) or changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.i(onLongClick)) 32 else 16)
    }
    // Nothing changed since the last composition: skip.
    if ((dirty and 0x13) == 18 && composerImpl.C()) {
        // 0x13 keeps bit 0 and the lowest bit of each slot, and 18 is 0x12: with changed = 0 and i
        // false for both, dirty = 2 or 16 = 18, so this branch runs when C() is true; if i is true
        // for onClick, dirty = 20, 20 and 0x13 = 16, and the card is emitted.
        composerImpl.P()
    } else {
        androidx.compose.material3.V2_2.c(
            androidx.compose.foundation.layout.c_2.c(x0.n_2.a, 1.0f), // modifier
            c0.e_2.a(16), // shape
            androidx.compose.material3.V2_2.h((composerImpl.l(androidx.compose.material3.s0_2.a) as androidx.compose.material3.q0_2).F, composerImpl), // containerColor
            null, // elevation
            null, // border
            t0.f_2.b(1778647355, { scope: Any?, _: Any?, _: Any? -> MediaCaptureContent(onClick, 2, onLongClick)(scope) }, composerImpl), // content
            composerImpl,
            196614,
            24,
        )
    }
    // The restart passes changed or 1, and bit 0 lies inside the 0x13 mask, so on a restart dirty
    // and 0x13 is odd and never 18, and the card is always emitted again.
    val scope = composerImpl.u()
    if (scope != null) {
        scope.d = { restartComposer: androidx.compose.runtime.n_2, _: Int ->
            ActionButton(onClick, onLongClick, restartComposer, changed or 1)
        }
    }
}

/**
 * Draws one tile as a clickable card with TileCardComposable(tile, accent) as content; tile owns
 * slot mask 0x6 and modifier 0x30, both tested with composerImpl.g rather than i.
 */
internal fun StatusCard(
    tile: Tile,
    modifier: x0.q_2,
    composer: androidx.compose.runtime.n_2,
    changed: Int,
) {
    val composerImpl = composer as androidx.compose.runtime.q_2
    composerImpl.W(1755406954)
    var dirty = changed
    if ((changed and 0x6) == 0) {
        dirty = (if (composerImpl.g(tile)) 4 else 2) or changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.g(modifier)) 32 else 16)
    }
    if ((dirty and 0x13) == 18 && composerImpl.C()) {
        composerImpl.P()
    } else {
        val accent: Long
        // A conspicuous tile takes its accent from field f of the value read at s0_2.a, any other
        // tile from field a; each branch is bracketed by U with its own key and q(false).
        if (tile.conspicuous) {
            composerImpl.U(615566628)
            accent = (composerImpl.l(androidx.compose.material3.s0_2.a) as androidx.compose.material3.q0_2).f
            composerImpl.q(false)
        } else {
            composerImpl.U(615623110)
            accent = (composerImpl.l(androidx.compose.material3.s0_2.a) as androidx.compose.material3.q0_2).a
            composerImpl.q(false)
        }
        val sized: x0.q_2 = androidx.compose.foundation.layout.c_2.g(modifier, 92, 0.0f, 2)
        // Click action remembered per tile.
        composerImpl.U(-2058346498)
        // True only when the tile slot holds exactly 4, which happens when g returned true for
        // tile or the caller passed 4; a slot of 2 or 6 leaves it false.
        val tileChanged = (dirty and 0xe) == 4
        var onTileClick: Any? = composerImpl.L()
        // tile.onClick is stored through e0 when the tile changed or L() returned m_2.a; otherwise
        // the lambda that L() returned is used as the click action.
        if (tileChanged || onTileClick === androidx.compose.runtime.m_2.a) {
            onTileClick = tile.onClick
            composerImpl.e0(onTileClick)
        }
        @Suppress("UNCHECKED_CAST")
        val onClickAction = onTileClick as () -> Unit
        composerImpl.q(false)
        androidx.compose.material3.V2_2.c(
            androidx.compose.foundation.a_2.d(sized, false, null, onClickAction, 7), // modifier
            c0.e_2.a(16), // shape
            androidx.compose.material3.V2_2.h((composerImpl.l(androidx.compose.material3.s0_2.a) as androidx.compose.material3.q0_2).F, composerImpl), // containerColor
            null, // elevation
            null, // border
            t0.f_2.b(-1927544392, TileCardComposable(tile, accent), composerImpl), // content
            composerImpl,
            196608,
            24,
        )
    }
    val scope = composerImpl.u()
    if (scope != null) {
        scope.d = { restartComposer: androidx.compose.runtime.n_2, _: Int ->
            StatusCard(tile, modifier, restartComposer, changed or 1)
        }
    }
}

/**
 * Builds the six dashboard tiles from the view model's state. The passed modifier and startModel
 * are kept only when bit 0 of changed is set and A() is false. Otherwise they are replaced by
 * x0.n_2.a and a StartViewModel obtained from the current ViewModelStoreOwner.
 */
internal fun DashboardContent(
    modifier: x0.q_2?,
    startModel: StartViewModel?,
    onOpenOrders: () -> Unit,
    onRunningSince: () -> Unit,
    onForms: () -> Unit,
    onOutbox: () -> Unit,
    onRevenue: () -> Unit,
    onHelp: () -> Unit,
    onPrimary: () -> Unit,
    onSecondary: () -> Unit,
    composer: androidx.compose.runtime.n_2,
    changed: Int,
) {
    val composerImpl = composer as androidx.compose.runtime.q_2
    composerImpl.W(2109177657)
    // Slots are three bits wide: modifier 0x6, startModel 0x30, then one per callback up to
    // onSecondary at 0x30000000; the modifier slot is always forced to 6, and when startModel's
    // slot is empty dirty is rebuilt as changed or 0x16, so neither of them is tested with i.
    var dirty = changed or 6
    if ((changed and 0x30) == 0) {
        dirty = changed or 0x16
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.i(onOpenOrders)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.i(onRunningSince)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.i(onForms)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.i(onOutbox)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.i(onRevenue)) 1048576 else 524288)
    }
    if ((0xc00000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.i(onHelp)) 8388608 else 4194304)
    }
    if ((0x6000000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.i(onPrimary)) 67108864 else 33554432)
    }
    if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if (composerImpl.i(onSecondary)) 536870912 else 268435456)
    }
    val usedModifier: x0.q_2?
    val usedModel: StartViewModel?
    if ((0x12492493 and dirty) == 306783378 && composerImpl.C()) {
        composerImpl.P()
        usedModifier = modifier
        usedModel = startModel
    } else {
        composerImpl.R()
        val scaffoldDirty: Int
        // The restart lambda sets bit 0 and passes back usedModifier and usedModel, so a restart
        // taking this branch keeps the model chosen before instead of obtaining another.
        if ((changed and 1) != 0 && !composerImpl.A()) {
            composerImpl.P()
            usedModifier = modifier
            // Clearing bits 4–6 drops startModel's slot, so only the modifier bits (mask 0xe)
            // reach the scaffold call below.
            scaffoldDirty = dirty and 0x70.inv()
            usedModel = startModel
        } else {
            // Defaults: plain modifier and the view model of the current store owner.
            val defaultModifier = x0.n_2.a
            composerImpl.V(1890788296)
            val viewModelStoreOwner: androidx.lifecycle.e0_2 = D1.b_2.a(composerImpl)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val factory: androidx.lifecycle.Z_2 = H2.D4_2.a(viewModelStoreOwner, composerImpl)
            composerImpl.V(1729797275)
            val extras: C1.c_2 = if (viewModelStoreOwner is androidx.lifecycle.j_2) viewModelStoreOwner.c() else C1.a_2.b
            val created: androidx.lifecycle.X_2 = F2.c0_2.b(StartViewModel::class.java, viewModelStoreOwner, factory, extras, composerImpl)
            composerImpl.q(false)
            composerImpl.q(false)
            usedModel = created as StartViewModel
            scaffoldDirty = dirty and 0x70.inv()
            usedModifier = defaultModifier
        }
        composerImpl.r()
        // Every label below comes from this one snapshot of uiState, cast to StartUiState.
        val uiState: androidx.compose.runtime.b0_2<*> = F2.B_2.a(usedModel!!.uiState, composerImpl)
        val state: StartUiState = uiState.value as StartUiState
        val since = state.runningSince
        val runningSince: String?
        if (since != null) {
            // A value of 0 or less shows "-"; a positive epoch-millisecond value is shown as local
            // time in the system zone through Formats.timeFormat.
            val millis: Long = since.toLong()
            runningSince = if (millis <= 0L) {
                "-"
            } else {
                Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDateTime()
                    .format(Formats.timeFormat)
            }
        } else {
            runningSince = null
        }
        val working: String = state.openOrders.toString()
        // Only exactly 1 takes the singular, so 0 shows "0" above "offene Aufträge".
        val plural: String = if (state.openOrders == 1) "offener Auftrag" else "offene Aufträge"
        val primary: Tile = Tile(
            primary = working,
            secondary = plural,
            icon = G2.m7_2.a(),
            onClick = onOpenOrders,
            conspicuous = false,
        )
        // While runningSince is set, the tile reads "läuft" / "seit <time>" whatever secondsToday
        // holds; otherwise 45 seconds shows "0 min" and 3600 goes through Formats.formatDuration,
        // above "heute erfasst".
        val headline: String = if (runningSince != null) {
            "läuft"
        } else {
            val seconds: Long = state.secondsToday
            if (seconds < 60L) "0 min" else Formats.formatDuration(seconds)
        }
        val status: String = if (runningSince != null) "seit $runningSince" else "heute erfasst"
        val secondary: Tile = Tile(
            primary = headline,
            secondary = status,
            icon = H2.n_2.a(),
            onClick = onRunningSince,
            conspicuous = false,
        )
        // 0 forms shows "Formular bauen", 1 shows "1 Formular" and 3 shows "3 Formulare".
        val working2: String = if (state.formCount == 0) "Formular" else state.formCount.toString()
        val plural2: String = when (state.formCount) {
            0 -> "bauen"
            1 -> "Formular"
            else -> "Formulare"
        }
        val tertiary: Tile = Tile(
            primary = working2,
            secondary = plural2,
            icon = G2.V7_2.a(),
            onClick = onForms,
            conspicuous = false,
        )
        // 0 shows "Nichts wartet", 1 "1 E-Mail wartet" and 4 "4 E-Mails warten".
        val secondary2: String = if (state.waitingOutbox == 0) "Nichts" else state.waitingOutbox.toString()
        val plural3: String = when (state.waitingOutbox) {
            0 -> "wartet"
            1 -> "E-Mail wartet"
            else -> "E-Mails warten"
        }
        val tertiary2: Tile = Tile(
            primary = secondary2,
            secondary = plural3,
            icon = G2.c8_2.a(),
            onClick = onOutbox,
            conspicuous = false,
        )
        // Zero or negative revenueBruto shows "Noch kein Umsatz"; any positive amount goes through
        // Formats.formatDecimal.
        val headline2: String = if (state.revenueBruto > 0.0) Formats.formatDecimal(state.revenueBruto) else "Noch kein"
        val fourthWorking: Tile = Tile(
            primary = headline2,
            secondary = "Umsatz",
            icon = G2.H7_2.a(),
            onClick = onRevenue,
            conspicuous = false,
        )
        // Without company data the tile reads "Firmendaten fehlen" and sets conspicuous, the flag
        // StatusCard uses to pick its accent; once configured it reads "Handbuch & Hilfe".
        val fourthHeadline: String = if (state.isCompanyConfigured) "Handbuch" else "Firmendaten"
        val fourthStatus: String = if (state.isCompanyConfigured) "& Hilfe" else "fehlen"
        val fourthWorking2: Tile = Tile(
            primary = fourthHeadline,
            secondary = fourthStatus,
            icon = G2.v8_2.a(),
            onClick = onHelp,
            conspicuous = !state.isCompanyConfigured,
        )
        // Tiles are laid out two per row.
        val tiles: List<List<Tile>> = listOf(primary, secondary, tertiary, tertiary2, fourthWorking, fourthWorking2).chunked(2)
        // The six tiles chunked by two make three rows, passed to StartScreenContent together with
        // the model, uiState and the last two callbacks; of scaffoldDirty only the modifier bits
        // are forwarded, with 0x30000000 added.
        androidx.compose.material3.a3_2.a(
            usedModifier,
            null,
            null,
            null,
            null,
            0,
            0L,
            0L,
            Y.E_2(),
            t0.f_2.b(370301256, StartScreenContent(usedModel, uiState, tiles, onPrimary, onSecondary), composerImpl),
            composerImpl,
            (scaffoldDirty and 0xe) or 0x30000000,
            254,
        )
    }
    val scope = composerImpl.u()
    if (scope != null) {
        scope.d = { restartComposer: androidx.compose.runtime.n_2, _: Int ->
            DashboardContent(
                usedModifier,
                usedModel,
                onOpenOrders,
                onRunningSince,
                onForms,
                onOutbox,
                onRevenue,
                onHelp,
                onPrimary,
                onSecondary,
                restartComposer,
                changed or 1,
            )
        }
    }
}

/** Die zwei Einstiege unter den Kacheln der Startseite (Firmendaten, Ersteinrichtung) in der kompilierten Form. */
fun DashboardActions(onOpenCompany: () -> Any?, onOpenSetup: () -> Any?, composer: androidx.compose.runtime.n_2?, changed: Int) {
    androidx.compose.foundation.layout.Row {
        // Each button calls its callback and drops what it returns; composer and changed are never
        // read.
        androidx.compose.material3.TextButton(onClick = { onOpenCompany() }) { androidx.compose.material3.Text("Firmendaten") }
        androidx.compose.material3.TextButton(onClick = { onOpenSetup() }) { androidx.compose.material3.Text("Ersteinrichtung") }
    }
}
