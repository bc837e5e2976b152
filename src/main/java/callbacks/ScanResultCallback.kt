package callbacks

/**
 * The scanner's result callback: a code read by the camera, trimmed, goes to [onCode]; an empty
 * read is dropped. [kind] 5 is the scan screen's.
 */
class ScanResultCallback(private val kind: Int, private val onCode: v5.k_2) : v5.k_2 {
    override fun invoke(code: Any?): Any? {
        val text = (code as String).trim()
        if (text.isNotEmpty()) onCode.invoke(text)
        return Unit
    }
}
