package app.document

/** Der Zustand der Belegseite unter dem Namen des Bildschirms; die Klasse ist [DokumentUiState]. */
typealias DocumentUiState = DokumentUiState
