package app.util

import app.mail.Attachment

/**
 * The sort order chosen by [kind]. 10: attachments, largest first (the attachments over 10 MB
 * named in the outbox warning).
 */
class OrderComparator(private val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        else -> compareValues((b as Attachment).sizeBytes, (a as Attachment).sizeBytes)
    }
}
