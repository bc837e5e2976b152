/*
 * Immutable UI snapshot of the company draft, its number ranges and a status message.
 */
package app.branding

import de.norvoto.pro.core.database.entity.CompanyEntity
import de.norvoto.pro.core.database.entity.NumberRangeEntity

data class MandantUiState(
    val draft: CompanyEntity? = null,
    val numberRanges: List<NumberRangeEntity> = emptyList(),
    val message: String = "",
)
