/*
 * Holds the raw order, position, article and time-entry lists together with the computed
 * statistics result and the evaluated range, which exportCsv reads. Lists default to empty, and
 * the range defaults to one built from today to today.
 */
package app.report

import B5.e_2
import app.channel.DurationUtils
import app.statistics.StatisticsResult
import de.norvoto.pro.core.database.entity.ArticleEntity
import de.norvoto.pro.core.database.entity.OrderEntity
import de.norvoto.pro.core.database.entity.OrderPositionEntity
import de.norvoto.pro.core.database.entity.TimeEntryEntity
import java.time.LocalDate

data class EvaluationData(
    val orders: List<OrderEntity> = emptyList(),
    val positions: List<OrderPositionEntity> = emptyList(),
    val articles: List<ArticleEntity> = emptyList(),
    val timeEntries: List<TimeEntryEntity> = emptyList(),
    val result: StatisticsResult = StatisticsResult(),
    val range: e_2 = DurationUtils.dateRange(LocalDate.now(), LocalDate.now()),
) {
    /**
     * Replaces the generated data-class text with a German label; every list is printed in full,
     * so large data gives long strings.
     */
    override fun toString(): String =
        "Auswertungsdaten(orders=$orders, positions=$positions, articles=$articles, timeEntries=$timeEntries, result=$result, range=$range)"
}
