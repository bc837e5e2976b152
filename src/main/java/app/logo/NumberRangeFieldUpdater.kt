/*
 * Forwards typed text to CompanyViewModel.updateNumberRange for the captured range's uuid,
 * wrapping it in StringValueUpdater(p1, 29) for branch 0 or EntityFieldSetter otherwise.
 */
package app.logo

import app.branding.CompanyViewModel
import app.settings.StringValueUpdater
import de.norvoto.pro.core.database.entity.NumberRangeEntity

internal class NumberRangeFieldUpdater(
    private val entityEditor: CompanyViewModel,
    private val numberRange: NumberRangeEntity,
    private val branch: Int
) : (String) -> Unit {

    override fun invoke(p1: String) {
        when (branch) {
            0 -> entityEditor.updateNumberRange(numberRange.uuid, StringValueUpdater(p1, 29))
            // Every branch other than 0 and 1 uses EntityFieldSetter with 1.
            1 -> entityEditor.updateNumberRange(numberRange.uuid, app.logo.EntityFieldSetter(p1, 0))
            else -> entityEditor.updateNumberRange(numberRange.uuid, app.logo.EntityFieldSetter(p1, 1))
        }
    }
}
