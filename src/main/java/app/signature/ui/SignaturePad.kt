package app.signature.ui

import androidx.compose.runtime.n_2

/** The signature pad in compiled form: the pad card of [OrderScreens.StatusChips]; padMode draws it lower (landscape). */
fun SignaturePad(padMode: Boolean, strokes: List<*>, onStrokesChange: Function1<*, *>, composer: n_2, changed: Int) =
    OrderScreens.StatusChips(padMode, strokes, onStrokesChange as v5.k_2, composer, changed)
