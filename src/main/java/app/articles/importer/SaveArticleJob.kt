package app.articles.importer

import app.format.Formats

// Speichert den Entwurf.
suspend fun saveArticleJob(viewModel: ArticleListViewModel) {
    val d = viewModel.draft.value ?: return
    // A blank name stops the save before anything is written.
    if (d.name.isBlank()) {
        viewModel.message.value = "Bitte eine Bezeichnung eingeben."
        return
    }
    // Brutto wird bei jedem Speichern aus Netto und MwSt neu berechnet.
    val saved = d.copy(
        grossPrice = Formats.roundHalfUp(Formats.roundHalfUp(d.vatRate * d.netPrice / 100.0) + d.netPrice),
        updatedAt = System.currentTimeMillis(),
    )
    // The recomputed gross price is written back to the draft, so the editor shows exactly what
    // was stored.
    viewModel.articleDao.upsert(saved)
    viewModel.draft.value = saved
    viewModel.isNew.value = false
    viewModel.message.value = "\"${saved.name}\" gespeichert."
}
