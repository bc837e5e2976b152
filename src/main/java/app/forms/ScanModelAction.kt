package app.forms

/** A control button's click on a scan screen: runs [action]; [tag] tells the two buttons apart. */
class ScanModelAction(
    private val model: ScanScreenModel,
    private val action: v5.a_2,
    private val tag: Int,
) : v5.a_2 {
    override fun invoke(): Any? = action.invoke()
}
