/*
 * Carries a success flag and a message, with equality, hashing and toString over both fields, so
 * two results with the same flag and text compare equal.
 */
package app.model

class IntentResult(val success: Boolean, val message: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IntentResult) return false

        if (success != other.success) return false
        if (message != other.message) return false

        return true
    }

    override fun hashCode(): Int {
        var result = success.hashCode()
        result = 31 * result + message.hashCode()
        return result
    }

    override fun toString(): String = "IntentResult(success=$success, message=$message)"
}
