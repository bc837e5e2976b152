/*
 * Writes one edited form value into the view model's article draft. The field index given at
 * construction picks which draft property a call replaces. Each call copies the current draft with
 * that single value changed.
 */
package app.parts.ui

import app.articles.importer.ArticleListViewModel
import de.norvoto.pro.core.database.model.ArticleCategory

class ArticleEditCallback(
	val editor: ArticleListViewModel,
	val field: Int,
) : Function1<Any?, Unit> {
	override fun invoke(p1: Any?) {
		when (field) {
			0 -> {
				// Every branch casts p1 to String, so a non-String argument throws
				// ClassCastException before the draft is touched.
				val value = p1 as String
				// When the draft is null, the safe call skips copy and the draft stays null.
				editor.draft.value = editor.draft.value?.copy(articleNumber = value)
			}

			1 -> {
				val value = p1 as String
				editor.draft.value = editor.draft.value?.copy(name = value)
			}

			2 -> {
				val value = p1 as String
				editor.draft.value = editor.draft.value?.copy(description = value)
			}

			3 -> {
				val value = p1 as String
				editor.draft.value = editor.draft.value?.copy(unit = value)
			}

			4 -> {
				val value = p1 as String
				// The category is found by comparing display names. Text that matches no entry
				// falls back to MATERIAL instead of failing.
				val category = ArticleCategory.entries.firstOrNull { ArticleCategory.displayName(it) == value }
					?: ArticleCategory.MATERIAL
				editor.draft.value = editor.draft.value?.copy(category = category)
			}

			else -> {
				// Every index above 4 writes the barcode, and only the barcode is trimmed.
				val value = p1 as String
				editor.draft.value = editor.draft.value?.copy(barcode = value.trim())
			}
		}
	}
}

/** The name the editor form uses: 0 number, 1 name, 2 description, 3 unit, 4 category, 5 barcode. */
typealias ArticleFieldUpdater = ArticleEditCallback
