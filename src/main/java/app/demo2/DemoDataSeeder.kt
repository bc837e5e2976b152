/*
 * Builds one fixed, self-consistent set of demo records (articles, customers, users, a checklist
 * form, orders with positions and time entries, reports, media, signatures, an outbox mail, sync
 * clients, company data, legal texts, number ranges and device settings), all timed relative to
 * the date passed in. Kotlin runs property initializers and init blocks in textual order, so the
 * lookup maps, the public mutable lists and the checklist form must exist before the init blocks
 * fill the lists. The init blocks create each order through createOrder, which computes totals and
 * appends the order and its positions. Later blocks then look those orders up by uuid, so their
 * order of appearance matters. The result is read from the public properties once the constructor
 * returns.
 */
package app.demo2

import app.channel.computeItemTotal
import app.channel.sumItemTotals
import app.format.Formats
import app.numbering.PriceLine
import de.norvoto.pro.core.database.entity.ArticleEntity
import de.norvoto.pro.core.database.entity.CompanyEntity
import de.norvoto.pro.core.database.entity.CustomerEntity
import de.norvoto.pro.core.database.entity.DeviceSettingsEntity
import de.norvoto.pro.core.database.entity.FormDefinitionEntity
import de.norvoto.pro.core.database.entity.FormSubmissionEntity
import de.norvoto.pro.core.database.entity.LegalDocumentEntity
import de.norvoto.pro.core.database.entity.MediaAttachmentEntity
import de.norvoto.pro.core.database.entity.NumberRangeEntity
import de.norvoto.pro.core.database.entity.OrderEntity
import de.norvoto.pro.core.database.entity.OrderPositionEntity
import de.norvoto.pro.core.database.entity.OutboxEntryEntity
import de.norvoto.pro.core.database.entity.RepairReportEntity
import de.norvoto.pro.core.database.entity.SignatureEntity
import de.norvoto.pro.core.database.entity.SyncClientEntity
import de.norvoto.pro.core.database.entity.TimeEntryEntity
import de.norvoto.pro.core.database.entity.UserEntity
import de.norvoto.pro.core.database.model.ArticleCategory
import de.norvoto.pro.core.database.model.DocumentNumberType
import de.norvoto.pro.core.database.model.FormField
import de.norvoto.pro.core.database.model.FormFieldType
import de.norvoto.pro.core.database.model.LegalDocumentType
import de.norvoto.pro.core.database.model.MediaType
import de.norvoto.pro.core.database.model.OrderPriority
import de.norvoto.pro.core.database.model.OrderStatus
import de.norvoto.pro.core.database.model.OutboxStatus
import de.norvoto.pro.core.database.model.SignatureRole
import de.norvoto.pro.core.database.model.TimeCategory
import de.norvoto.pro.core.database.model.UserRole
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId

/**
 * Builds a realistic set of demo entities anchored to the given date.
 *
 * All dates are relative to [today], so the demo always contains past, current
 * and upcoming orders together with their time entries, forms, signatures and settings.
 */
