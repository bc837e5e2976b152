/*
 * Holds the aggregated figures read by the report builders. Every field has a default, so
 * StatisticsResult() means no orders, zero totals, empty lists and all-zero document counts.
 */
package app.statistics

data class StatisticsResult(
    val orderCount: Int = 0,
    val completedCount: Int = 0,
    val netRevenue: Double = 0.0,
    val grossRevenue: Double = 0.0,
    val materialRevenue: Double = 0.0,
    val serviceRevenue: Double = 0.0,
    val averageHandlingSeconds: Double = 0.0,
    val revenueBuckets: List<RevenueBucket> = emptyList(),
    val employees: List<EmployeeStatistics> = emptyList(),
    val topArticles: List<ArticleRanking> = emptyList(),
    val timeCategories: List<TimeCategoryShare> = emptyList(),
    val statusBreakdown: List<OrderStatusShare> = emptyList(),
    val documentStatus: DocumentStats = DocumentStats(0, 0, 0, 0, 0, 0),
)
