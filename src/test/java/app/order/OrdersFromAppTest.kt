/*
 * Drives the running app through its orders tab with simulated clicks and typing, then checks both
 * what the screen shows and what the database holds. Most tests first call startWithCatalogue,
 * which stores device settings and one article so that issued numbers carry the prefix MS. They
 * then call createOrder, which returns the single order row it saved, and later steps keep working
 * on the screen createOrder leaves open. Amounts are checked as doubles rounded to cents, while
 * the screen shows them with a decimal comma and a euro sign.
 */
package app.order

import de.norvoto.pro.core.database.entity.ArticleEntity
import de.norvoto.pro.core.database.entity.DeviceSettingsEntity
import de.norvoto.pro.core.database.entity.OrderEntity
import de.norvoto.pro.core.database.entity.TimeEntryEntity
import de.norvoto.pro.core.database.model.InvoiceStatus
import de.norvoto.pro.core.database.model.OrderStatus
import de.norvoto.pro.core.database.model.TimeCategory
import de.norvoto.pro.testing.AppDriver
import java.time.Year
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.Screen

/** Tab "Aufträge" from MainActivity: the list with its counters, and an order from "Neuer Auftrag" to its invoice. */
@RunWith(RobolectricTestRunner::class)
class OrdersFromAppTest {
    /**
     * Read once per test instance; the order, invoice and delivery note numbers checked in these
     * tests all embed this year.
     */
    private val year = Year.now().value
    /**
     * Expected first order number: MS is the employeePrefix that startWithCatalogue stores, and
     * 0001 holds only while no order has been issued before in the same test.
     */
    private val number = "AU-$year-MS-0001"

    /** The employee prefix (device settings) and one catalogue article, as the other screens would leave them. */
    private fun startWithCatalogue() = runBlocking {
        // The app is started first and its database is taken from AppDriver afterwards, so the
        // rows below land in the database that the screens read when the tab is opened later.
        val activity = AppDriver.start()
        val db = AppDriver.database
        db.getDeviceSettingsDao().insertDeviceSettings(DeviceSettingsEntity(uuid = "s1", deviceId = "dev", employeePrefix = "MS", createdAt = 1, updatedAt = 1, originDeviceId = "dev"))
        db.getArticleDao().upsert(ArticleEntity(uuid = "a1", articleNumber = "4711", name = "Ventil", netPrice = 50.0, vatRate = 19.0, createdAt = 1, updatedAt = 1, originDeviceId = "dev"))
        // Last expression of runBlocking, so the helper returns the started activity.
        activity
    }

    /** "Neuer Auftrag" with a catalogue article and a free position at 7 %, saved: the number is issued. */
    private fun createOrder(): OrderEntity {
        AppDriver.open("Aufträge")
        Screen.click("Neuer Auftrag")
        AppDriver.shows("Beim Anlegen wird die Nummer $number vergeben.")
        Screen.type("Auftragstitel", "Heizung warten")
        Screen.click("Position aus dem Artikelstamm") // the article field shows the first article, Ventil
        Screen.type("Bezeichnung", "Fachbuch")
        Screen.type("Menge", "3") // the last "Menge" field is the free position's
        Screen.type("Nettopreis je Einheit", "10,99")
        Screen.type("Umsatzsteuer", "7")
        Screen.click("Freitextposition hinzufügen")
        Screen.type("Rabatt auf die Auftragssumme", "10")
        Screen.click("Auftrag anlegen")
        AppDriver.shows("Auftrag $number wurde angelegt.")
        // single() throws unless exactly one order exists, so this helper relies on the order
        // table holding nothing but the order it just created.
        return runBlocking { AppDriver.database.getOrderDao().observeOrders().first().single() }
    }

