package placeholders

import app.order.ui.FormActionSlots

/** Fixed contents of the scan screen. */
object PlaceholderSingletons {
    /** Shown instead of the camera while the app may not use it ("Keine Kameraberechtigung"). */
    @JvmField
    val fallbackContent: t0.a_2 = FormActionSlots.ComposableFormAction4
}
