/*
 * Holds one snapshot of stored form data: definitions and submissions with their counts, plus the
 * list of orders.
 */
package app.formular

import de.norvoto.pro.core.database.entity.FormDefinitionEntity
import de.norvoto.pro.core.database.entity.FormSubmissionEntity

data class DatabaseState(
    val definitions: List<FormDefinitionEntity>,
    val definitionCount: Int,
    val submissions: List<FormSubmissionEntity>,
    val submissionCount: Int,
    val orders: List<de.norvoto.pro.core.database.entity.OrderEntity>,
)
