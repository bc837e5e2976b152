/*
 * Draws the article list screen each time it is invoked with a composer. It shows a search field
 * bound to the view model's query, a row of two buttons wired to the two callbacks, and an
 * optional error line. Below that comes either an empty-state message or one row per article. Each
 * article row shows the name, a detail line, an active or inactive badge and two buttons whose
 * handlers are ArticleAction instances cached per view model and item. All text comes from
 * searchState and errorState, cast to ArticleUiState and String.
 */
package app.parts.ui

import Y.l0_2
import Y.o0_2
import Y.v_2
import androidx.compose.material3.V2_2
import androidx.compose.material3.Y1_2
import androidx.compose.material3.e4_2
import androidx.compose.material3.f4_2
import androidx.compose.material3.q0_2
import androidx.compose.material3.s0_2
import androidx.compose.material3.y3_2
import androidx.compose.runtime.b0_2
import androidx.compose.runtime.m_2
import androidx.compose.runtime.n_2
import androidx.compose.runtime.q_2
import androidx.compose.ui.node.j_2
import app.articles.importer.ArticleListViewModel
import app.articles.importer.ArticleUiState
import app.components.StatusBadges
import app.format.Formats
import app.util.MiscUtils
import app.util2.AppTextField
import de.norvoto.pro.core.database.model.ArticleCategory