    @Test
    fun orderIsCreatedWithTwoPositionsSavedAndEdited() = runBlocking {
        val activity = startWithCatalogue()
        val order = createOrder()
        // 1 × 50.00 at 19 % and 3 × 10.99 at 7 %, less 10 %: net 74.673, VAT 10.627, gross 85.30
        assertEquals(listOf(number, "74.67", "10.63", "85.3"), listOf(order.orderNumber, "${order.totalNet}", "${order.totalVat}", "${order.totalGross}"))
        // Two rows: the catalogue position and the free position.
        assertEquals(2, AppDriver.database.getOrderDao().loadPositions(listOf(order)).size)
        // The same gross amount as asserted above, shown on screen with a decimal comma.
        AppDriver.shows("85,30 €")

        // Back in the list, the order is opened again, edited and saved under the same number.
        Screen.back()
        AppDriver.shows("Heizung warten")
        Screen.click("Heizung warten")
        // Opening an order loads its positions after the screen appears, so typing waits until the
        // free position and the order number are both visible.
        AppDriver.waitFor("Positionen geladen") { "Fachbuch" in it && number in it }
        Screen.type("Auftragstitel", "Heizung warten und prüfen")
        Screen.type("Straße und Hausnummer", "Hauptstr. 1")
        Screen.type("Telefon", "0301234")
        // With the discount at 0 the net becomes 50 + 3 × 10.99 = 82.97, which the assertion below
        // expects.
        Screen.type("Rabatt auf die Auftragssumme", "0")
        Screen.click("Datum wählen")
        // Only the day is typed; the stored scheduledAt checked below carries the time 09:00 with
        // it.
        Screen.type("Datum", "2026-12-24")
        Screen.click("Übernehmen")
        Screen.click("Auftrag speichern")
        AppDriver.shows("Auftrag $number wurde gespeichert.")
        // The !! fails the test with a NullPointerException if the order row is missing after the
        // save.
        val stored = AppDriver.database.getOrderDao().findByUuid(order.uuid)!!
        assertEquals(listOf("Heizung warten und prüfen", "82.97", "2026-12-24T09:00"), listOf(stored.title, "${stored.totalNet}", "${stored.scheduledAt}"))
        // From the saved order: the map (geo:) and the dialer (tel:).
        val shadow = shadowOf(RuntimeEnvironment.getApplication())
        Screen.click("Navigation")
        // The started intent may be recorded on the activity or on the application, so both
        // shadows are asked. Reading it consumes it, so the next check sees the dialer intent and
        // not this one.
        assertEquals("geo", (shadowOf(activity).nextStartedActivity ?: shadow.nextStartedActivity).data!!.scheme)
        Screen.click("Anrufen")
        // The phone number typed above comes back unchanged in the tel: URI.
        assertEquals("tel:0301234", (shadowOf(activity).nextStartedActivity ?: shadow.nextStartedActivity).data.toString())
    }

    @Test
    fun deliveryNoteAndInvoiceAreMadeAndTheInvoiceIsPaid() = runBlocking {
        startWithCatalogue()
        createOrder()
        Screen.click("Lieferschein erstellen")
        // Each document appears asynchronously, so each creation is awaited until its placeholder
        // text disappears before the next button is pressed.
        AppDriver.waitFor("kein Lieferschein") { "Noch kein Lieferschein" !in it }
        Screen.click("Rechnung erstellen")
        AppDriver.waitFor("keine Rechnung") { "Noch keine Rechnung" !in it }
        // The invoice number follows the order number's pattern with RE, and this is the first one
        // issued.
        Screen.click("RE-$year-MS-0001")
        AppDriver.shows("Status: Entwurf")
        Screen.click("Bezahlt")
        AppDriver.shows("Status: Bezahlt")
        val orderId = AppDriver.database.getOrderDao().observeOrders().first().single().uuid
        val invoice = AppDriver.database.getInvoiceDao().findByOrderId(orderId).single()
        // The gross equals the order's 85.30; no payment term is set anywhere in this test, so the
        // 14 days come from the app.
        assertEquals(listOf(InvoiceStatus.PAID, 85.3, 14), listOf(invoice.status, invoice.totalGross, invoice.paymentTermDays))
        // The invoice keeps its own copy of the positions, in order: the catalogue article first,
        // the free position second.
        assertEquals(listOf("Ventil", "Fachbuch"), invoice.positionsSnapshot.map { it.name })
        // The delivery note's net matches the discounted order net of 74.67; the delta of 0.0
        // demands an exact double.
        assertEquals(74.67, AppDriver.database.getDeliveryNoteDao().findByOrderId(orderId).single().totalNet, 0.0)

        // Both are deleted softly: gone from the order, the rows stay.
        Screen.click("Rechnung löschen")
        AppDriver.shows("Noch keine Rechnung")
        Screen.click("LS-$year-MS-0001")
        Screen.click("Lieferschein löschen")
        AppDriver.shows("Noch kein Lieferschein")
        // Raw SQL reads the isDeleted flags directly from both tables; UNION ALL yields one row
        // per table, and use closes the cursor.
        AppDriver.database.openHelper.readableDatabase.query("SELECT isDeleted FROM invoices UNION ALL SELECT isDeleted FROM delivery_notes").use {
            // generateSequence reads the cursor until moveToNext returns false, so exactly two
            // rows, both flagged 1, are required.
            assertEquals(listOf(1, 1), generateSequence { if (it.moveToNext()) it.getInt(0) else null }.toList())
        }
    }

