/*
 * Combines stored data, editor state and derived preview and completion data into one immutable
 * screen state, and exposes some values under a second set of names.
 */
package app.formular

import de.norvoto.pro.core.database.entity.OrderEntity as Order
import de.norvoto.pro.core.database.entity.FormDefinitionEntity
import de.norvoto.pro.core.database.entity.FormSubmissionEntity
import de.norvoto.pro.core.database.model.FormField
import form.item.CompletionState

/**
 * Only the constructor properties count for equals, hashCode, toString and copy; the aliases below
 * are left out.
 */
data class FormularUiState(
    val definitions: List<FormDefinitionEntity>,
    val definitionCount: Int,
    val submissionCount: Int,
    val draft: FormDefinitionEntity?,
    val fields: List<FormField>,
    val submissions: List<FormSubmissionEntity>,
    val activeDefinition: FormDefinitionEntity?,
    val values: Map<String, String>,
    val signaturePaths: Map<String, String>,
    val previewBlocks: List<FormPreviewBlock>,
    val completion: CompletionState,
    val orders: List<Order>,
    val fillerName: String,
    val pdfPath: String,
    val message: String,
    val isNew: Boolean,
) {
    // The same data under the names the form screen's sections (FormTemplatesContent) read.
    @JvmField val templateCount: Int = definitionCount
    /**
     * Each alias is set from its constructor value when an instance is built, so every copy()
     * recomputes it and it cannot fall out of step.
     */
    @JvmField val isNewTemplate: Boolean = isNew
    @JvmField val editFields: List<FormField> = fields
    @JvmField val fillTemplate: FormDefinitionEntity? = activeDefinition
    @JvmField val savedFills: List<FormSubmissionEntity> = submissions
    @JvmField val savedFillCount: Int = submissionCount
}
