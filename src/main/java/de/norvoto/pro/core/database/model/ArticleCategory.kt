/*
 * Four kinds of article, each mapped to a German display name by an exhaustive when.
 */
package de.norvoto.pro.core.database.model

enum class ArticleCategory {
    MATERIAL,
    SERVICE,
    FLAT_FEE,
    HOURLY;

    companion object {
        /**
         * Takes the category as an argument instead of using this.
         */
        fun displayName(category: ArticleCategory): String = when (category) {
            MATERIAL -> "Material / Ersatzteil"
            SERVICE -> "Dienstleistung"
            FLAT_FEE -> "Pauschale"
            HOURLY -> "Stundensatz"
        }
    }
}