class ArticleListContent(
	val viewModel: ArticleListViewModel,
	val searchState: b0_2<*>,
	val onSearchChanged: Function0<*>,
	val onClearSearch: Function0<*>,
	val errorState: b0_2<*>,
) : Function2<n_2, Int, Unit> {

	override fun invoke(composer: n_2, changed: Int) {
		// Worked case: with changed = 2, changed and 3 is 2, so if C() also returns true only P()
		// runs and nothing is drawn. With changed = 0 or 1 the whole body always runs.
		if (changed and 0x3 == 0x2 && (composer as q_2).C()) {
			(composer as q_2).P()
			return
		}

		val state = searchState
		val query = (state.value as ArticleUiState).query
		val composerImpl = composer as q_2

		// Search field bound to the view model's query
		composerImpl.U(1668495152)
		val changeListener = composerImpl.i(viewModel)
		var changeListenerImpl = composerImpl.L()
		// The setQuery reference is created only when the view model check reports a change or the
		// stored slot equals m_2.a. It is then handed to e0, so later passes reuse that same
		// reference.
		if (changeListener || changeListenerImpl == m_2.a) {
			val reference = viewModel::setQuery
			composerImpl.e0(reference)
			changeListenerImpl = reference
		}
		composerImpl.q(false)

		// Typing goes straight to viewModel.setQuery. The shown text is the query read from
		// searchState above, so it changes only after the view model updates that state.
		AppTextField.field(
			"Suche",
			query,
			changeListenerImpl as Function1<String, Unit>,
			null,
			"Bezeichnung, Artikelnummer oder Beschreibung.",
			null,
			false,
			0,
			false,
			0,
			false,
			null,
			composerImpl,
			24582,
			0,
			4072
		)

		// Toolbar row with two equally weighted buttons
		val modifier = x0.n_2.a
		val rowModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
		// The same spacing of 8 is passed to the toolbar row and again to every article row.
		val spacing = 8f
		val rowPolicy = l0_2.b(Y.h(spacing), x0.b_2.D, composerImpl, 6)
		val rowKeyHash = composerImpl.Q_3
		val rowLocals = composerImpl.n()
		val rowMaterialized = x0.a_2.d(composerImpl, rowModifier)
		val nodeFactory = j_2.b
		composerImpl.Y()
		if (composerImpl.P) {
			composerImpl.m(nodeFactory)
		} else {
			composerImpl.h0()
		}
		androidx.compose.runtime.d_2.U(composerImpl, rowPolicy, j_2.f)
		androidx.compose.runtime.d_2.U(composerImpl, rowLocals, j_2.e)
		val rowSetKeyHash = j_2.g
		if (composerImpl.P || composerImpl.L() != rowKeyHash) {
			L5.f_2.r(rowKeyHash, composerImpl, rowKeyHash, rowSetKeyHash)
		}
		androidx.compose.runtime.d_2.U(composerImpl, rowMaterialized, j_2.d)
		val rowScope = o0_2.a
		val firstButtonModifier = rowScope.b(modifier, 1.0f, true)
		// The first button calls onSearchChanged and shows ArticleActionButtons.excelImportButton.
		// The second calls onClearSearch and shows templateButton.
		V2_2.f(
			onSearchChanged, firstButtonModifier, false, null, null, null, null, null, null,
			ArticleActionButtons.excelImportButton, composerImpl, 805306368, 508
		)
		val secondButtonModifier = rowScope.b(modifier, 1.0f, true)
		V2_2.f(
			onClearSearch, secondButtonModifier, false, null, null, null, null, null, null,
			ArticleActionButtons.templateButton, composerImpl, 805306368, 508
		)
		composerImpl.q(true)

		composerImpl.U(1668532225)

		// The error line appears only when errorState holds non-blank text, so an empty or
		// whitespace-only string hides it. The cast means a non-String value would throw here.
		if ((errorState.value as String).isBlank().not()) {
			val errorText = errorState.value as String
			val errorStyle = (composerImpl.l(f4_2.a) as e4_2).l
			y3_2.b(
				errorText, null, (composerImpl.l(s0_2.a) as q0_2).a, 0L, null, null, null, 0L, null, null, 0L, 0,
				false, 0, 0, null, errorStyle, composerImpl, 0, 0, 65530
			)
		}
		composerImpl.q(false)

		// The branch is chosen from the article list alone. The query only decides which empty
		// message is shown.
		when ((state.value as ArticleUiState).articles.isEmpty()) {
			true -> {
				composerImpl.U(185200216)
				// A blank query shows the "no articles yet" hint. Otherwise the query is quoted,
				// so the query Bremse yields Zu "Bremse" wurde nichts gefunden.
				val message = if ((state.value as ArticleUiState).query.isBlank()) {
					"Noch keine Artikel angelegt. Tippe auf \"Neuer Artikel\", um das erste Ersatzteil einzutragen."
				} else {
					MiscUtils.concat("Zu \"", (state.value as ArticleUiState).query, "\" wurde nichts gefunden.")
				}
				val messageStyle = (composerImpl.l(f4_2.a) as e4_2).k
				y3_2.b(
					message, null, (composerImpl.l(s0_2.a) as q0_2).s, 0L, null, null, null, 0L, null, null, 0L, 0,
					false, 0, 0, null, messageStyle, composerImpl, 0, 0, 65530
				)
				composerImpl.q(false)
			}

			false -> {
				composerImpl.U(185793277)
				// Each article repeats the node setup sequence used for the toolbar, once for its
				// row and once more for the text column nested in that row.
				for (item in (state.value as ArticleUiState).articles) {
					// One row per article: icon, text column, status badge and two actions
					val itemModifier = androidx.compose.foundation.layout.b_2.j(
						androidx.compose.foundation.layout.c_2.c(modifier, 1.0f), 0.0f, 6.0f, 1
					)
					val itemPolicy = MiscUtils.spacedRowPolicy(spacing, x0.b_2.E, composerImpl, 54)
					val itemKeyHash = composerImpl.Q_3
					val itemLocals = composerImpl.n()
					val itemMaterialized = x0.a_2.d(composerImpl, itemModifier)
					val itemFactory = j_2.b
					composerImpl.Y()
					if (composerImpl.P) {
						composerImpl.m(itemFactory)
					} else {
						composerImpl.h0()
					}
					val setPolicy = j_2.f
					androidx.compose.runtime.d_2.U(composerImpl, itemPolicy, setPolicy)
					val setLocals = j_2.e
					androidx.compose.runtime.d_2.U(composerImpl, itemLocals, setLocals)
					val setKeyHash = j_2.g
					if (composerImpl.P || composerImpl.L() != itemKeyHash) {
						L5.f_2.r(itemKeyHash, composerImpl, itemKeyHash, setKeyHash)
					}
					val setModifier = j_2.d
					androidx.compose.runtime.d_2.U(composerImpl, itemMaterialized, setModifier)

					Y1_2.a(G2.o8_2.a(), null, null, V2_2.j(composerImpl).a, composerImpl, 48, 4)

					val textModifier = rowScope.b(modifier, 1.0f, true)
					val columnPolicy = v_2.a(Y.k_2.c, x0.b_2.G, composerImpl, 0)
					val columnKeyHash = composerImpl.Q_3
					val columnLocals = composerImpl.n()
					val columnMaterialized = x0.a_2.d(composerImpl, textModifier)
					composerImpl.Y()
					if (composerImpl.P) {
						composerImpl.m(itemFactory)
					} else {
						composerImpl.h0()
					}
					androidx.compose.runtime.d_2.U(composerImpl, columnPolicy, setPolicy)
					androidx.compose.runtime.d_2.U(composerImpl, columnLocals, setLocals)
					if (composerImpl.P || composerImpl.L() != columnKeyHash) {
						L5.f_2.r(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
					}
					androidx.compose.runtime.d_2.U(composerImpl, columnMaterialized, setModifier)

					val name = item.name
					val nameStyle = V2_2.k(composerImpl).j
					y3_2.b(
						name, null, 0L, 0L, null, f1.k_2.p, null, 0L, null, null, 0L, 0, false, 0, 0, null,
						nameStyle, composerImpl, 196608, 0, 65502
					)

					// A blank article number becomes null and listOfNotNull drops it, so the
					// details start with the price. Otherwise they read number - price / unit -
					// category name, joined with " - ".
					val articleNumber = if (item.articleNumber.isBlank()) null else item.articleNumber
					val details = listOfNotNull(
						articleNumber,
						androidx.appcompat.widget.y_2.k(Formats.formatPrice(item.netPrice), " / ", item.unit),
						ArticleCategory.displayName(item.category)
					).joinToString(" - ")
					val detailsStyle = V2_2.k(composerImpl).l
					y3_2.b(
						details, null, V2_2.j(composerImpl).s, 0L, null, null, null, 0L, null, null, 0L, 0, false,
						0, 0, null, detailsStyle, composerImpl, 0, 0, 65530
					)
					composerImpl.q(true)

					// Active and inactive articles differ in label text and in which colour
					// properties feed the badge: h and i when active, r and s otherwise.
					val activeLabel = if (item.isActive) "Aktiv" else "Inaktiv"
					val activeStateColor = if (item.isActive) {
						composerImpl.U(-1770710277)
						val h = V2_2.j(composerImpl).h
						composerImpl.q(false)
						h
					} else {
						composerImpl.U(-1770597313)
						val r = V2_2.j(composerImpl).r
						composerImpl.q(false)
						r
					}

					val activeLabelColor = if (item.isActive) {
						composerImpl.U(-1770429479)
						val i = V2_2.j(composerImpl).i
						composerImpl.q(false)
						i
					} else {
						composerImpl.U(-1770314531)
						val s = V2_2.j(composerImpl).s
						composerImpl.q(false)
						s
					}

					StatusBadges.badge(activeLabel, null, activeStateColor, activeLabelColor, composerImpl, 0, 2)

					composerImpl.U(1466919382)
					// The handler is rebuilt only when the view model or the item reports a
					// change, or the slot equals m_2.a. Otherwise the stored ArticleAction is
					// reused for this row.
					val changed1 = composerImpl.i(viewModel) or composerImpl.g(item)
					var value = composerImpl.L()
					if (changed1 || value == m_2.a) {
						// Index 0 feeds editArticleButton. The second handler below is built the
						// same way with index 1 and feeds deactivateButton.
						value = ArticleAction(
							viewModel,
							item,
							0
						)
						composerImpl.e0(value)
					}
					val onClick1 = value as Function0<Unit>
					composerImpl.q(false)
					V2_2.g(
						onClick1, null, false, null, null, null, null, null, null,
						ArticleActionButtons.editArticleButton, composerImpl, 805306368, 510
					)

					composerImpl.U(1466924410)
					val changed2 = composerImpl.i(viewModel) or composerImpl.g(item)
					var _value = composerImpl.L()
					if (changed2 || _value == m_2.a) {
						_value = ArticleAction(
							viewModel,
							item,
							1
						)
						composerImpl.e0(_value)
					}
					val onEdit1 = _value as Function0<Unit>
					composerImpl.q(false)
					V2_2.g(
						onEdit1, null, false, null, null, null, null, null, null,
						ArticleActionButtons.deactivateButton, composerImpl, 805306368, 510
					)

					composerImpl.q(true)
				}
				composerImpl.q(false)
			}
		}
	}
}
