/*
 * Renders one section of the statistics report from a StatisticsResult, picked by the integer
 * section index. Invoking an instance inside a composition emits that section's content. Indices 0
 * to 6 each have their own layout, and any other value falls through to CategoryShareRow. Most
 * list sections show an explanatory text in place of their content when the data behind them is
 * empty.
 */
package app.orders.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.format.Formats
import app.statistics.StatisticsResult
import app.ui.components.LabelValueRow
import app.ui.components.StatCard
import app.ui.icons.CompletedIcon
import app.ui.icons.OrdersIcon
import app.ui.icons.ProcessingTimeIcon

/**
 * Content of the statistics report's sections; [section] selects which one is shown.
 */
internal class StatisticsSections(private val stats: StatisticsResult, private val section: Int) {
    @Composable
    operator fun invoke() {
        // Each index maps to fixed content, so reordering sections means keeping these numbers in
        // step with whatever supplies section.
        when (section) {
            0 -> {
                // Each row holds two equally weighted cards, so they split the width evenly with 8
                // dp between them.
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    StatCard("Aufträge", Formats.formatCount(stats.orderCount), Modifier.weight(1f), OrdersIcon)
                    StatCard("Abgeschlossen", Formats.formatCount(stats.completedCount), Modifier.weight(1f), CompletedIcon)
                }
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    StatCard("Nettoumsatz", Formats.formatCurrency(stats.netRevenue), Modifier.weight(1f))
                    StatCard("Bruttoumsatz", Formats.formatCurrency(stats.grossRevenue), Modifier.weight(1f))
                }
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // toLong drops the fractional part of the average, so 90.9 seconds is
                    // formatted as 90.
                    StatCard(
                        "Ø Bearbeitungszeit",
                        Formats.formatDuration(stats.averageHandlingSeconds.toLong()),
                        Modifier.weight(1f),
                        ProcessingTimeIcon
                    )
                    // The employee count is the size of the same list that section 4 renders.
                    StatCard("Mitarbeiter", Formats.formatCount(stats.employees.size), Modifier.weight(1f))
                }
            }
            // The empty check and the chart both depend on revenueBuckets alone.
            1 -> if (stats.revenueBuckets.isEmpty()) {
                Text(
                    "Für den gewählten Zeitraum liegen keine Aufträge vor. Sobald Aufträge erfasst werden, erscheint hier die Umsatzkurve.",
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            } else {
                RevenueBarChart(stats.revenueBuckets)
            }
            // The split is shown if either amount is positive; zero or negative values for both
            // fall back to the no-revenue text.
            2 -> if (stats.materialRevenue > 0.0 || stats.serviceRevenue > 0.0) {
                RevenueSplit(stats.materialRevenue, stats.serviceRevenue)
            } else {
                Text(
                    "In diesem Zeitraum wurde kein Umsatz erfasst.",
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
            // No empty check here; MaterialList shows its own hint when statusBreakdown is empty.
            3 -> MaterialList(stats.statusBreakdown)
            4 -> if (stats.employees.isEmpty()) {
                Text(
                    "In diesem Zeitraum wurde keine Zeit erfasst und es sind keine Aufträge vorhanden.",
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            } else {
                // One row per employee in list order, with no sorting here.
                stats.employees.forEach { row ->
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Weight 1 lets the name column take the remaining width, which pushes the
                        // amount column to the end of the row.
                        Column(modifier = Modifier.weight(1f)) {
                            Text(
                                row.employeeName,
                                style = MaterialTheme.typography.bodyLarge,
                                fontWeight = FontWeight.SemiBold
                            )
                            val workTime = Formats.formatDuration(row.workedSeconds)
                            Text(
                                "${row.completedOrders} abgeschlossen - ${row.openOrders} offen - $workTime Arbeitszeit",
                                style = MaterialTheme.typography.bodySmall,
                                color = MaterialTheme.colorScheme.onSurfaceVariant
                            )
                        }
                        Column(horizontalAlignment = Alignment.End) {
                            Text(
                                Formats.formatCurrency(row.revenueGross),
                                fontWeight = FontWeight.SemiBold,
                                style = MaterialTheme.typography.bodyLarge
                            )
                            // Productivity is worked time over worked plus travel time, for
                            // example 3600 worked and 1200 travel seconds give 3600 / 4800 = 0.75.
                            val total = row.workedSeconds + row.travelSeconds
                            // A total of zero or less yields 0.0 instead of dividing by zero.
                            val efficiency = if (total <= 0) 0.0 else row.workedSeconds.toDouble() / total
                            Text(
                                "Produktivität " + Formats.percentFormat.format(efficiency),
                                style = MaterialTheme.typography.bodySmall,
                                color = MaterialTheme.colorScheme.onSurfaceVariant
                            )
                        }
                    }
                }
            }
            5 -> if (stats.topArticles.isEmpty()) {
                Text(
                    "In diesem Zeitraum wurden keine Artikel verbaut.",
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            } else {
                // Each line shows the name with the formatted quantity and unit, and the total
                // amount on the right.
                stats.topArticles.forEach { article ->
                    LabelValueRow(
                        "${article.name} (${Formats.formatQuantity(article.quantity)} ${article.unit})",
                        Formats.formatCurrency(article.netRevenue)
                    )
                }
            }
            // Passes timeCategories without an empty check, like section 3.
            6 -> EmployeeTimeList(stats.timeCategories)
            else -> OverviewStatistics(stats)
        }
    }
}
