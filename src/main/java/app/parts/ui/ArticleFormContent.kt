/*
 * Builds the article editor's form body from a given article: text fields for number, name and
 * description, dropdowns for unit and category, number fields for net price, purchase price and
 * VAT, a barcode field, and a row with a scan button and a search-by-code button. Displayed values
 * come from the article, except the three prices, which come from their b0_2 text states. Edits go
 * back through ArticleFieldUpdater, ArticlePriceUpdater and ArticleAction objects, all bound to
 * the shared viewModel. Every listener goes through the same cache step before its field is
 * emitted.
 */
package app.parts.ui

import app.util2.AppDropdownField
import app.util2.AppNumberField
import app.util2.AppTextField
import Y.l0_2
import Y.o0_2
import androidx.compose.material3.V2_2
import androidx.compose.runtime.b0_2
import androidx.compose.runtime.d_2
import androidx.compose.runtime.m_2
import androidx.compose.runtime.q_2
import androidx.compose.ui.node.j_2
import app.articles.importer.ArticleListViewModel
import app.compose.ComposeNodeUpdater
import de.norvoto.pro.core.database.entity.ArticleEntity
import de.norvoto.pro.core.database.model.ArticleCategory
import app.importer.FieldValueParser

/** Formular-Inhalt des Artikel-Editors: Eingabefelder für den Entwurf und Code-Buttons. */
class ArticleFormContent(
    private val article: ArticleEntity,
    private val viewModel: ArticleListViewModel,
    private val netPriceState: b0_2<String>,
    private val purchasePriceState: b0_2<String>,
    private val vatState: b0_2<String>,
    private val scanAction: () -> Any?,
) : (Any?, Any?) -> Any {

    override fun invoke(p1: Any?, p2: Any?): Any {
        val composer = p1 as q_2
        // Mask 3 keeps bits 0 and 1. For p2 = 2 with composer.C() true, the whole form is replaced
        // by composer.P(). For p2 = 0, 1 or 3 it is always built.
        if (((p2 as Number).toInt() and 3) == 2 && composer.C()) {
            composer.P()
            return Unit
        }
        val articleNumber = article.articleNumber
        composer.U(1668656251)
        // The plain fields pass kind numbers 0 to 5 in order to ArticleFieldUpdater: number 0,
        // name 1, description 2, unit 3, category 4, barcode 5. Changing one means keeping these
        // distinct.
        val articleNumberChanged = composer.i(viewModel)
        var articleNumberListener = composer.L()
        val empty = m_2.a
        // A new listener is built and stored with e0 only when composer.i(viewModel) is true or
        // L() returned the m_2.a marker itself. Otherwise the object from L() is reused and cast,
        // so whatever sits at this point must be a (String) -> Unit.
        if (articleNumberChanged || articleNumberListener === empty) {
            articleNumberListener = ArticleFieldUpdater(viewModel, 0)
            composer.e0(articleNumberListener)
        }
        val onArticleNumberChange = articleNumberListener as (String) -> Unit
        // Every U(constant) in this method is matched by exactly one q(false), placed after the
        // listener is settled and before the field call. Each U key is a different constant.
        composer.q(false)
        AppTextField(
            "Artikelnummer", articleNumber, onArticleNumberChange, null, null, null, false, 0, false, 0, false, null,
            composer, 6, 0, 4088,
        )
        val name = article.name
        composer.U(1668663826)
        val nameChanged = composer.i(viewModel)
        var nameListener = composer.L()
        if (nameChanged || nameListener === empty) {
            nameListener = ArticleFieldUpdater(viewModel, 1)
            composer.e0(nameListener)
        }
        val onNameChange = nameListener as (String) -> Unit
        composer.q(false)
        AppTextField(
            "Bezeichnung", name, onNameChange, null, "Zum Beispiel Wärmetauscher Typ 20", null, false, 0, false, 0,
            false, null, composer, 24582, 0, 4072,
        )
        val description = article.description
        composer.U(1668673433)
        val descriptionChanged = composer.i(viewModel)
        var descriptionListener = composer.L()
        if (descriptionChanged || descriptionListener === empty) {
            descriptionListener = ArticleFieldUpdater(viewModel, 2)
            composer.e0(descriptionListener)
        }
        val onDescriptionChange = descriptionListener as (String) -> Unit
        composer.q(false)
        AppTextField(
            "Beschreibung", description, onDescriptionChange, null, null, null, false, 2, false, 0, false, null,
            composer, 14155782, 0, 3896,
        )
        // Eine abweichende, nicht leere Einheit des Artikels wird zusätzlich angeboten
        val unit = article.unit
        // toMutableList copies the list, so adding to it never changes
        // FieldValueParser.canonicalUnits. A unit "Rolle" that is not yet present is appended at
        // the end; a blank unit or one already listed adds nothing, so no duplicates appear.
        val units = FieldValueParser.canonicalUnits.toMutableList()
        if (!unit.isBlank() && !units.contains(unit)) {
            units.add(unit)
        }
        val currentUnit = article.unit
        composer.U(1668684978)
        val unitChanged = composer.i(viewModel)
        var unitListener = composer.L()
        if (unitChanged || unitListener === empty) {
            unitListener = ArticleFieldUpdater(viewModel, 3)
            composer.e0(unitListener)
        }
        val onUnitChange = unitListener as (String) -> Unit
        composer.q(false)
        AppDropdownField(
            "Einheit", units, currentUnit, onUnitChange, null, "Stück, Meter, Stunde oder Pauschal.", false, composer,
            196614, 80,
        )
        // Options are the display names of every ArticleCategory entry in declaration order, and
        // the selection is the display name of the article's own category, so it always matches
        // one option.
        val categoryNames = ArticleCategory.entries.map { category -> ArticleCategory.displayName(category) }
        val categoryName = ArticleCategory.displayName(article.category)
        composer.U(1668698445)
        val categoryChanged = composer.i(viewModel)
        var categoryListener = composer.L()
        if (categoryChanged || categoryListener === empty) {
            categoryListener = ArticleFieldUpdater(viewModel, 4)
            composer.e0(categoryListener)
        }
        val onCategoryChange = categoryListener as (String) -> Unit
        composer.q(false)
        AppDropdownField("Art", categoryNames, categoryName, onCategoryChange, null, null, false, composer, 6, 112)
        // The shown text comes from netPriceState, not from the draft's parsed value, so what the
        // user typed stays visible as typed.
        val netPriceText = netPriceState.value
        composer.U(1668713952)
        // `or` evaluates both calls every time, unlike ||. composer.g(netPriceState) therefore
        // runs even when composer.i(viewModel) is already true, and the listener is rebuilt when
        // either result is true. The purchase and VAT fields follow the same rule.
        val netPriceChanged = composer.g(netPriceState) or composer.i(viewModel)
        var netPriceListener = composer.L()
        if (netPriceChanged || netPriceListener === empty) {
            // Kind 0 makes ArticlePriceUpdater write netPrice. The purchase and VAT fields below
            // use kinds 1 and 2, each with its own text state.
            netPriceListener = ArticlePriceUpdater(viewModel, netPriceState, 0)
            composer.e0(netPriceListener)
        }
        val onNetPriceChange = netPriceListener as (String) -> Unit
        composer.q(false)
        AppNumberField(
            "Verkaufspreis netto", netPriceText, onNetPriceChange, null, null, "€", false, composer, 196614, 88,
        )
        val purchasePriceText = purchasePriceState.value
        composer.U(1668726154)
        val purchasePriceChanged = composer.g(purchasePriceState) or composer.i(viewModel)
        var purchasePriceListener = composer.L()
        if (purchasePriceChanged || purchasePriceListener === empty) {
            purchasePriceListener = ArticlePriceUpdater(viewModel, purchasePriceState, 1)
            composer.e0(purchasePriceListener)
        }
        val onPurchasePriceChange = purchasePriceListener as (String) -> Unit
        composer.q(false)
        AppNumberField(
            "Einkaufspreis", purchasePriceText, onPurchasePriceChange, null,
            "Optional - wird für spätere Margenberechnungen genutzt.", "€", false, composer, 221190, 72,
        )
        val vatText = vatState.value
        composer.U(1668741182)
        val vatChanged = composer.g(vatState) or composer.i(viewModel)
        var vatListener = composer.L()
        if (vatChanged || vatListener === empty) {
            vatListener = ArticlePriceUpdater(viewModel, vatState, 2)
            composer.e0(vatListener)
        }
        val onVatChange = vatListener as (String) -> Unit
        composer.q(false)
        AppNumberField("Umsatzsteuer", vatText, onVatChange, null, null, "%", false, composer, 196614, 88)
        val barcode = article.barcode
        // A null barcode is shown as an empty field.
        val barcodeText = barcode ?: ""
        composer.U(1668753404)
        val barcodeChanged = composer.i(viewModel)
        var barcodeListener = composer.L()
        if (barcodeChanged || barcodeListener === empty) {
            barcodeListener = ArticleFieldUpdater(viewModel, 5)
            composer.e0(barcodeListener)
        }
        val onBarcodeChange = barcodeListener as (String) -> Unit
        composer.q(false)
        AppTextField(
            "EAN / Barcode", barcodeText, onBarcodeChange, null, "Wird beim Scannen eines Codes gefunden.", null,
            false, 0, false, 0, false, null, composer, 24582, 0, 4072,
        )
        // Zeile mit Scan-Button und Code-Button nebeneinander
        val modifier = x0.n_2.a
        val rowModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1f)
        val measurePolicy = l0_2.b(Y.h(8f), x0.b_2.D, composer, 6)
        val compoundKeyHash = composer.Q_3
        val localMap = composer.n()
        val materializedModifier = x0.a_2.d(composer, rowModifier)
        val nodeFactory = j_2.b
        // The row node is set up step by step. m(nodeFactory) runs when composer.P is true,
        // otherwise h0(). Then the measure policy, local map and modifier are applied through
        // d_2.U with the j_2 setters. The composite key hash update runs only when P is true or
        // L() differs from compoundKeyHash.
        composer.Y()
        if (composer.P) {
            composer.m(nodeFactory)
        } else {
            composer.h0()
        }
        d_2.U(composer, measurePolicy, j_2.f)
        d_2.U(composer, localMap, j_2.e)
        val setCompositeKeyHash = j_2.g
        if (composer.P || composer.L() != compoundKeyHash) {
            ComposeNodeUpdater.updateCompositeKeyHash(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash)
        }
        d_2.U(composer, materializedModifier, j_2.d)
        val rowScope = o0_2.a
        // Both buttons get their modifier from the same rowScope.b call with 1f and true, so they
        // are set up alike within the row.
        val scanModifier = rowScope.b(modifier, 1f, true)
        V2_2.f(
            scanAction, scanModifier, false, null, null, null, null, null, null,
            ArticleActionButtons.scanCodeButton, composer, 805306368, 508,
        )
        val currentBarcode = article.barcode
        // hasBarcode is false for null, "" and whitespace-only codes such as "  ", and true
        // otherwise. It is read from article.barcode, not from the text field's current value.
        val hasBarcode = !(currentBarcode == null || currentBarcode.isBlank())
        val barcodeModifier = rowScope.b(modifier, 1f, true)
        composer.U(852427700)
        // This listener also depends on the article, so a different article object yields a new
        // ArticleAction with kind 2. It is the only ArticleAction listener in this form.
        val actionChanged = composer.i(viewModel) or composer.g(article)
        var barcodeAction = composer.L()
        if (actionChanged || barcodeAction === empty) {
            barcodeAction = ArticleAction(viewModel, article, 2)
            composer.e0(barcodeAction)
        }
        val onBarcodeClick = barcodeAction as () -> Unit
        composer.q(false)
        V2_2.f(
            onBarcodeClick, barcodeModifier, hasBarcode, null, null, null, null, null, null,
            ArticleActionButtons.searchByCodeButton, composer, 805306368, 504,
        )
        // Runs after both buttons, and it is the only q call in this method made with true.
        composer.q(true)
        return Unit
    }
}
