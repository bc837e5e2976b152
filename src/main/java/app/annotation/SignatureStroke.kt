/*
 * Holds one signature stroke as its ordered points.
 */
package app.annotation

data class SignatureStroke(
    val points: List<SignaturePoint>
)
