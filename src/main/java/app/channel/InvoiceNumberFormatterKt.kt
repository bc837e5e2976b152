package app.channel

import java.time.LocalDate

/**
 * Builds a number from a template.
 *
 * Supported tokens:
 *   {YYYY}   — four-digit year
 *   {YY}     — two-digit year
 *   {MM}     — two-digit month
 *   {DD}     — two-digit day
 *   {PREFIX} — employee prefix
 *
 * Any other token that starts with a letter and holds only letters and digits
 * is replaced with [employeePrefix] as well. Tokens made only of digits
 * (e.g. {5}) are replaced with the running number.
 */
fun formatNumber(template: String, nextNumber: Int, employeePrefix: String, date: LocalDate): String {
    val withDate = template
        .replace("{YYYY}", "%04d".format(date.year))
        .replace("{YY}", "%02d".format(date.year % 100))
        .replace("{MM}", "%02d".format(date.monthValue))
        .replace("{DD}", "%02d".format(date.dayOfMonth))
        .replace("{PREFIX}", employeePrefix)

    // This runs after the named tokens are replaced, so {YYYY} and the others are never swallowed
    // here. Any unknown letter token becomes the prefix.
    val withPrefix = Regex("\\{[A-Za-z][A-Za-z0-9]*\\}").replace(withDate, employeePrefix)

    // Digit tokens give the width the running number is zero-padded to
    return Regex("\\{\\d+\\}").replace(withPrefix) { match ->
        val digits = match.value.substring(1, match.value.length - 1)
        // A mask of zeros such as {0000} gives its own length as width; {5} gives 5.
        val width = if (digits.all { it == '0' }) digits.length else digits.toInt()
        // padStart never truncates: with {3}, 42 gives "042" but 12345 stays "12345".
        nextNumber.toString().padStart(width, '0')
    }
}
