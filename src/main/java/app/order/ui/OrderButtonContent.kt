/*
 * Supplies the fixed content for the order screens' buttons, top bar actions and one notice, as
 * composable lambdas with German labels and optional leading icons. Each lambda is a read-only
 * field built once with the object. The fields at the end wrap these lambdas with slot() so that a
 * caller can invoke them as three-argument functions. Only the first argument reaches the content,
 * as its RowScope or LazyItemScope receiver.
 */
package app.order.ui

import G2.Y7
import G2.z7_2
import H2.k_2
import H2.r_2
import H2.x_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.Directions
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.e4_2
import androidx.compose.material3.f4_2
import androidx.compose.material3.q0_2
import androidx.compose.material3.s0_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.forms3.TourButton as TourPrompt
import app.forms3.HelpButton as TourRoute

/** Content lambdas for the buttons, app bar actions and notices of the order screens. */
object OrderButtonContent {
    val removeAppointmentButton: @Composable RowScope.() -> Unit = {
        Text("Termin entfernen")
    }
    val selectDateButton: @Composable RowScope.() -> Unit = {
        Text("Datum wählen")
    }
    val selectTimeButton: @Composable RowScope.() -> Unit = {
        Text("Uhrzeit wählen")
    }
    /**
     * The icon is sized before it is padded, so the 4 dp end padding falls inside the 18 dp box.
     * That leaves about 14 dp of width for the drawing and puts the gap before the text.
     */
    val addCatalogPositionButton: @Composable RowScope.() -> Unit = {
        Icon(z7_2.a(), contentDescription = null, modifier = Modifier.size(18.dp).padding(end = 4.dp))
        Text("Position aus dem Artikelstamm")
    }
    val addWorkTimeButton: @Composable RowScope.() -> Unit = {
        Text("Arbeitszeit hinzufügen")
    }
    val addFreeTextPositionButton: @Composable RowScope.() -> Unit = {
        Text("Freitextposition hinzufügen")
    }
    val applyTimesButton: @Composable RowScope.() -> Unit = {
        Icon(z7_2.a(), contentDescription = null, modifier = Modifier.size(18.dp).padding(end = 4.dp))
        Text("Zeiten übernehmen")
    }
    /**
     * There is no icon padding here. The two leading spaces in the text provide the gap instead,
     * as in technicianSignButton and sharePdfButton.
     */
    val customerSignButton: @Composable RowScope.() -> Unit = {
        Icon(Y7.a(), contentDescription = null, modifier = Modifier.size(18.dp))
        Text("  Kunde unterschreiben")
    }
    /**
     * TourRoute is the alias for HelpButton and TourPrompt is the alias for TourButton. The help
     * button is therefore placed first in the row, and topBarWithActions repeats the same pair in
     * the same order.
     */
    val topBar: @Composable RowScope.() -> Unit = {
        TourRoute()
        TourPrompt()
    }
    val technicianSignButton: @Composable RowScope.() -> Unit = {
        Icon(Y7.a(), contentDescription = null, modifier = Modifier.size(18.dp))
        Text("  Techniker unterschreibt")
    }
    val sharePdfButton: @Composable RowScope.() -> Unit = {
        Icon(r_2.a(), contentDescription = null, modifier = Modifier.size(18.dp))
        Text("  PDF teilen")
    }
    val createDeliveryNoteButton: @Composable RowScope.() -> Unit = {
        Text("Lieferschein erstellen")
    }
    val createInvoiceButton: @Composable RowScope.() -> Unit = {
        Text("Rechnung erstellen")
    }
    /**
     * This has the same label as confirmTimeButton, but it is a separate lambda with its own slot,
     * so the date and time dialogs can be changed independently.
     */
    val confirmDateButton: @Composable RowScope.() -> Unit = {
        Text("Übernehmen")
    }
    val cancelDateButton: @Composable RowScope.() -> Unit = {
        Text("Datumswahl abbrechen")
    }
    val confirmTimeButton: @Composable RowScope.() -> Unit = {
        Text("Übernehmen")
    }
    val cancelTimeButton: @Composable RowScope.() -> Unit = {
        Text("Zeitwahl abbrechen")
    }
    /**
     * This uses a LazyItemScope receiver, so it is meant for a lazy list item rather than a button
     * row. The text style is f4_2.a.current cast to e4_2 and read from k. The color is built from
     * the j value of s0_2.a.current cast to q0_2. Either cast throws if the current value has a
     * different type.
     */
    val signedOrderNotice: @Composable LazyItemScope.() -> Unit = {
        val style = (f4_2.a.current as e4_2).k
        Text(
            "Der Auftrag ist unterschrieben. Er ist damit abgeschlossen und kann nicht mehr geändert werden. Die Felder sind deshalb gesperrt.",
            color = androidx.compose.ui.graphics.Color((s0_2.a.current as q0_2).j),
            style = style
        )
    }
    val navigationButton: @Composable RowScope.() -> Unit = {
        Icon(Icons.Filled.Directions, contentDescription = null, modifier = Modifier.size(18.dp).padding(end = 4.dp))
        Text("Navigation")
    }
    val callButton: @Composable RowScope.() -> Unit = {
        Icon(Icons.Filled.Call, contentDescription = null, modifier = Modifier.size(18.dp).padding(end = 4.dp))
        Text("Anrufen")
    }
    /**
     * Unlike the other icons, this one reserves 8 dp of its 18 dp box as end padding.
     */
    val scanBarcodeButton: @Composable RowScope.() -> Unit = {
        Icon(k_2.a(), contentDescription = null, modifier = Modifier.size(18.dp).padding(end = 8.dp))
        Text("Barcode scannen")
    }
    /**
     * With no size modifier, the icon keeps its own default size and only gains 6 dp of end
     * padding. importDayOrderButton does the same.
     */
    val createOrderButton: @Composable RowScope.() -> Unit = {
        Icon(z7_2.a(), contentDescription = null, modifier = Modifier.padding(end = 6.dp))
        Text("Neuer Auftrag")
    }
    val importDayOrderButton: @Composable RowScope.() -> Unit = {
        Icon(x_2.a(), contentDescription = null, modifier = Modifier.padding(end = 6.dp))
        Text("Tagesauftrag importieren")
    }
    val topBarWithActions: @Composable RowScope.() -> Unit = {
        TourRoute()
        TourPrompt()
    }
    val applyCodeButton: @Composable RowScope.() -> Unit = {
        Text("Code übernehmen")
    }

