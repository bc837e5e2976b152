package app.forms2

/**
 * Bündelt die Callbacks für Eingaben, Fotos und Unterschrift eines Formularfelds.
 */
data class FormFieldActions(
    val onValueChange: v5.n_2,
    val onMultiSelectChanged: v5.n_2,
    val onTakePhoto: v5.k_2,
    val onPickPhoto: v5.k_2,
    val onRemovePhoto: v5.k_2,
    val onSign: v5.n_2,
    val onClearSignature: v5.k_2,
)