internal class DemoDataSeeder(
    private val today: LocalDate,
    private val deviceId: String,
) {
    /**
     * Eight o'clock on today's date serves as the common creation and update time of most records
     * and as the anchor for outbox and sync-client times.
     */
    private val workStart: LocalDateTime = today.atTime(LocalTime.of(8, 0))
    /**
     * Converted with the system default time zone (see toEpochMillis), so the same date gives
     * different epoch values on devices in different zones.
     */
    private val workStartMillis: Long = workStart.toEpochMillis()

    /**
     * Each gross price passed in is net × (1 + VAT rate), rounded to cents. For example 234.50 ×
     * 1.19 = 279.055 becomes 279.06, and ART-2005 at 7% gives 79.00 × 1.07 = 84.53. The gross
     * value is stored as given and is not recomputed here.
     */
    val articles: List<ArticleEntity> = listOf(
        createArticle("art-1001", "ART-1001", "Heizungspumpe Grundfos UPS 15-4", "material", "Stk", 234.50, 279.06, 179.00, "4260001234574"),
        createArticle("art-1002", "ART-1002", "Wärmetauscher für Wandkessel", "material", "Stk", 189.00, 224.91, 142.00, "4260001234581"),
        createArticle("art-1003", "ART-1003", "Thermostatventilkopf 1/2 Zoll", "material", "Stk", 24.90, 29.63, 16.50, "4260001234598"),
        createArticle("art-1004", "ART-1004", "Heizungsrohr 15 x 1,5 mm", "material", "m", 8.40, 10.00, 5.20, "4260001234604"),
        createArticle("art-1005", "ART-1005", "Expansionsgefäß 12 l", "material", "Stk", 89.00, 105.91, 64.00, "4260001234611"),
        createArticle("art-1006", "ART-1006", "Sicherungssautomat B16 C16", "material", "Stk", 6.90, 8.21, 3.80, "4260001234628"),
        createArticle("art-1007", "ART-1007", "Installationskabel NYM-J 3x1,5", "material", "m", 4.90, 5.83, 2.60, "4260001234635"),
        createArticle("art-2001", "ART-2001", "Handwerker-Einsatz", "service", "Std", 92.00, 109.48, 0.0, ""),
        createArticle("art-2002", "ART-2002", "Störungsbehebung Pauschale", "flat", "Stk", 149.00, 177.31, 0.0, ""),
        createArticle("art-2003", "ART-2003", "Notdienst-Einsatz außerhalb der Geschäftszeit", "flat", "Stk", 189.00, 224.91, 0.0, ""),
        createArticle("art-2004", "ART-2004", "Elektroarbeiten je Stunde", "hourly", "Std", 78.00, 92.82, 0.0, ""),
        createArticle("art-2005", "ART-2005", "Wartung Gastherme", "service", "Stk", 79.00, 84.53, 45.00, ""),
    )
    /**
     * Must be declared after articles because initializers run top to bottom. createOrder resolves
     * every PositionSpec article id through this map.
     */
    private val articlesByUuid: Map<String, ArticleEntity> = articles.associateBy { it.uuid }

    /**
     * Maps the short category key to the enum and fixes VAT and barcode rules. An empty EAN is
     * stored as a null barcode.
     */
    private fun createArticle(
        uuid: String,
        articleNumber: String,
        name: String,
        categoryKey: String,
        unit: String,
        netPrice: Double,
        grossPrice: Double,
        purchasePrice: Double,
        ean: String,
    ): ArticleEntity {
        // Any key other than the three listed, including "material", falls back to MATERIAL.
        val category = when (categoryKey) {
            "service" -> ArticleCategory.SERVICE
            "flat" -> ArticleCategory.FLAT_FEE
            "hourly" -> ArticleCategory.HOURLY
            else -> ArticleCategory.MATERIAL
        }
        // True for every key except "material", so the service, flat and hourly articles are
        // flagged as services.
        val isService = categoryKey != "material"
        // Only ART-2005 gets the reduced 7% rate. Every other article uses 19%, matching the
        // company's standard and reduced defaults.
        return ArticleEntity(
            uuid = uuid,
            articleNumber = articleNumber,
            name = name,
            description = "",
            unit = unit,
            category = category,
            netPrice = netPrice,
            grossPrice = grossPrice,
            purchasePrice = purchasePrice,
            vatRate = if (articleNumber == "ART-2005") 7.0 else 19.0,
            barcode = ean.takeIf { it.isNotBlank() },
            isActive = true,
            isService = isService,
            createdAt = workStartMillis,
            updatedAt = workStartMillis,
            originDeviceId = deviceId,
            isDeleted = false,
        )
    }

    /**
     * The uuids "kunde-001" to "kunde-006" are the keys the init blocks pass to
     * customersByUuid.getValue. The historical loop also picks customers by list index, so
     * reordering this list changes which customer each historical order gets.
     */
    val customers: List<CustomerEntity> = listOf(
        createCustomer("kunde-001", "KU-0001", "Bäckerei Schmitt GmbH", "Herr Schmitt", "Hauptstraße 3", "80331", "München", "+49 89 2001100", "schmitt@kunde1.example", "DE812345678"),
        createCustomer("kunde-002", "KU-0002", "Restaurant Alte Post", "Frau Yilmaz", "Dorfstraße 12", "85757", "Aschheim", "+49 89 2002200", "kontakt@kunde2.example", ""),
        createCustomer("kunde-003", "KU-0003", "Hausverwaltung Schmitz GmbH", "Herr Schmitz", "Gartenstraße 44", "80331", "München", "+49 89 2003300", "technik@kunde3.example", "DE998877665"),
        createCustomer("kunde-004", "KU-0004", "Familie Huber", "Herr Huber", "Birkenweg 7", "85521", "Riem", "+49 89 2004400", "huber@kunde4.example", ""),
        createCustomer("kunde-005", "KU-0005", "Bürgerhaus Pasing", "Frau Lindner", "Beim Mühlbach 2", "81241", "München", "+49 89 2005500", "buero@kunde5.example", "DE554433221"),
        createCustomer("kunde-006", "KU-0006", "Autohaus Steiner e.K.", "Herr Steiner", "Industriestraße 21", "81829", "München", "+49 89 2006600", "werkstatt@kunde6.example", "DE123450987"),
    )
    /**
     * createOrder copies street, postal code, city, country, phone and email from the customer
     * found here into the order.
     */
    private val customersByUuid: Map<String, CustomerEntity> = customers.associateBy { it.uuid }

    /**
     * The customer's display name is also stored as the company name, and the country is always
     * set to Germany.
     */
    private fun createCustomer(
        uuid: String,
        customerNumber: String,
        name: String,
        contact: String,
        street: String,
        postalCode: String,
        city: String,
        phone: String,
        email: String,
        vatId: String,
    ): CustomerEntity = CustomerEntity(
        uuid = uuid,
        customerNumber = customerNumber,
        name = name,
        companyName = name,
        contactPerson = contact,
        street = street,
        postalCode = postalCode,
        city = city,
        country = "Deutschland",
        phone = phone,
        email = email,
        vatId = vatId,
        notes = "",
        isActive = true,
        createdAt = workStartMillis,
        updatedAt = workStartMillis,
        originDeviceId = deviceId,
        isDeleted = false,
    )

    /**
     * Three users: index 0 is the admin with prefix MU01, and indexes 1 and 2 are technicians. The
     * form submission and repair report take users[1] by position, so the list order is
     * significant. No PIN hash or salt is set.
     */
    val users: List<UserEntity> = listOf(
        UserEntity(
            uuid = "d3m0-0001-4000-8000-000000000001",
            displayName = "Josef Müller",
            role = UserRole.ADMIN,
            employeePrefix = "MU01",
            pinHash = null,
            pinSalt = null,
            email = "josef.mueller@demo-firma.example",
            phone = "+49 89 2000000",
            isActive = true,
            mustChangePin = false,
            avatarPath = null,
            lastLoginAt = (workStart.minusDays(1)).toEpochMillis(),
            createdAt = workStartMillis,
            updatedAt = workStartMillis,
            originDeviceId = deviceId,
            isDeleted = false,
        ),
        UserEntity(
            uuid = "d3m0-0001-4000-8000-000000000002",
            displayName = "Max Mustermann",
            role = UserRole.TECHNICIAN,
            employeePrefix = "MA01",
            pinHash = null,
            pinSalt = null,
            email = "max.mustermann@demo-firma.example",
            phone = "+49 89 2000001",
            isActive = true,
            mustChangePin = false,
            avatarPath = null,
            lastLoginAt = (workStart.minusDays(1)).toEpochMillis(),
            createdAt = workStartMillis,
            updatedAt = workStartMillis,
            originDeviceId = deviceId,
            isDeleted = false,
        ),
        UserEntity(
            uuid = "d3m0-0001-4000-8000-000000000003",
            displayName = "Anna Berger",
            role = UserRole.TECHNICIAN,
            employeePrefix = "AN02",
            pinHash = null,
            pinSalt = null,
            email = "anna.berger@demo-firma.example",
            phone = "+49 89 2000002",
            isActive = true,
            mustChangePin = false,
            avatarPath = null,
            lastLoginAt = (workStart.minusDays(4)).toEpochMillis(),
            createdAt = workStartMillis,
            updatedAt = workStartMillis,
            originDeviceId = deviceId,
            isDeleted = false,
        ),
    )
    /**
     * Display names are the keys that orders and time entries use. createOrder calls getValue,
     * which throws NoSuchElementException for an unknown name. createTimeEntry uses a nullable
     * lookup and then stores a null user id. The historical loop reads employee prefixes from here
     * for order numbers.
     */
    private val usersByDisplayName: Map<String, UserEntity> = users.associateBy { it.displayName }

    /**
     * Field ids feld-03 to feld-11 are the keys of the seeded submission's values map. The heading
     * and hint fields (feld-01, feld-02) carry no value. This property must be initialized before
     * the first init block, which reads its uuid.
     */
    val checklistForm: FormDefinitionEntity = FormDefinitionEntity(
        uuid = "formular-heizungswartung",
        name = "Heizungswartung Checkliste",
        description = "Standard-Wartungsprotokoll für Wand- und Bodenheizungen",
        version = 1,
        isActive = true,
        fields = listOf(
            FormField(id = "feld-01", type = FormFieldType.HEADING, label = "Wartungsprotokoll Heizungsanlage", description = "Ausgefüllt nach DIN EN 15378", sortOrder = 0),
            FormField(id = "feld-02", type = FormFieldType.HINT, label = "Bitte jede Zeile mit OK oder Mangel kennzeichnen.", sortOrder = 1),
            FormField(id = "feld-03", type = FormFieldType.TRAFFIC_LIGHT, label = "Kesselraum sauber und frei zugänglich?", required = true, sortOrder = 2),
            FormField(id = "feld-04", type = FormFieldType.TRAFFIC_LIGHT, label = "Brenner und Brennkammer geprüft?", required = true, sortOrder = 3),
            FormField(id = "feld-05", type = FormFieldType.TRAFFIC_LIGHT, label = "Sicherheitsventil geprüft und nicht blockiert?", required = true, sortOrder = 4),
            FormField(id = "feld-06", type = FormFieldType.TRAFFIC_LIGHT, label = "Ausdehnungsgefäß geprüft?", required = true, sortOrder = 5),
            FormField(id = "feld-07", type = FormFieldType.NUMBER, label = "Vorlaufdruck", unit = "bar", required = true, sortOrder = 6),
            FormField(id = "feld-08", type = FormFieldType.NUMBER, label = "Abgastemperatur", unit = "°C", sortOrder = 7),
            FormField(id = "feld-09", type = FormFieldType.CHECKBOX, label = "Brennerwartung durchgeführt", description = "Kleinbrenner-Wartung nach Herstellervorgabe", sortOrder = 8),
            FormField(id = "feld-10", type = FormFieldType.PHOTO, label = "Foto Brennerraum", description = "Bitte ein Foto der Brennkammer aufnehmen", sortOrder = 9),
            FormField(id = "feld-11", type = FormFieldType.MULTILINE_TEXT, label = "Bemerkung des Technikers", sortOrder = 10),
        ),
        createdAt = workStartMillis,
        updatedAt = workStartMillis,
        originDeviceId = deviceId,
        isDeleted = false,
    )

    /**
     * These lists are declared before the init blocks so they already exist when createOrder and
     * the blocks append to them. Declared later, they would still be null at that point and the
     * first append would fail with a NullPointerException.
     */
    val orders: ArrayList<OrderEntity> = ArrayList()
    val orderPositions: ArrayList<OrderPositionEntity> = ArrayList()
    val timeEntries: ArrayList<TimeEntryEntity> = ArrayList()
    val formSubmissions: ArrayList<FormSubmissionEntity> = ArrayList()
    val repairReports: ArrayList<RepairReportEntity> = ArrayList()
    val mediaAttachments: ArrayList<MediaAttachmentEntity> = ArrayList()
    val signatures: ArrayList<SignatureEntity> = ArrayList()
    val outboxEntries: ArrayList<OutboxEntryEntity> = ArrayList()
    val syncClients: ArrayList<SyncClientEntity> = ArrayList()

    /**
     * Yesterday's signed order: scheduled at 08:00, with travel, work and return time entries, a
     * filled checklist and a repair report.
     */
    init {
        // Yesterday, an already signed order documented via the checklist.
        val scheduledOrder1 = today.minusDays(1).atTime(8, 0)
        // getValue throws if the key is missing, so a renamed customer uuid fails construction
        // immediately instead of producing an order without a customer.
        val customer1 = customersByUuid.getValue("kunde-001")
        // SIGNED counts as billed in createOrder, so this order gets signedAt and completedAt at
        // 10:00 yesterday (schedule + 2 h). The signature block later relies on that value.
        val order1 = createOrder(OrderSpec(
            key = "auftrag-0001",
            orderNumber = "RE-${today.year}-MA01-0001",
            title = "Jahreswartung Heizungsanlage",
            customerId = customer1.uuid,
            employeeName = "Max Mustermann",
            status = OrderStatus.SIGNED,
            priority = OrderPriority.NORMAL,
            scheduledAt = scheduledOrder1,
            description = "Demo-Auftrag: Wartung der Wandheizung mit Hydraulischer Nachfüllung.",
            faultDescription = "Turnusmäßige Wartung, Kunde meldet ungleichmäßige Wärme im Obergeschoss.",
            positions = listOf(
                PositionSpec(3.5, 0, "art-2001"),
                PositionSpec(1.0, 1, "art-1001"),
                PositionSpec(4.0, 2, "art-1003"),
                PositionSpec(1.0, 3, "art-1005"),
            ),
            notes = "Anfahrt über die Hofeinfahrt. Bitte klingeln, der Schlüssel liegt im Büro.",
        ))
        // Travel starts 25 minutes before the 08:00 slot, at 07:35. Start offsets below are added
        // in milliseconds (60_000 per minute), while durations are passed in seconds (60 per
        // minute).
        val travel1 = scheduledOrder1.minusMinutes(25).toEpochMillis()
        timeEntries += createTimeEntry("zeit-0001", order1.uuid, "Max Mustermann", TimeCategory.ANFAHRT, travel1, 25 * 60L, "Fahrt zur Bäckerei")
        // Work starts at 07:35 + 25 min = 08:00 and runs 195 min (11 700 s) until 11:15.
        timeEntries += createTimeEntry("zeit-0002", order1.uuid, "Max Mustermann", TimeCategory.ARBEITSZEIT, travel1 + 25 * 60_000L, 195 * 60L, "Wartung und Nachfüllung")
        // The return trip starts at 07:35 + 220 min = 11:15 and lasts 15 min.
        timeEntries += createTimeEntry("zeit-0003", order1.uuid, "Max Mustermann", TimeCategory.ABFAHRT, travel1 + (25 + 195) * 60_000L, 15 * 60L, "Rückfahrt")

        // Traffic-light answers are stored as text such as "OK" or "DEFECT", and numbers as text
        // with a decimal comma. filledAt is 08:00 + 4 h = 12:00 yesterday.
        formSubmissions += FormSubmissionEntity(
            uuid = "formular-ausfuellung-0001",
            formDefinitionId = checklistForm.uuid,
            orderId = order1.uuid,
            title = "Heizungswartung Checkliste",
            values = mapOf(
                "feld-03" to "OK",
                "feld-04" to "OK",
                "feld-05" to "OK",
                "feld-06" to "DEFECT",
                "feld-07" to "1,45",
                "feld-08" to "58",
                "feld-09" to "ja",
                "feld-10" to "brennerraum-0001.jpg",
                "feld-11" to "Ausdehnungsgefäß ist voll, wird beim nächsten Termin getauscht. Fühler der Vorlauftemperatur leicht verschmutzt, Reinigung empfohlen.",
            ),
            filledByUserId = users[1].uuid,
            filledByName = "Max Mustermann",
            filledAt = scheduledOrder1.plusHours(4).toEpochMillis(),
            signaturePath = null,
            createdAt = workStartMillis,
            updatedAt = workStartMillis,
            originDeviceId = deviceId,
            isDeleted = false,
        )

        // The uuid "bericht-0001" is what the media block looks up later with first{}, so changing
        // it there or here alone makes construction throw.
        repairReports += RepairReportEntity(
            uuid = "bericht-0001",
            orderId = order1.uuid,
            faultDescription = "Wandheizung heizt im Obergeschoss ungleichmäßig.",
            measures = "Hydraulik nachgefüllt, Ausdehnungsgefäß geprüft, Pumpen gereinigt, Thermostatventilköpfe neu eingestellt.",
            conditionBefore = "Vorlaufdruck 0,8 bar, Heizkörper unten kalt.",
            conditionAfter = "Vorlaufdruck 1,45 bar, Heizung gleichmäßig warm.",
            recommendation = "Ausdehnungsgefäß 2027 tauschen, Ventileinstellung halbjährlich prüfen.",
            additionalWork = "Kunde informiert, dass die Heizkörper im Schlafzimmer weiterhin träge sind.",
            createdByUserId = users[1].uuid,
            createdByName = "Max Mustermann",
            createdAt = workStartMillis,
            updatedAt = workStartMillis,
            originDeviceId = deviceId,
            isDeleted = false,
        )
    }

    /**
     * Today's in-progress order at 10:30. It has travel and work entries but no return trip,
     * because the job is still running.
     */
    init {
        // Today, an order in progress for Max.
        val scheduledOrder2 = today.atTime(10, 30)
        // Looked up only to pass its uuid. getValue still guards against a missing key.
        val customer2 = customersByUuid.getValue("kunde-002")
        // IN_PROGRESS is not billed, so createOrder leaves signedAt and completedAt null and marks
        // no position as billed.
        val order2 = createOrder(OrderSpec(
            key = "auftrag-0002",
            orderNumber = "RE-${today.year}-MA01-0002",
            title = "Störung: Heizung bleibt kalt",
            customerId = customer2.uuid,
            employeeName = "Max Mustermann",
            status = OrderStatus.IN_PROGRESS,
            priority = OrderPriority.HIGH,
            scheduledAt = scheduledOrder2,
            description = "Demo-Auftrag: Störung an der Gastherme, Störungsbehebung vor Ort.",
            faultDescription = "Therme springt an, bleibt aber nach wenigen Minuten wieder aus.",
            positions = listOf(
                PositionSpec(1.0, 0, "art-2002"),
                PositionSpec(2.0, 1, "art-2004"),
                PositionSpec(1.0, 2, "art-2005"),
            ),
            notes = "Küche im Restaurant - bitte den Hausmeister über den Seiteneingang benachrichtigen.",
        ))
        // Travel begins 18 min before 10:30, at 10:12. Work then starts at 10:30 and lasts 42 min
        // (2 520 s).
        val travel2 = scheduledOrder2.minusMinutes(18).toEpochMillis()
        order2.let {
            timeEntries += createTimeEntry("zeit-0004", it.uuid, "Max Mustermann", TimeCategory.ANFAHRT, travel2, 18 * 60L, "Fahrt zum Restaurant")
            timeEntries += createTimeEntry("zeit-0005", it.uuid, "Max Mustermann", TimeCategory.ARBEITSZEIT, travel2 + 18 * 60_000L, 42 * 60L, "Fehlersuche am Brenner")
        }
    }

    /**
     * Tomorrow's open order at 07:45 for the AN02 technician. Nothing has happened on it yet, so
     * it gets no time entries and its return value is ignored.
     */
    init {
        // Tomorrow, an open order assigned to Anna.
        createOrder(OrderSpec(
            key = "auftrag-0003",
            orderNumber = "RE-${today.year}-AN02-0003",
            title = "Unterverteilung prüfen, FI löst aus",
            customerId = customersByUuid.getValue("kunde-003").uuid,
            employeeName = "Anna Berger",
            status = OrderStatus.OPEN,
            priority = OrderPriority.NORMAL,
            scheduledAt = today.plusDays(1).atTime(7, 45),
            description = "Demo-Auftrag: Fehlerstromschutzschalter löst in der Nacht aus.",
            faultDescription = "Bewohner melden, dass in den Wohnungen der Strom ausfällt.",
            positions = listOf(
                PositionSpec(2.0, 0, "art-2004"),
                PositionSpec(6.0, 1, "art-1006"),
                PositionSpec(12.0, 2, "art-1007"),
            ),
            notes = "Objekt mit 14 Einheiten, Schlüssel im Hausmeisterbüro.",
        ))
    }

    /**
     * An evening emergency three days ago at 19:30. It is COMPLETED and therefore billed, and the
     * second customer signature is attached to it later.
     */
    init {
        // Three days ago, a completed emergency order.
        val order9Time = (today.minusDays(3))
            .atTime(19, 30)
        // The local name order9 differs from its key "auftrag-0004". The signature block finds it
        // again by that key.
        val order9 = createOrder(OrderSpec(
            key = "auftrag-0004",
            orderNumber = "RE-${today.year}-MU01-0004",
            title = "Notdienst: Heizung ausgefallen",
            customerId = customersByUuid.getValue("kunde-004").uuid,
            employeeName = "Josef Müller",
            status = OrderStatus.COMPLETED,
            priority = OrderPriority.EMERGENCY,
            scheduledAt = order9Time,
            description = "Demo-Auftrag: Notdienst am Abend, Heizung komplett ausgefallen.",
            faultDescription = "Familie Huber meldet, dass die Heizung am Abend nicht mehr anspringt.",
            positions = listOf(
                PositionSpec(1.0, 0, "art-2003"),
                PositionSpec(1.0, 1, "art-1002"),
                PositionSpec(5.0, 2, "art-1007"),
            ),
            notes = "Notdienstpauschale wurde mit dem Kunden vor Ort besprochen.",
        ))
        // Travel runs from 19:10 for 20 min, work from 19:30 for 75 min, and the return from
        // travel + 95 min = 20:45 for 15 min.
        val travel9 = order9Time.minusMinutes(20).toEpochMillis()
        timeEntries += createTimeEntry("zeit-0006", order9.uuid, "Josef Müller", TimeCategory.ANFAHRT, travel9, 20 * 60L, "Fahrt zum Kunden")
        timeEntries += createTimeEntry("zeit-0007", order9.uuid, "Josef Müller", TimeCategory.ARBEITSZEIT, travel9 + 20 * 60_000L, 75 * 60L, "Notdienst, Tausch Wärmetauscher")
        timeEntries += createTimeEntry("zeit-0008", order9.uuid, "Josef Müller", TimeCategory.ABFAHRT, travel9 + 95 * 60_000L, 15 * 60L, "Rückfahrt")
    }

    /**
     * Today's paused order at 07:45, showing work that began and then stopped.
     */
    init {
        // Today, a paused maintenance order for Max.
        val scheduledOrder11 = today.atTime(7, 45)
        val customer5 = customersByUuid.getValue("kunde-005")
        // PAUSED is not billed, so like the in-progress order it stays unfinalized.
        val order11 = createOrder(OrderSpec(
            key = "auftrag-0005",
            orderNumber = "RE-${today.year}-MA01-0005",
            title = "Jahreswartung Kesselraum",
            customerId = customer5.uuid,
            employeeName = "Max Mustermann",
            status = OrderStatus.PAUSED,
            priority = OrderPriority.NORMAL,
            scheduledAt = scheduledOrder11,
            description = "Demo-Auftrag: Große Jahreswartung im Bürgerhaus, zwei Anlagen.",
            faultDescription = "Turnusmäßige Wartung der beiden Kessel im Kesselraum.",
            positions = listOf(
                PositionSpec(2.0, 0, "art-2005"),
                PositionSpec(2.0, 1, "art-2001"),
            ),
            notes = "Zugang über den Hausmeister, Schlüsselübergabe im Büro des Bürgerhauses.",
        ))
        // Travel from 07:33 for 12 min, then 35 min (2 100 s) of work from 07:45. No return entry
        // exists, which fits the paused state.
        val travel11 = scheduledOrder11.minusMinutes(12).toEpochMillis()
        order11.let {
            timeEntries += createTimeEntry("zeit-0009", it.uuid, "Max Mustermann", TimeCategory.ANFAHRT, travel11, 12 * 60L, "Fahrt zum Bürgerhaus")
            timeEntries += createTimeEntry("zeit-0010", it.uuid, "Max Mustermann", TimeCategory.ARBEITSZEIT, travel11 + 12 * 60_000L, 35 * 60L, "Erstes Gerät geprüft, dann Pause")
        }
    }

    /**
     * Eight past orders numbered 0006 to 0013 follow the five fixed orders. The loop index spreads
     * them over four months, three start hours, both technicians and all six customers.
     */
    init {
        // Completed or signed orders from the previous months; their numbers continue from 0006.
        var counter = 6
        listOf(
            Triple("Heizungswartung", "Wartung Wandheizung", 1.5),
            Triple("Störungsbehebung", "Störung an der Heizung", 2.0),
            Triple("Kleinreparatur", "Undichte Armatur ersetzt", 1.0),
            Triple("Jahreswartung", "Wartung Gastherme", 1.5),
            Triple("Notdienst", "Notdienst Heizung", 2.5),
            Triple("Elektroarbeiten", "Unterverteilung geprüft", 2.0),
            Triple("Wartung", "Heizkörper entlüftet", 1.0),
            Triple("Montage", "Neue Heizungspumpe montiert", 3.0),
        ).forEachIndexed { index, (title, fault, hours) ->
            val seq = index + 1
            // Cycles 0, 1, 2, 3, 0, 1, 2, 3. A value of 3 makes the order SIGNED and gives the
            // longest travel time.
            val monthsBack = (index % 4)
            // Also subtracts 5 days per index plus 3. For example, index 3 lands 3 months and 18
            // days before today, and index 7 lands 3 months and 38 days before.
            val day = (today.minusMonths(monthsBack.toLong())).minusDays(index * 5L + 3L)
            // Hours cycle 8, 9, 10 and minutes step by 7. For example, index 5 starts at 10:35.
            val hour = 8 + (index % 3)
            val minute = (index * 7) % 60
            val scheduled = (day.atTime(hour, minute))
            // Indexes 0, 3 and 6 go to the AN02 technician and the rest to MA01. Both names must
            // exist in usersByDisplayName.
            val employee = if (index % 3 == 0) "Anna Berger" else "Max Mustermann"
            // Indexes 6 and 7 wrap around to the first two customers.
            val customer = customers[index % customers.size]
            val status = if (monthsBack == 3) OrderStatus.SIGNED else OrderStatus.COMPLETED
            // Even indexes add art-1003 and odd ones art-1006, with quantity 1 + index % 3, giving
            // 1, 2 or 3 units.
            val articleA = if (index % 2 == 0) "art-1003" else "art-1006"
            // Uses the scheduled year, not today's, so an order pushed into the previous year
            // carries that year. The post-increment uses 6 first and 13 last. For example, index 1
            // becomes RE-<year>-MA01-0007. An unknown employee would leave the prefix empty.
            val orderNumber = "RE-${scheduled.year}-" +
                "${usersByDisplayName[employee]?.employeePrefix ?: ""}-${String.format("%04d", counter++)}"
            // Keys are zero-padded to two digits, from auftrag-hist-01 to auftrag-hist-08. Every
            // one is COMPLETED or SIGNED and therefore billed.
            val historical = createOrder(OrderSpec(
                key = "auftrag-hist-${String.format("%02d", seq)}",
                orderNumber = orderNumber,
                title = title,
                customerId = customer.uuid,
                employeeName = employee,
                status = status,
                priority = OrderPriority.NORMAL,
                scheduledAt = scheduled,
                description = "Abschlussauftrag aus den Vormonaten.",
                faultDescription = fault,
                positions = listOf(
                    PositionSpec(hours, 0, "art-2001"),
                    PositionSpec((1 + (index % 3)).toDouble(), 1, articleA),
                ),
                notes = "",
            ))
            // Travel grows by 5 min per month back: 15, 20, 25 or 30 min. For example, index 3
            // travels 30 min and starts half an hour before its slot.
            val travelMinutes = 15L + monthsBack * 5L
            val travel = scheduled.minusMinutes(travelMinutes).toEpochMillis()
            timeEntries += createTimeEntry("zeit-hist-${String.format("%02d", seq)}-a", historical.uuid, employee, TimeCategory.ANFAHRT, travel, travelMinutes * 60L, "Fahrt zum Kunden")
            // Work starts right after travel, and its seconds come from the fractional hours. For
            // example, 1.5 h × 3 600 = 5 400 s, and 2.5 h gives 9 000 s. The fault text doubles as
            // the note.
            timeEntries += createTimeEntry(
                "zeit-hist-${String.format("%02d", seq)}-b",
                historical.uuid,
                employee,
                TimeCategory.ARBEITSZEIT,
                travel + 60_000L * travelMinutes,
                (hours * 60 * 60).toLong(),
                fault,
            )
        }
    }

    /**
     * Must come after every order block. It looks up the report and orders by uuid with first{},
     * which throws NoSuchElementException if any is missing. It ends by adding the sync clients.
     */
    init {
        // The photo is tied to both the report and the report's order, and takes its timestamps
        // from the report.
        val report1 = repairReports.first { it.uuid == "bericht-0001" }
        // The file name is only a reference and the size is zero. The record is marked as already
        // uploaded.
        mediaAttachments += MediaAttachmentEntity(
            uuid = "d3m0-medien-0001",
            orderId = report1.orderId,
            reportId = report1.uuid,
            mediaType = MediaType.PHOTO,
            localPath = "demo-foto-kesselraum.jpg",
            thumbnailPath = null,
            annotatedPath = null,
            mimeType = "image/jpeg",
            fileName = "demo-foto-kesselraum.jpg",
            sizeBytes = 0,
            durationMs = 0,
            width = 1280,
            height = 960,
            caption = "Kesselraum mit Wandkessel und Manometer",
            checksum = "d3m0-pruefsumme-foto-0001",
            isUploaded = true,
            createdAt = report1.createdAt,
            updatedAt = report1.createdAt,
            originDeviceId = deviceId,
            isDeleted = false,
        )

        val order1 = orders.first { it.uuid == "auftrag-0001" }
        val order9 = orders.first { it.uuid == "auftrag-0004" }
        // For order 1 this is signedAt from createOrder, 10:00 yesterday. For the emergency order
        // it is 21:30 three days ago. The fallbacks apply only to unbilled orders.
        val signature1time = signedOrScheduledMillis(order1)
        val signature2time = signedOrScheduledMillis(order9)
        // The technician signs one hour after the customer of order 1.
        val signature3time = signedOrScheduledMillis(order1) + 3600_000L

        // Customer signature on the order form of order 1.
        signatures += SignatureEntity(
            uuid = "d3m0-unterschrift-0001",
            documentId = "d3m0-beleg-auftragschein-0001",
            orderId = order1.uuid,
            signerName = "Herr Schmitt",
            signerRole = SignatureRole.CUSTOMER,
            signaturePath = "demo-unterschrift-kunde-schmitt.png",
            signedAt = signature1time,
            latitude = null,
            longitude = null,
            deviceInfo = "Samsung Galaxy A54, Android 14",
            dsGvoConsentGiven = true,
            dsGvoConsentText = "Ich willige ein, dass die Unterschrift zu diesem Auftrag elektronisch erfasst und mit den Auftragsdaten gespeichert wird. Die Daten werden nur für die Abwicklung des Auftrags verwendet.",
            createdAt = signature1time,
            updatedAt = signature1time,
            originDeviceId = deviceId,
            isDeleted = false,
        )

        // Customer signature on the order form of the emergency order.
        signatures += SignatureEntity(
            uuid = "d3m0-unterschrift-0002",
            documentId = "d3m0-beleg-auftragschein-0004",
            orderId = order9.uuid,
            signerName = "Herr Huber",
            signerRole = SignatureRole.CUSTOMER,
            signaturePath = "demo-unterschrift-kunde-huber.png",
            signedAt = signature2time,
            latitude = null,
            longitude = null,
            deviceInfo = "Google Pixel 7a, Android 14",
            dsGvoConsentGiven = true,
            dsGvoConsentText = "Ich willige ein, dass die Unterschrift zu diesem Auftrag elektronisch erfasst und mit den Auftragsdaten gespeichert wird. Die Daten werden nur für die Abwicklung des Auftrags verwendet.",
            createdAt = signature2time,
            updatedAt = signature2time,
            originDeviceId = deviceId,
            isDeleted = false,
        )

        // Technician signature on the invoice of order 1.
        signatures += SignatureEntity(
            uuid = "d3m0-unterschrift-0003",
            documentId = "d3m0-beleg-rechnung-0001",
            orderId = order1.uuid,
            signerName = "Max Mustermann",
            signerRole = SignatureRole.TECHNICIAN,
            signaturePath = "demo-unterschrift-techniker-mustermann.png",
            signedAt = signature3time,
            latitude = null,
            longitude = null,
            deviceInfo = "Büro-Tablet Chef, Android 14",
            dsGvoConsentGiven = false,
            dsGvoConsentText = "",
            createdAt = signature3time,
            updatedAt = signature3time,
            originDeviceId = deviceId,
            isDeleted = false,
        )

        // run builds the mail from order 1's stored data and yields the entity that is appended.
        outboxEntries += run {
            val mailOrder = orders.first { it.uuid == "auftrag-0001" }
            // customerId is nullable on the entity. A null is replaced before the lookup, and
            // getValue throws when no customer matches.
            val customer1 = customersByUuid.getValue(mailOrder.customerId ?: "")
            val recipient = customer1.email
            // The subject carries the order number, for example "Auftragsbestätigung
            // RE-<year>-MA01-0001".
            val subject = "Auftragsbestätigung ${mailOrder.orderNumber}"
            // The completion time shown in the body is the order's scheduled time formatted by
            // Formats.formatDateTime, not its signing time.
            val body = "Guten Tag ${customer1.contactPerson},\n\n" +
                "anbei ist die Auftragsbestätigung für die Wartung der Heizungsanlage.\n\n" +
                "Die Arbeiten sind am ${Formats.formatDateTime(mailOrder.scheduledAt)} abgeschlossen.\n\n" +
                "Mit freundlichen Grüßen\nMüller Haustechnik GmbH"
            // Seeded as still waiting after one attempt. It was created at 07:48 today and is due
            // for retry at 08:30, so the outbox shows a pending mail.
            OutboxEntryEntity(
                uuid = "d3m0-outbox-0001",
                documentId = "d3m0-beleg-auftragschein-0001",
                recipient = recipient,
                ccRecipient = "",
                bccRecipient = "info@demo-firma.example",
                subject = subject,
                bodyText = body,
                attachmentPaths = emptyList(),
                status = OutboxStatus.WAITING,
                attemptCount = 1,
                lastError = "",
                nextRetryAt = (workStart.plusMinutes(30)).toEpochMillis(),
                createdAt = workStart.minusMinutes(12).toEpochMillis(),
                sentAt = null,
                updatedAt = workStart.minusMinutes(12).toEpochMillis(),
                originDeviceId = deviceId,
                isDeleted = false,
            )
        }

        // Called last because it appends to syncClients, which is declared above all init blocks.
        createSyncClients()
    }

    /**
     * The standard, reduced and zero default VAT rates match the 19% and 7% rates assigned to the
     * articles.
     */
    val company: CompanyEntity = CompanyEntity(
        uuid = "firma-0001",
        companyName = "Müller Haustechnik GmbH",
        legalForm = "GmbH",
        ownerName = "Josef Müller",
        street = "Industriestraße 14",
        postalCode = "80331",
        city = "München",
        country = "Deutschland",
        phone = "+49 89 2000000",
        email = "info@demo-firma.example",
        website = "www.demo-firma.example",
        bankName = "Münchner Bank eG",
        iban = "DE02 7016 1234 0000 9988 77",
        bic = "SOMDEMM1XXX",
        taxNumber = "123/456/78901",
        vatId = "DE123456789",
        defaultVatRateStandard = 19.0,
        defaultVatRateReduced = 7.0,
        defaultVatRateZero = 0.0,
        isSmallBusiness = false,
        logoPath = null,
        logoUpdatedAt = 0L,
        accentColorHex = "#0B5FA5",
        footerText = "Müller Haustechnik GmbH · Industriestraße 14 · 80331 München · Tel. +49 89 2000000",
        updatedAt = workStartMillis,
        originDeviceId = deviceId,
        isDeleted = false,
    )

    /**
     * Three texts: imprint, privacy and terms. Each is version 1 and marked to be attached to
     * documents.
     */
    val legalDocuments: List<LegalDocumentEntity> = listOf(
        LegalDocumentEntity(
            uuid = "recht-0001",
            documentType = LegalDocumentType.IMPRESSUM,
            title = "Impressum",
            contentText = "Müller Haustechnik GmbH\nIndustriestraße 14\n80331 München\n\n" +
                "Telefon: +49 89 2000000\nE-Mail: info@demo-firma.example\n\n" +
                "Geschäftsführer: Josef Müller\n" +
                "Umsatzsteuer-Identifikationsnummer: DE123456789\n" +
                "Steuernummer: 123/456/78901\n\n" +
                "Registergericht: Amtsgericht München, HRB 123456\n" +
                "Verantwortlich für den Inhalt nach § 18 Abs. 2 MStV: Josef Müller",
            sourceFilePath = null,
            sourceFileName = null,
            isAttachedToDocuments = true,
            version = 1,
            updatedAt = workStartMillis,
            originDeviceId = deviceId,
            isDeleted = false,
        ),
        LegalDocumentEntity(
            uuid = "recht-0002",
            documentType = LegalDocumentType.DATENSCHUTZ,
            title = "Datenschutzerklärung",
            contentText = "Wir erheben keine personenbezogenen Daten über unsere Website und speichern keine " +
                "Daten auf Servern Dritter. Die App FieldService Pro speichert alle Daten ausschließlich auf " +
                "dem Gerät, auf dem sie installiert ist.\n\n" +
                "Die Kundendaten werden ausschließlich auf Weisung des Auftraggebers an den Kunden " +
                "übermittelt - per E-Mail über den vom Auftraggeber selbst eingerichteten E-Mail-Server " +
                "oder an das eigene Master-Gerät im lokalen Netzwerk.",
            sourceFilePath = null,
            sourceFileName = null,
            isAttachedToDocuments = true,
            version = 1,
            updatedAt = workStartMillis,
            originDeviceId = deviceId,
            isDeleted = false,
        ),
        LegalDocumentEntity(
            uuid = "recht-0003",
            documentType = LegalDocumentType.AGB,
            title = "Allgemeine Geschäftsbedingungen",
            contentText = "1. Geltungsbereich\nDiese Bedingungen gelten für alle Handwerksleistungen der " +
                "Müller Haustechnik GmbH.\n\n" +
                "2. Angebote und Aufträge\nAngebote sind drei Monate gültig. Aufträge kommen mit " +
                "unterschriebener Auftragsbestätigung zustande.\n\n" +
                "3. Zahlung\nRechnungen sind innerhalb von 14 Tagen ohne Abzug zahlbar.\n\n" +
                "4. Gewährleistung\nEs gilt das gesetzliche Mängelhaftungsrecht.",
            sourceFilePath = null,
            sourceFileName = null,
            isAttachedToDocuments = true,
            version = 1,
            updatedAt = workStartMillis,
            originDeviceId = deviceId,
            isDeleted = false,
        ),
    )

    /**
     * Templates use {YYYY}, {PREFIX} and {0000} placeholders with four-digit padding, the same
     * shape as the seeded order numbers. The order range counter is 13, the highest sequence used
     * by the historical loop.
     */
    val numberRanges: List<NumberRangeEntity> = listOf(
        NumberRangeEntity(
            uuid = "nummernkreis-0001",
            documentType = DocumentNumberType.ORDER,
            prefixTemplate = "RE-{YYYY}-{PREFIX}-{0000}",
            employeePrefix = "",
            counter = 13,
            paddingDigits = 4,
            isActive = true,
            createdAt = workStartMillis,
            updatedAt = workStartMillis,
            originDeviceId = deviceId,
            isDeleted = false,
        ),
        NumberRangeEntity(
            uuid = "nummernkreis-0002",
            documentType = DocumentNumberType.DELIVERY_NOTE,
            prefixTemplate = "LS-{YYYY}-{PREFIX}-{0000}",
            employeePrefix = "",
            counter = 9,
            paddingDigits = 4,
            isActive = true,
            createdAt = workStartMillis,
            updatedAt = workStartMillis,
            originDeviceId = deviceId,
            isDeleted = false,
        ),
        NumberRangeEntity(
            uuid = "nummernkreis-0003",
            documentType = DocumentNumberType.INVOICE,
            prefixTemplate = "RG-{YYYY}-{PREFIX}-{0000}",
            employeePrefix = "",
            counter = 9,
            paddingDigits = 4,
            isActive = true,
            createdAt = workStartMillis,
            updatedAt = workStartMillis,
            originDeviceId = deviceId,
            isDeleted = false,
        ),
        NumberRangeEntity(
            uuid = "nummernkreis-0004",
            documentType = DocumentNumberType.REPORT,
            prefixTemplate = "PR-{YYYY}-{PREFIX}-{0000}",
            employeePrefix = "",
            counter = 4,
            paddingDigits = 4,
            isActive = true,
            createdAt = workStartMillis,
            updatedAt = workStartMillis,
            originDeviceId = deviceId,
            isDeleted = false,
        ),
    )

    /**
     * Sets up this device as the admin's master device. currentUserId and employeePrefix match the
     * first entry in users, and the master port and sync, media, backup and WebDAV options are set
     * here.
     */
    val deviceSettings: DeviceSettingsEntity = DeviceSettingsEntity(
        uuid = "geraet-0001",
        deviceId = deviceId,
        deviceName = "Büro-Tablet Chef",
        employeePrefix = "MU01",
        role = UserRole.ADMIN,
        currentUserId = "d3m0-0001-4000-8000-000000000001",
        isMasterModeEnabled = true,
        masterPort = 8099,
        masterHostOverride = "",
        masterAdvertisedName = "Büro-Tablet Chef",
        autoSyncEnabled = true,
        syncOnlyInWifi = true,
        uploadMediaEnabled = true,
        imageQualityPercent = 75,
        imageMaxEdgePx = 1600,
        videoSizeWarningMb = 15,
        timeRoundingMinutes = 5,
        backupReminderEnabled = true,
        backupReminderDays = 7,
        backupMailRecipient = "info@demo-firma.example",
        backupMailAttachMedia = false,
        isWebDavEnabled = false,
        webDavUrl = "",
        webDavUserName = "",
        webDavEncryptedPassword = "",
        webDavFolder = "FieldServicePro",
        userManagementEnabled = true,
        adminPinHash = null,
        adminPinSalt = null,
        createdAt = workStartMillis,
        updatedAt = workStartMillis,
        originDeviceId = deviceId,
        isDeleted = false,
    )

    /**
     * Adds three linked client devices with times relative to 08:00 today. The third is revoked,
     * so the list shows active and revoked links side by side.
     */
    private fun createSyncClients() {
        val now = workStart
        // Last sync at 08:00 − 2 h 14 min = 05:46 today, linked 42 days ago. The update time
        // equals the last sync time.
        syncClients += SyncClientEntity(
            uuid = "d3m0-geraet-0001",
            deviceId = "GERAET-0001",
            linkedDeviceId = "geraet-max-001",
            employeeName = "Max Mustermann",
            employeePrefix = "MA01",
            tokenHash = "9f2c41d0a7b8e5c3d6f0192a4b7c8d5e",
            tokenHint = "a7c4",
            isRevoked = false,
            lastSyncAt = (now.minusHours(2).minusMinutes(14)).toEpochMillis(),
            deviceName = "Samsung Galaxy A54",
            role = UserRole.TECHNICIAN,
            createdAt = (now.minusDays(42)).toEpochMillis(),
            updatedAt = (now.minusHours(2).minusMinutes(14)).toEpochMillis(),
            originDeviceId = deviceId,
            isDeleted = false,
        )
        // Last sync at 08:00 yesterday minus 6 h, that is 02:00 yesterday, linked 31 days ago.
        syncClients += SyncClientEntity(
            uuid = "d3m0-geraet-0002",
            deviceId = "GERAET-0002",
            linkedDeviceId = "geraet-anna-002",
            employeeName = "Anna Berger",
            employeePrefix = "AN02",
            tokenHash = "4b81e6c2739d0af5138e7c24b6d9a8f0",
            tokenHint = "c273",
            isRevoked = false,
            lastSyncAt = (now.minusDays(1).minusHours(6)).toEpochMillis(),
            deviceName = "Google Pixel 7a",
            role = UserRole.TECHNICIAN,
            createdAt = (now.minusDays(31)).toEpochMillis(),
            updatedAt = (now.minusDays(1).minusHours(6)).toEpochMillis(),
            originDeviceId = deviceId,
            isDeleted = false,
        )
        // Revoked, with its last sync 9 days ago and linking 120 days ago. It reuses prefix MA01.
        syncClients += SyncClientEntity(
            uuid = "d3m0-geraet-0003",
            deviceId = "GERAET-0003",
            linkedDeviceId = "geraet-alt-003",
            employeeName = "Tablet Werkstatt",
            employeePrefix = "MA01",
            tokenHash = "c05d7a1e94f26b83d5401ca97be3f62",
            tokenHint = "e94f",
            isRevoked = true,
            lastSyncAt = (now.minusDays(9)).toEpochMillis(),
            deviceName = "Samsung Galaxy Tab A9",
            role = UserRole.TECHNICIAN,
            createdAt = (now.minusDays(120)).toEpochMillis(),
            updatedAt = (now.minusDays(9)).toEpochMillis(),
            originDeviceId = deviceId,
            isDeleted = false,
        )
    }

    /**
     * Prices the spec's lines, derives billing state from the status, appends the order and then
     * one position per line, and returns the order so callers can hang time entries on its uuid.
     */
    private fun createOrder(spec: OrderSpec): OrderEntity {
        // Order totals come from all lines at once, each at the article's net price and VAT rate,
        // without discount or tax exemption. For example, order 1's lines are 3.5 × 92.00 + 234.50
        // + 4 × 24.90 + 89.00 = 745.10 net before any rounding done by sumItemTotals.
        val totals = sumItemTotals(
            items = ArrayList(spec.positions.map { position ->
                val article = articlesByUuid.getValue(position.articleId)
                PriceLine(
                    quantity = position.quantity,
                    unitPrice = article.netPrice,
                    discountPercent = 0.0,
                    vatRate = article.vatRate,
                )
            }),
            discountPercent = 0.0,
            taxExempt = false,
        )
        // Both lookups throw on an unknown customer uuid or employee name. The order then copies
        // the customer's address and contact data.
        val customer = customersByUuid.getValue(spec.customerId)
        val employee = usersByDisplayName.getValue(spec.employeeName)
        // Only COMPLETED, SIGNED and SHIPPED count as billed. That flag sets isFinalized on the
        // order and isBilled on every position.
        val billed = spec.status == OrderStatus.COMPLETED ||
            spec.status == OrderStatus.SIGNED ||
            spec.status == OrderStatus.SHIPPED
        // One timestamp, two hours after the schedule, serves as both signing and completion time.
        // It stays null for open, in-progress and paused orders.
        val billedAt = if (billed) spec.scheduledAt.plusHours(2).toEpochMillis() else null
        // createdAt is two days before the schedule and updatedAt two hours after, so every order
        // appears to have been entered in advance.
        val order = OrderEntity(
            uuid = spec.key,
            orderNumber = spec.orderNumber,
            customerId = spec.customerId,
            title = spec.title,
            description = spec.description,
            faultDescription = spec.faultDescription,
            status = spec.status,
            priority = spec.priority,
            scheduledAt = spec.scheduledAt,
            assignedUserId = employee.uuid,
            assignedEmployeeName = employee.displayName,
            street = customer.street,
            postalCode = customer.postalCode,
            city = customer.city,
            country = customer.country,
            contactPhone = customer.phone,
            contactEmail = customer.email,
            notes = spec.notes,
            discountPercent = 0.0,
            totalNet = totals.net,
            totalVat = totals.tax,
            totalGross = totals.gross,
            isFinalized = billed,
            signedAt = billedAt,
            completedAt = billedAt,
            createdAt = spec.scheduledAt.minusDays(2).toEpochMillis(),
            updatedAt = spec.scheduledAt.plusHours(2).toEpochMillis(),
            originDeviceId = deviceId,
            isDeleted = false,
        )
        // Appended before the positions are built. The lookups in the last init block rely on
        // finding it here by uuid.
        orders += order

        // Each line is priced again on its own with computeItemTotal to fill the per-position net,
        // VAT and gross values.
        spec.positions.forEach { position ->
            val article = articlesByUuid.getValue(position.articleId)
            val itemTotals = computeItemTotal(
                PriceLine(
                    quantity = position.quantity,
                    unitPrice = article.netPrice,
                    discountPercent = 0.0,
                    vatRate = article.vatRate,
                ),
                taxExempt = false,
            )
            // The uuid is the order key plus the 1-based sort order, for example
            // "auftrag-0001-pos-1". Duplicate sort orders in one spec would therefore produce
            // duplicate position uuids.
            orderPositions += OrderPositionEntity(
                uuid = "${spec.key}-pos-${position.sortOrder + 1}",
                orderId = order.uuid,
                articleId = article.uuid,
                positionType = position.positionType,
                name = article.name,
                description = article.description,
                quantity = position.quantity,
                unit = article.unit,
                unitNetPrice = article.netPrice,
                discountPercent = 0.0,
                vatRate = article.vatRate,
                netTotal = itemTotals.net,
                vatAmount = itemTotals.tax,
                grossTotal = itemTotals.gross,
                sortOrder = position.sortOrder,
                isBilled = billed,
                sourceTimeEntryIds = emptyList(),
                createdAt = order.createdAt,
                updatedAt = order.updatedAt,
                originDeviceId = deviceId,
                isDeleted = false,
            )
        }
        // The order object returned is the same one already appended to orders.
        return order
    }

    /**
     * Converts a start in epoch milliseconds and a duration in seconds into an entry. endedAt =
     * start + seconds × 1000; for example 1 500 s ends 1 500 000 ms later.
     */
    private fun createTimeEntry(
        uuid: String,
        orderId: String,
        employeeName: String,
        category: TimeCategory,
        startedAt: Long,
        durationSeconds: Long,
        note: String,
    ): TimeEntryEntity {
        // A nullable lookup, so an unknown name still yields an entry, with a null user id and the
        // name kept as text.
        val employee = usersByDisplayName[employeeName]
        // All entries are seeded as automatic, unrounded and unbilled, even for billed orders.
        // Creation and update times equal the start.
        return TimeEntryEntity(
            uuid = uuid,
            orderId = orderId,
            userId = employee?.uuid,
            employeeName = employeeName,
            category = category,
            startedAt = startedAt,
            endedAt = startedAt + durationSeconds * 1000,
            durationSeconds = durationSeconds,
            note = note,
            isManual = false,
            isRounded = false,
            isBilled = false,
            billingPositionId = null,
            createdAt = startedAt,
            updatedAt = startedAt,
            originDeviceId = deviceId,
            isDeleted = false,
        )
    }

    /** Signing time of [order], or two hours after its schedule, or the start of the work day. */
    fun signedOrScheduledMillis(order: OrderEntity): Long =
        order.signedAt ?: (order.scheduledAt?.plusHours(2) ?: workStart).toEpochMillis()

    /**
     * Interprets the local date-time in the device's default zone. Across a daylight-saving
     * change, offsets such as "minus 2 hours" may then differ from the wall-clock difference.
     */
    private fun LocalDateTime.toEpochMillis(): Long =
        atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
}
