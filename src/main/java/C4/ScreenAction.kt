package C4

/** Click of the optional-text action (InvoiceLambda, mode 8): hands the text to [onResult], then runs [onAction]. */
class ScreenAction(
    private val onAction: v5.a_2,
    private val onResult: v5.k_2,
    private val text: String?,
    private val mode: Int,
) : v5.a_2 {
    override fun invoke(): Any? {
        onResult.invoke(text)
        onAction.invoke()
        return Unit
    }
}
