package app.channel

/** Phone numbers as the dialer takes them. */
object PhoneNumbers {
    /** Keeps the digits and a leading "+": " +49 (30) 123-45 " gives "+493012345", "n/a" gives "". */
    fun normalize(raw: String): String {
        val trimmed = raw.trim()
        return (if (trimmed.startsWith("+")) "+" else "") + trimmed.filter { it.isDigit() }
    }
}
