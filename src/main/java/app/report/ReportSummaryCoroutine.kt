/*
 * Builds report statistics and filters orders for a ReportViewModel. The computation it runs is
 * picked by caseIndex. invoke creates a fresh instance with the same owner and case and stores its
 * three untyped arguments in snapshot, filter and extras. It then runs evaluate for case 0 and
 * filterOrders for any other case. evaluate limits time entries to the user returned by
 * owner.resolveUserId, works out the date range, and gathers totals, revenue buckets, employee,
 * article, time-category, order-status and document figures into a new EvaluationData.
 * filterOrders keeps orders whose scheduled date falls in the range and that match the scoped user
 * and the status filter.
 */
package app.report

import app.statistics.ArticleRanking
import app.statistics.DocumentStats
import app.statistics.EmployeeStatistics
import app.statistics.OrderPeriods
import app.statistics.OrderStatusShare
import app.statistics.RevenueBucket
import app.statistics.StatisticsGranularity
import app.statistics.StatisticsPeriod
import app.statistics.StatisticsResult
import app.statistics.TimeCategoryShare
import de.norvoto.pro.core.database.entity.DeviceSettingsEntity
import de.norvoto.pro.core.database.entity.OrderEntity
import de.norvoto.pro.core.database.entity.TimeEntryEntity
import de.norvoto.pro.core.database.model.ArticleCategory
import de.norvoto.pro.core.database.model.OrderStatus
import de.norvoto.pro.core.database.model.OutboxStatus
import de.norvoto.pro.core.database.model.PositionType
import de.norvoto.pro.core.database.model.TimeCategory
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters
import java.time.temporal.WeekFields

/**
 * caseIndex only selects the branch inside invoke; the computation runs on a new instance, so this
 * instance's own fields are never read by invoke.
 */
class ReportSummaryCoroutine(private val owner: ReportViewModel, private val caseIndex: Int) {
    var filter: FilterState? = null
    /**
     * Holds EvaluationData for case 0 and a List<OrderEntity> for every other case.
     */
    var snapshot: Any? = null
    /**
     * Holds a DetailSnapshot for case 0 and a nullable DeviceSettingsEntity otherwise.
     */
    var extras: Any? = null

    @Suppress("UNCHECKED_CAST")
    suspend fun invoke(input: Any?, filterState: Any?, extra: Any?): Any? = when (caseIndex) {
        // The casts throw ClassCastException when the argument types do not match the selected
        // case.
        0 -> ReportSummaryCoroutine(owner, 0).also {
            it.snapshot = input as EvaluationData
            it.filter = filterState as FilterState
            it.extras = extra as DetailSnapshot
        }.evaluate()
        else -> ReportSummaryCoroutine(owner, 1).also {
            it.snapshot = input as List<OrderEntity>
            it.filter = filterState as FilterState
            it.extras = extra as DeviceSettingsEntity?
        }.filterOrders()
    }

