/*
 * Composes the document screen in one of two forms, chosen by mode: an overview made of titled
 * sections, or the detail block of one document with its action buttons. The two public
 * constructors differ only in the order of onAction and viewModel. The one taking viewModel first
 * gives mode 1, the other gives mode 0. Mode 1 creates a mode-0 instance for the selected-document
 * section, so the details are nested inside the overview. In mode 0, the buttons pass viewModel
 * and document to DocumentMenuAction and onAction to DocumentClickHandler.
 */
package app.document.ui

import Y.l0_2
import androidx.compose.material3.V2_2
import androidx.compose.material3.e4_2
import androidx.compose.material3.f4_2
import androidx.compose.material3.q0_2
import androidx.compose.material3.s0_2
import androidx.compose.material3.y3_2
import androidx.compose.runtime.b0_2
import androidx.compose.runtime.m_2
import androidx.compose.runtime.q_2
import androidx.compose.ui.node.j_2
import app.document.DocumentUiState
import app.document.DocumentViewModel
import components.Sections
import de.norvoto.pro.core.database.entity.DocumentEntity
import app.format.Formats
import app.coroutines.intrinsics.G_2
import panels.DocumentScreen
import screens.DocumentListContent
import v5.n_2
import v5.p
import widgets.ScoreRecorder

