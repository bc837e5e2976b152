package app.signature

/** Ein Strich auf dem Unterschriftsfeld; die Klasse ist [app.annotation.SignatureStroke]. */
typealias Stroke = app.annotation.SignatureStroke
