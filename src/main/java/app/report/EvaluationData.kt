package app.report

import B5.e_2
import app.channel.DurationUtils
import app.statistics.StatisticsResult
import java.time.LocalDate

/**
 * Every field has a default, so EvaluationData() is a valid empty input. The default range is
 * today only, read when the instance is created.
 */
data class EvaluationData(
    val orders: List<Any> = emptyList(),
    val positions: List<Any> = emptyList(),
    val articles: List<Any> = emptyList(),
    val timeEntries: List<Any> = emptyList(),
    val result: StatisticsResult = StatisticsResult(),
    val range: e_2 = DurationUtils.dateRange(LocalDate.now(), LocalDate.now()),
) {
    override fun toString(): String =
        "Auswertungsdaten(orders=$orders, positions=$positions, articles=$articles, timeEntries=$timeEntries, result=$result, range=$range)"
}
