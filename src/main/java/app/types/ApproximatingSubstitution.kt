/*
 * Approximates a captured type in three steps: approximator.approximate, then
 * substitution.substitute on that result, then approximateTo, whose null result throws
 * NullPointerException through the non-null assertion.
 */
package app.types

import app.typesystem.TypeState
import app.typesystem.TypeSubstitution
import app.typesystem.TypeSubstitutionResult
import app.typesystem.markers.TypeConstructorMarker

class ApproximatingSubstitution(
    private val approximator: TypeSystemContext,
    private val substitution: TypeSubstitutionResult
) : TypeSubstitution() {
    override fun approximateCapturedTypes(
        state: TypeState,
        type: TypeConstructorMarker
    ) = approximator.approximate(type).let { approximatedCapturedType ->
        val substitutedType = substitution.substitute(1, approximatedCapturedType)
        approximator.approximateTo(substitutedType)!!
    }
}