    // The slot names the compiled-form holders (ActionSlots, FormActionSlots, ListActionSlots) read,
    // in the lowered form (scope, composer, changed) their ButtonStyleDefaults runs.
    @Suppress("UNCHECKED_CAST")
    private fun slot(content: Any): (Any?, Any?, Any?) -> Unit = { scope, _, _ -> (content as (Any?) -> Unit)(scope) }
    @JvmField val ComposableAction02Content = slot(topBar)
    @JvmField val ComposableAction03Content = slot(signedOrderNotice)
    @JvmField val ComposableAction04Content = slot(navigationButton)
    @JvmField val ComposableAction05Content = slot(callButton)
    @JvmField val ComposableAction06Content = slot(scanBarcodeButton)
    @JvmField val ComposableAction11Content = slot(removeAppointmentButton)
    @JvmField val ComposableAction12Content = slot(selectDateButton)
    @JvmField val ComposableAction13Content = slot(selectTimeButton)
    @JvmField val ComposableAction14Content = slot(addCatalogPositionButton)
    @JvmField val ComposableAction15Content = slot(addWorkTimeButton)
    @JvmField val ComposableAction16Content = slot(addFreeTextPositionButton)
    @JvmField val ComposableAction18Content = slot(applyTimesButton)
    @JvmField val ComposableAction19Content = slot(customerSignButton)
    @JvmField val ComposableAction20Content = slot(technicianSignButton)
    @JvmField val ComposableAction21Content = slot(sharePdfButton)
    @JvmField val ComposableAction22Content = slot(createDeliveryNoteButton)
    @JvmField val ComposableAction24Content = slot(createInvoiceButton)
    @JvmField val ComposableAction26Content = slot(confirmDateButton)
    @JvmField val ComposableAction27Content = slot(cancelDateButton)
    @JvmField val ComposableAction28Content = slot(confirmTimeButton)
    @JvmField val ComposableAction29Content = slot(cancelTimeButton)
    /**
     * This wraps topBarWithActions, which renders the same two buttons as topBar, the content
     * behind ComposableAction02Content.
     */
    @JvmField val ComposableFormAction3Content = slot(topBarWithActions)
    @JvmField val ComposableFormAction6Content = slot(applyCodeButton)
    /**
     * The ListAction fields wrap the order-list buttons for creating an order and importing a day
     * order.
     */
    @JvmField val ComposableListAction2Content = slot(createOrderButton)
    @JvmField val ComposableListAction3Content = slot(importDayOrderButton)
}