    private fun evaluate(): EvaluationData {
        val data = snapshot as EvaluationData
        val f = filter!!
        val detail = extras as DetailSnapshot
        val scopeUserId = owner.resolveUserId(f, detail.role, detail.currentUserId)
        val times: List<TimeEntryEntity> = data.timeEntries
        // A null or blank scope user means no restriction, so every time entry is kept.
        val filteredTimes = if (scopeUserId.isNullOrBlank()) times else times.filter { it.userId == scopeUserId }
        // A custom period carries its own range; all others derive it from today
        val range = when (f.period) {
            // A CUSTOM period whose customRange is null falls back to the period's own range
            // relative to today.
            StatisticsPeriod.CUSTOM -> f.customRange ?: f.period.dateRange(LocalDate.now())
            else -> f.period.dateRange(LocalDate.now())
        }
        val today = LocalDate.now()
        val orders = data.orders
        val positions = data.positions
        val entries = filteredTimes
        val articles = data.articles
        val granularity = f.granularity
        val documents = detail.documents
        val outbox = detail.outboxEntries
        // Totals cover every order in data.orders; the range is not applied to orders here, only
        // to time entries that have no order.
        val totalNet = orders.sumOf { it.totalNet }
        val totalGross = orders.sumOf { it.totalGross }
        val orderIds = orders.map { it.uuid }.toSet()
        val relevantPositions = positions.filter { it.orderId in orderIds }
        // Time entries without an order are kept when they start within the range. Entries tied to
        // an order outside this set are dropped.
        val relevantTimes = entries.filter { (it.orderId == null && java.time.Instant.ofEpochMilli(it.startedAt).atZone(java.time.ZoneId.systemDefault()).toLocalDate() in range) || it.orderId in orderIds }
        val articleMap = articles.associateBy { it.uuid }
        var materialSales = 0.0
        var serviceSales = 0.0
        for (position in relevantPositions) {
            if (position.orderId !in orderIds) continue
            // A position counts as material only if it is not a TIME position and its article is
            // in the MATERIAL category; positions whose article is missing from the map count as
            // service.
            val isMaterial = position.positionType != de.norvoto.pro.core.database.model.PositionType.TIME &&
                articleMap[position.articleId]?.category == ArticleCategory.MATERIAL
            if (isMaterial) materialSales += position.netTotal else serviceSales += position.netTotal
        }
        val completed = orders.count { it.status in OrderPeriods.completedStatuses }
        val totalSeconds = relevantTimes.sumOf { it.durationSeconds }.toDouble()
        // Average duration per time entry in seconds, for example entries of 600, 1200 and 1800
        // give 1200.0; with no entries it is 0.0 rather than a division by zero.
        val average = if (relevantTimes.isEmpty()) 0.0 else totalSeconds / relevantTimes.size.toDouble()
        var buckets: List<RevenueBucket> = emptyList()
        // Without orders the bucket list stays empty instead of showing an empty trailing window.
        if (orders.isNotEmpty()) {
            val positionsByOrder = relevantPositions.groupBy { it.orderId }
            val bucketArticles = articles.associateBy { it.uuid }
            val ordersByKey = orders.groupBy {
                OrderPeriods.bucketKey(OrderPeriods.resolveScheduledAt(it).toLocalDate(), granularity)
            }
            // Keys of the trailing window ending today: 7 days, 8 weeks (Mondays) or 12 months
            val expectedKeys = when (granularity.ordinal) {
                // Branches go by enum ordinal, so reordering StatisticsGranularity changes which
                // window is built; ordinal 0 yields seven ISO date strings from six days ago
                // through today.
                0 -> generateSequence(today.minusDays(6L)) { it.plusDays(1L) }
                    .takeWhile { !it.isAfter(today) }
                    .map { it.toString() }
                    .toList()
                // it = 0 gives the Monday on or before the date seven weeks ago, and it = 7 gives
                // this week's Monday, so eight keys in all.
                1 -> (0..7).map {
                    today.minusWeeks((7 - it).toLong())
                        .with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).toString()
                }
                2 -> (0..11).map {
                    OrderPeriods.bucketKey(today.minusMonths((11 - it).toLong()), StatisticsGranularity.MONTH)
                }
                else -> throw NoWhenBranchMatchedException()
            }
            val lastKey = expectedKeys.last()
            // Order keys after the window's last key are dropped from the buckets, while older
            // keys are merged in, so buckets can reach back before the window.
            val pastKeys = ordersByKey.filterKeys { it <= lastKey }
            // Keys are sorted as strings, which is chronological for the LocalDate.toString keys
            // used here.
            buckets = (expectedKeys + pastKeys.keys).distinct().sorted().map { key ->
                var net = 0.0
                var gross = 0.0
                var material = 0.0
                var service = 0.0
                // A key with no orders yields a bucket of zeros.
                for (order in ordersByKey[key] ?: emptyList()) {
                    net += order.totalNet
                    gross += order.totalGross
                    for (position in positionsByOrder[order.uuid] ?: emptyList()) {
                        val isMaterial = position.positionType != PositionType.TIME &&
                            bucketArticles[position.articleId]?.category == ArticleCategory.MATERIAL
                        if (isMaterial) material += position.netTotal else service += position.netTotal
                    }
                }
                val label = when (granularity.ordinal) {
                    0 -> {
                        val day = LocalDate.parse(key)
                        String.format("%02d.%02d.", day.dayOfMonth, day.monthValue)
                    }
                    1 -> String.format("KW %d", LocalDate.parse(key).get(WeekFields.ISO.weekOfWeekBasedYear()))
                    2 -> {
                        // The month label takes the second dash-separated part of the key as the
                        // month number, defaults to 1 when it is missing or not numeric, and
                        // clamps the array index to 0..11.
                        val month = key.split("-").getOrNull(1)?.toIntOrNull() ?: 1
                        arrayOf("Jan", "Feb", "Mär", "Apr", "Mai", "Jun", "Jul", "Aug", "Sep", "Okt", "Nov", "Dez")[
                            (month - 1).coerceIn(0, 11)]
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                RevenueBucket(label, net, gross, material, service)
            }
        }
        val employeeStats = LinkedHashMap<String, EmployeeStatistics>()
        for (order in orders) {
            // Null or blank names share one placeholder entry, and time entries without a name use
            // the same placeholder, so their figures merge.
            val name = order.assignedEmployeeName?.takeIf(String::isNotBlank) ?: "Nicht zugewiesen"
            val current = employeeStats.getOrPut(name) { EmployeeStatistics(name, 0, 0, 0L, 0L, 0.0) }
            // Revenue only counts for completed orders
            employeeStats[name] = if (order.status in OrderPeriods.completedStatuses) {
                // A completed order adds one completed order and its gross total; any other status
                // only adds one open order.
                current.copy(completedOrders = current.completedOrders + 1, revenueGross = current.revenueGross + order.totalGross)
            } else {
                current.copy(openOrders = current.openOrders + 1)
            }
        }
        for (entry in relevantTimes) {
            val name = entry.employeeName.ifBlank { "Nicht zugewiesen" }
            val current = employeeStats.getOrPut(name) { EmployeeStatistics(name, 0, 0, 0L, 0L, 0.0) }
            // Only ARBEITSZEIT counts as worked time and only ANFAHRT or ABFAHRT as travel; other
            // categories add nothing but still create an employee entry.
            val work = if (entry.category == TimeCategory.ARBEITSZEIT) entry.durationSeconds else 0L
            val travel = if (entry.category == TimeCategory.ANFAHRT || entry.category == TimeCategory.ABFAHRT) entry.durationSeconds else 0L
            employeeStats[name] = current.copy(workedSeconds = current.workedSeconds + work, travelSeconds = current.travelSeconds + travel)
        }
        // sortedByDescending is stable, so employees with equal revenue keep the order in which
        // they were first seen.
        val employees = employeeStats.values.sortedByDescending { it.revenueGross }
        // Non-TIME positions are grouped by position name, then article name, then a placeholder;
        // quantity and net are summed, the unit comes from the last position in the group, and the
        // ten highest by net revenue are kept.
        val topArticles = relevantPositions
            .filter { it.orderId in orderIds && it.positionType != de.norvoto.pro.core.database.model.PositionType.TIME }
            .groupBy { it.name.ifBlank { articleMap[it.articleId]?.name ?: "Unbekannter Artikel" } }
            .map { (name, grouped) -> ArticleRanking(name, grouped.sumOf { it.quantity }, grouped.last().unit, grouped.sumOf { it.netTotal }) }
            .sortedByDescending { it.netRevenue }.take(10)
        val durations = relevantTimes.groupBy { it.category }.mapValues { (_, grouped) -> grouped.sumOf { it.durationSeconds } }
        // Every TimeCategory appears in the result, with 0 seconds when no entry has it; statuses
        // below work the same way.
        val timeShares = TimeCategory.entries.map { TimeCategoryShare(it, durations[it] ?: 0L) }
        val statusCounts = orders.groupBy { it.status }.mapValues { it.value.size }
        val statusShares = OrderStatus.entries.map { OrderStatusShare(it, statusCounts[it] ?: 0) }
        // A document counts as finalized if it has a signature timestamp or its isFinalized flag
        // is set; the open count is clamped at zero.
        val finalized = documents.count { it.signatureTimestamp != null || it.isFinalized }
        val documentStats = DocumentStats(documents.size, finalized, (documents.size - finalized).coerceAtLeast(0),
            outbox.count { it.status == OutboxStatus.WAITING }, outbox.count { it.status == OutboxStatus.FAILED }, outbox.count { it.status == OutboxStatus.SENT })
        // Returns the input orders, positions and articles unchanged, but with the time entries
        // replaced by the user-scoped list, together with the result and the range used.
        return EvaluationData(orders, positions, articles, entries,
            StatisticsResult(orders.size, completed, totalNet, totalGross, materialSales, serviceSales, average, buckets, employees, topArticles, timeShares, statusShares, documentStats),
            range)
    }

    @Suppress("UNCHECKED_CAST")
    private fun filterOrders(): List<OrderEntity> {
        val orders = snapshot as List<OrderEntity>
        val settings = extras as DeviceSettingsEntity?
        val settingsRole = settings?.role
        val settingsUserId = settings?.currentUserId
        // With no device settings, role and user id reach resolveUserId as null.
        val scopeUserId = owner.resolveUserId(filter!!, settingsRole, settingsUserId)
        val today = LocalDate.now()
        val range = when (filter!!.period) {
            StatisticsPeriod.CUSTOM -> filter!!.customRange ?: filter!!.period.dateRange(today)
            else -> filter!!.period.dateRange(today)
        }
        return orders.filter { entity: OrderEntity ->
            val date = OrderPeriods.resolveScheduledAt(entity).toLocalDate()
            // Both ends of the range are inclusive.
            val withinPeriod = !date.isBefore(range.start) && !date.isAfter(range.endInclusive)
            val roleMatch = scopeUserId.isNullOrBlank() || entity.assignedUserId == scopeUserId
            // A null status filter lets every status through.
            val statusMatch = filter!!.status == null || entity.status == filter!!.status
            withinPeriod && roleMatch && statusMatch
        }
    }
}
