package app.statistics

import de.norvoto.pro.core.database.entity.OrderEntity
import de.norvoto.pro.core.database.model.OrderStatus
import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.temporal.TemporalAdjusters

/**
 * Helfer für Auftragsstatus-Klassifikation und Perioden-Bucketing.
 *
 * - **Abgeschlossen** = [OrderStatus.COMPLETED] + [OrderStatus.SIGNED] + [OrderStatus.SHIPPED].
 * - Perioden-Bucketing erfolgt bevorzugt nach `scheduledAt`, Fallback `createdAt`.
 */
internal object OrderPeriods {

    /** Status, die als "abgeschlossen" gezählt werden. */
    val completedStatuses: List<OrderStatus> = listOf(
        OrderStatus.COMPLETED,
        OrderStatus.SIGNED,
        OrderStatus.SHIPPED,
    )

    /** Wandelt ein Datum in einen Periodenschlüssel. */
    fun formatPeriodKey(date: LocalDate, granularity: ReportGranularity): String = when (granularity) {
        // ISO yyyy-MM-dd form, which also sorts chronologically as text.
        ReportGranularity.DAY -> date.toString()
        // A week is keyed by its Monday. previousOrSame keeps a Monday unchanged and maps a Sunday
        // six days back.
        ReportGranularity.WEEK -> date.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).toString()
        // Zero padding turns year 987, month 3 into "0987-03", so four-digit-year keys sort as
        // strings in calendar order.
        ReportGranularity.MONTH -> "%04d-%02d".format(date.year, date.monthValue)
    }

    /** Der Schlüssel, unter dem die Umsatzentwicklung einen Auftrag einsortiert. */
    fun bucketKey(date: LocalDate, granularity: ReportGranularity): String = formatPeriodKey(date, granularity)

    /**
     * Wählt das Perioden-Datum für einen Auftrag: `scheduledAt` falls gesetzt, sonst Erzeugungsdatum.
     *
     * @param order Auftrag.
     * @return Zeitstempel zur Perioden-Klassifikation.
     */
    fun resolveScheduledAt(order: OrderEntity): LocalDateTime =
        order.scheduledAt
            ?: LocalDateTime.ofInstant(
                Instant.ofEpochMilli(order.createdAt),
                ZoneId.systemDefault(),
            )
}
