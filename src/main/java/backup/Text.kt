/*
 * Wraps a single string value as a NumericValue.
 */
package backup

data class Text(val value: String) : NumericValue