    @Test
    fun unbilledTimeEntriesBecomePositions() = runBlocking {
        startWithCatalogue()
        // Each entry starts at 1000 ms and ends the given number of seconds later, with
        // durationSeconds matching.
        fun entry(id: String, category: TimeCategory, seconds: Long) =
            TimeEntryEntity(uuid = id, category = category, startedAt = 1_000, endedAt = 1_000 + seconds * 1000, durationSeconds = seconds, createdAt = 1, updatedAt = 1, originDeviceId = "dev")
        val dao = AppDriver.database.getTimeEntryDao()
        // 1800 s is 0.5 h of travel, 5400 s is 1.5 h of work, and 900 s is a pause.
        dao.upsertAll(listOf(entry("t1", TimeCategory.ANFAHRT, 1800), entry("t2", TimeCategory.ARBEITSZEIT, 5400), entry("t3", TimeCategory.PAUSE, 900)))
        val order = createOrder()
        // The group rows and "Summe" show hours as a number, not as money.
        AppDriver.waitFor("Stunden als Geld") { "1,5 Std. (1 Eintrag/Einträge)" in it && "€ Std." !in it }
        Screen.type("Stundensatz netto", "0")
        Screen.click("Zeiten übernehmen")
        // A rate of zero is refused with this message.
        AppDriver.shows("Bitte einen Stundensatz größer als null eintragen.")
        Screen.type("Stundensatz netto", "60")
        Screen.click("Zeiten übernehmen")
        // 0.5 h + 1.5 h = 2.0 h taken from two entries; the pause is not counted.
        AppDriver.shows("2.0 Std. aus 2 Zeiteinträgen übernommen.")
        val positions = AppDriver.database.getOrderDao().loadPositions(listOf(order))
        // The new positions come after the two order positions: travel at 0.5 × 60 = 30 and work
        // at 1.5 × 60 = 90.
        assertEquals(listOf("Ventil", "Fachbuch", "Anfahrt", "Arbeitszeit"), positions.sortedBy { it.sortOrder }.map { it.name })
        // Only the two entries that were taken over are marked billed; the pause stays unbilled.
        assertEquals(listOf("t1" to true, "t2" to true, "t3" to false), dao.observeAll().first().sortedBy { it.uuid }.map { it.uuid to it.isBilled })
        // (50 + 32.97 + 30 + 90) × 0.9 = 182.673
        assertEquals(182.67, AppDriver.database.getOrderDao().findByUuid(order.uuid)!!.totalNet, 0.0)
    }

    @Test
    fun listCountsByStatusAndFilters() = runBlocking {
        AppDriver.start()
        // Minimal orders without positions; the id doubles as the order number.
        fun order(id: String, status: OrderStatus) = OrderEntity(uuid = id, orderNumber = id, title = "Titel $id", status = status, createdAt = 1, updatedAt = 1, originDeviceId = "dev")
        // Inserted before the tab opens, so the list and its counters load them on first display.
        AppDriver.database.getOrderDao().insertAll(listOf(order("A1", OrderStatus.OPEN), order("A2", OrderStatus.OPEN), order("A3", OrderStatus.IN_PROGRESS)))
        AppDriver.open("Aufträge")
        AppDriver.shows("Titel A3")
        val lines = Screen.dump().lines().map { it.trim() }
        // In the dump each counter value sits on the line right above its label; a missing label
        // gives indexOf −1 and an index of −2, which throws.
        fun counter(label: String) = lines[lines.indexOf(label) - 1]
        // Two OPEN orders, one IN_PROGRESS order, and none done.
        assertEquals(listOf("2", "1", "0"), listOf(counter("Offen"), counter("In Arbeit"), counter("Erledigt")))
        // Clicking a status label filters the list to that status.
        Screen.click(OrderStatus.OPEN.label)
        AppDriver.waitFor("nur offene") { "Titel A1" in it && "Titel A2" in it && "Titel A3" !in it }
    }

    @Test
    fun workTimeBecomesAPosition() {
        startWithCatalogue()
        AppDriver.open("Aufträge")
        Screen.click("Neuer Auftrag")
        AppDriver.shows("Beim Anlegen wird die Nummer $number vergeben.")
        // No hourly rate is typed, so the amount checked below uses the rate the screen offers on
        // its own.
        Screen.type("Stunden", "2")
        Screen.click("Arbeitszeit hinzufügen")
        AppDriver.shows("190,00 € / 226,10 €") // 2 h at 95 € net, 19 %
    }
}
