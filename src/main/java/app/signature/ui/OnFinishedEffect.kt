package app.signature.ui

/** The signature screen's effect under the name the screen calls; the class is [ResetSignatureEffect]. */
typealias OnFinishedEffect = ResetSignatureEffect
