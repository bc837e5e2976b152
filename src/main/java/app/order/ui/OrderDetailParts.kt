package app.order.ui

import androidx.compose.runtime.n_2
import app.util2.HintText
import app.util2.TotalsSection

/** Parts of the order detail screen in the compiled form (..., composer, changed) its callers use. */
object OrderDetailParts {
    /** The "Summen" card: net, VAT (only when [showVat]) and gross. */
    @JvmStatic
    fun totals(net: String, vat: String, gross: String, showVat: Boolean, composer: n_2?, changed: Int) =
        TotalsSection(net, vat, gross, showVat)

    /** One hint line: the error when there is one, else the message. */
    @JvmStatic
    fun hintText(message: String, error: String, composer: n_2?, changed: Int) = HintText(message, error)
}