// mode 0 shows the details of one document, mode 1 the overview sections of the screen.
class DocumentScreenContent private constructor(
    @JvmField val mode: Int,
    @JvmField val document: DocumentEntity?,
    @JvmField val uiState: b0_2<DocumentUiState>,
    @JvmField val viewModel: DocumentViewModel,
    @JvmField val onAction: p
) : n_2 {

    constructor(
        document: DocumentEntity?,
        uiState: b0_2<DocumentUiState>,
        viewModel: DocumentViewModel,
        onAction: p
    ) : this(1, document, uiState, viewModel, onAction)

    constructor(
        document: DocumentEntity?,
        uiState: b0_2<DocumentUiState>,
        onAction: p,
        viewModel: DocumentViewModel
    ) : this(0, document, uiState, viewModel, onAction)

    /**
     * composer must be an n_2 and changed a Number. G_2.a is returned on every path.
     */
    override operator fun invoke(composer: Any?, changed: Any?): Any? {
        composer as androidx.compose.runtime.n_2
        when (mode) {
            0 -> {
                // Here the mask is 3: a changed value of 2 enters the skip check, while 0, 1 or 3
                // always compose.
                if (((changed as Number).toInt() and 3) == 2) {
                    val skipping = composer as q_2
                    if (skipping.C()) {
                        skipping.P()
                        return G_2.a
                    }
                }
                // Mode 0 needs a non-null document and throws NullPointerException otherwise. The
                // overview creates a mode-0 instance only after it has checked document against
                // null.
                val document = this.document!!
                Sections.detailRow("Datei", document.fileName, null, composer, 6)
                // The order number comes from the first order whose uuid equals orderId. If none
                // matches, a non-blank orderId is shown as it is, and a null or blank one gives
                // "-". For example, orderId "abc" with no matching order displays "abc".
                val order = uiState.value.orders.firstOrNull { it.uuid == document.orderId }
                val orderNumber = order?.orderNumber
                    ?: document.orderId?.takeIf { it.isNotBlank() } ?: "-"
                Sections.detailRow("Auftrag", orderNumber, null, composer, 6)
                Sections.detailRow("Art", document.mimeType, null, composer, 6)
                Sections.detailRow("Gr\u00f6\u00dfe", Formats.formatSize(document.sizeBytes), null, composer, 6)
                val checksum = document.checksum
                // Checksums longer than 16 characters are cut to their first 16, with trailing
                // whitespace trimmed and an ellipsis added. A 64-character checksum therefore
                // shows at most 17 characters, while one of exactly 16 is shown unchanged.
                val value = if (checksum.length > 16) checksum.take(16).trimEnd() + "\u2026" else checksum
                Sections.detailRow("Pr\u00fcfsumme", value, null, composer, 6)
                Sections.detailRow("Fassung", document.version.toString(), null, composer, 6)
                Sections.detailRow("Erstellt am", Formats.formatEpochDateTime(document.createdAt), null, composer, 6)
                Sections.detailRow("Festgeschrieben", if (document.isFinalized) "Ja" else "Nein", null, composer, 6)
                val pathText = "Der lokale Pfad lautet: ${document.filePath}"
                val composerImpl = composer as q_2
                // The path text's style and its third argument are both read through
                // composerImpl.l, from f4_2.a and s0_2.a, not taken from the document.
                val pathStyle = (composerImpl.l(f4_2.a) as e4_2).l
                y3_2.b(
                    pathText, null, (composerImpl.l(s0_2.a) as q0_2).s, 0L, null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, pathStyle, composer, 0, 0, 65530
                )

                // Row with the document buttons
                val rowModifier = androidx.compose.foundation.layout.c_2.c(x0.n_2.a, 1.0F)
                val measurePolicy = l0_2.b(Y.k_2.b, x0.b_2.D, composer, 6)
                val keyHash = composerImpl.Q_3
                val localMap = composerImpl.n()
                val materializedModifier = x0.a_2.d(composer, rowModifier)
                val nodeFactory = j_2.b
                composerImpl.Y()
                // Exactly one of m(nodeFactory) and h0() runs, depending on P. The three d_2.U
                // calls that follow run in both cases.
                if (composerImpl.P) {
                    composerImpl.m(nodeFactory)
                } else {
                    composerImpl.h0()
                }
                androidx.compose.runtime.d_2.U(composer, measurePolicy, j_2.f)
                androidx.compose.runtime.d_2.U(composer, localMap, j_2.e)
                val setKeyHash = j_2.g
                // keyHash goes to L5.f_2.r only when P is true or when L() returns something other
                // than the value read into keyHash before Y().
                if (composerImpl.P || composerImpl.L() != keyHash) {
                    L5.f_2.r(keyHash, composerImpl, keyHash, setKeyHash)
                }
                androidx.compose.runtime.d_2.U(composer, materializedModifier, j_2.d)

                composerImpl.U(548306186)
                // Using or instead of || evaluates both g calls every time, so the second check
                // still runs when the first already reports a change.
                val viewChanged = composerImpl.g(onAction) or composerImpl.g(document)
                var viewClick = composerImpl.L()
                val empty = m_2.a
                // A new DocumentClickHandler is built and stored with e0 only on a change or when
                // L() returns m_2.a. Otherwise the instance read back from L() is reused.
                if (viewChanged || viewClick == empty) {
                    viewClick = DocumentClickHandler(onAction, document, 1)
                    composerImpl.e0(viewClick)
                }
                composerImpl.q(false)
                V2_2.g(
                    viewClick as v5.a_2, null, false, null, null, null, null, null, null,
                    DocumentButtonLabels.viewLabel, composer, 805306368, 510
                )

                composerImpl.U(548319529)
                // The finalize button appears only while the document is not finalized. The outer
                // U and q(false) pair runs either way, and the inner pair runs only together with
                // the button.
                if (!document.isFinalized) {
                    composerImpl.U(548321722)
                    val finalizeChanged = composerImpl.i(viewModel) or composerImpl.g(document)
                    var finalizeClick = composerImpl.L()
                    if (finalizeChanged || finalizeClick == empty) {
                        // Mode 3 makes the handler call lockDocument on the view model.
                        finalizeClick = DocumentMenuAction(viewModel, document, 3)
                        composerImpl.e0(finalizeClick)
                    }
                    composerImpl.q(false)
                    V2_2.g(
                        finalizeClick as v5.a_2, null, false, null, null, null, null, null, null,
                        DocumentButtonLabels.finalizeLabel, composer, 805306368, 510
                    )
                }
                composerImpl.q(false)

                composerImpl.U(548327320)
                val deleteChanged = composerImpl.i(viewModel) or composerImpl.g(document)
                var deleteClick = composerImpl.L()
                if (deleteChanged || deleteClick == empty) {
                    // Mode 4 makes the handler call deleteDocument. The delete button is shown
                    // whether or not the document is finalized.
                    deleteClick = DocumentMenuAction(viewModel, document, 4)
                    composerImpl.e0(deleteClick)
                }
                composerImpl.q(false)
                V2_2.g(
                    deleteClick as v5.a_2, null, false, null, null, null, null, null, null,
                    DocumentButtonLabels.deleteLabel, composer, 805306368, 510
                )
                composerImpl.q(true)
                return G_2.a
            }
            else -> {
                if (((changed as Number).toInt() and 3) == 2) {
                    val skipping = composer as q_2
                    if (skipping.C()) {
                        skipping.P()
                        return G_2.a
                    }
                }
                // The overview's sections are emitted in a fixed order; the last two are added
                // only when a document is set.
                Sections.section(
                    "Kennzahlen", null, "Stand auf diesem Ger\u00e4t", null,
                    t0.f_2.b(-145626381, DocumentScreen(uiState, 6), composer), composer, 24966, 10
                )
                val selectedOrder = uiState.value.selectedOrder
                // Without a selected order, the subtitle shows the fixed fallback text; with one,
                // it names the order number.
                val orderText = selectedOrder?.let { "Auftrag ${it.orderNumber}" } ?: "Kein Auftrag gew\u00e4hlt"
                Sections.section(
                    "Beleg erzeugen", null, orderText, null,
                    t0.f_2.b(1455660764, ScoreRecorder(viewModel, 5, uiState), composer), composer, 24582, 10
                )
                // The subtitle counts every document in the state, so an empty list reads "0
                // Dokumente auf diesem Gerät".
                Sections.section(
                    "Erzeugte Dokumente", null,
                    "${uiState.value.documents.size} Dokumente auf diesem Ger\u00e4t", null,
                    t0.f_2.b(704111611, DocumentListContent(uiState, viewModel, onAction, 3), composer),
                    composer, 24582, 10
                )
                val document = this.document
                if (document != null) {
                    // The nested instance uses the constructor that takes onAction before
                    // viewModel, which gives mode 0 and so renders this document's details.
                    Sections.section(
                        "Ausgew\u00e4hltes Dokument", null, document.documentType.label, null,
                        t0.f_2.b(808755768, DocumentScreenContent(document, uiState, onAction, viewModel), composer),
                        composer, 24582, 10
                    )
                    // With three signatures, the subtitle reads "3 Unterschriften"; an empty list
                    // gives the fixed no-signatures text.
                    Sections.section(
                        "Unterschriften", null,
                        if (uiState.value.signatures.isEmpty()) "Keine Unterschriften zu diesem Dokument"
                        else "${uiState.value.signatures.size} Unterschriften", null,
                        t0.f_2.b(596199137, DocumentScreen(uiState, 7), composer), composer, 24582, 10
                    )
                }
                return G_2.a
            }
        }
    }
}
