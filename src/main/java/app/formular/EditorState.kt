/*
 * Holds the editing and filling session: the draft and the active definition, entered values,
 * signature paths, the filler name, the PDF path, a message and the isNew flag.
 */
package app.formular

import de.norvoto.pro.core.database.entity.FormDefinitionEntity

data class EditorState(
    val draft: FormDefinitionEntity?,
    val activeDefinition: FormDefinitionEntity?,
    val values: Map<String, String>,
    val signaturePaths: Map<String, String>,
    val fillerName: String,
    val pdfPath: String,
    val message: String,
    val isNew: Boolean,
)
