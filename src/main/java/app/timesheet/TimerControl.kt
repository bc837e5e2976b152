/*
 * Holds a message, category, period and reference value together.
 */
package app.timesheet

import app.timetracking.DocumentSource
import de.norvoto.pro.core.database.model.TimeCategory

data class TimerControl(
    val message: String,
    val category: TimeCategory,
    val period: DocumentSource,
    val reference: Long
)
