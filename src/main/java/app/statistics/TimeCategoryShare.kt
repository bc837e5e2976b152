/*
 * Pairs a time category with its recorded seconds for the distribution report.
 */
package app.statistics

import de.norvoto.pro.core.database.model.TimeCategory

data class TimeCategoryShare(
    val category: TimeCategory,
    val seconds: Long,
)
