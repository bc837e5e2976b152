package app.statistics

/** Zeile im Artikel-Ranking (Nettoumsatz pro Artikel). */
data class ArticleRanking(
    val name: String,
    val quantity: Double,
    val unit: String,
    val netRevenue: Double,
)
