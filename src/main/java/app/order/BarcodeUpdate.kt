package app.order

/**
 * The coroutine body BarcodeScanLambda launches in the view model's scope for a scanned code:
 * the article with that barcode or number becomes a position (or the error names the code).
 */
class BarcodeUpdate(
    private val viewModel: OrderDetailViewModel,
    private val barcode: String,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        viewModel.onBarcodeScanned(barcode)
        return Unit
    }
}
