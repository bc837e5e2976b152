package app.document.ui

import app.compose.state.ButtonStyleDefaults

/** The labels of the document buttons as composable lambdas, each over a DocumentActionButtons kind. */
object DocumentButtonLabels {
    @JvmField
    val viewLabel = ButtonStyleDefaults(false, -1385702870, DocumentActionButtons.view)

    @JvmField
    val finalizeLabel = ButtonStyleDefaults(false, 964532118, DocumentActionButtons.finalize)

    @JvmField
    val deleteLabel = ButtonStyleDefaults(false, -8085701, DocumentActionButtons.delete)
}
