/*
 * Holds a validity flag together with the error text that goes with it.
 */
package app.util3

data class Validation(
    val isValid: Boolean,
    val errorText: String
)
