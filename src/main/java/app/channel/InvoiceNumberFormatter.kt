package app.channel

import java.time.LocalDate

/**
 * Document numbers of a number range: the range's paddingDigits give the width of a zero mask such
 * as {0000}, everything else as in [formatNumber].
 */
object InvoiceNumberFormatter {
    fun format(template: String, counter: Int, employeePrefix: String, orderDate: LocalDate, paddingDigits: Int = 4): String =
        formatNumber(template.replace(Regex("\\{0+\\}"), "{${paddingDigits.coerceAtLeast(1)}}"), counter, employeePrefix, orderDate)
}
