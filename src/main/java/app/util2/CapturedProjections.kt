/*
 * Turns projected type arguments into invariant ones, wrapping mismatched projections in captured
 * types, so a substitution only ever hands out invariant projections for type parameters.
 * captureProjection decides this for one argument. captureArguments applies it to a whole
 * substitution: eagerly over every indexed argument, or lazily on each lookup through a delegating
 * wrapper.
 */
package app.util2

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedType
import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructorImpl
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager
import kotlin.reflect.jvm.internal.impl.types.DelegatedTypeSubstitution
import kotlin.reflect.jvm.internal.impl.types.IndexedParametersSubstitution
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.LazyWrappedType
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitution
import kotlin.reflect.jvm.internal.impl.types.Variance

fun captureProjection(typeProjection: TypeProjection, typeParameter: TypeParameterDescriptor?): TypeProjection {
    // With no known parameter or an already invariant projection there is nothing to capture, so
    // the input comes back as the same object.
    if (typeParameter == null || typeProjection.projectionKind == Variance.INVARIANT) {
        return typeProjection
    }
    // A projection matching the parameter's declared variance needs no capturing
    if (typeParameter.variance == typeProjection.projectionKind) {
        // Star projections are rewrapped lazily, with no lock, so their type is only computed when
        // first read.
        return if (typeProjection.isStarProjection) {
            TypeProjectionImpl(
                Variance.INVARIANT,
                LazyWrappedType(LockBasedStorageManager.NO_LOCKS) { typeProjection.type },
            )
        } else {
            // For example, `out String` against an `out T` parameter becomes plain invariant
            // `String`.
            TypeProjectionImpl(typeProjection.type)
        }
    }
    // Reached on a variance mismatch, such as `in String` against an `out` or invariant parameter;
    // the original projection is kept inside the captured type.
    val capturedType = CapturedType(
        typeProjection,
        CapturedTypeConstructorImpl(typeProjection),
        false,
        TypeAttributes.Empty,
    )
    return TypeProjectionImpl(Variance.INVARIANT, capturedType)
}

fun captureArguments(substitution: TypeSubstitution): TypeSubstitution =
    if (substitution is IndexedParametersSubstitution) {
        val parameters = substitution.parameters
        // zip pairs each argument with the parameter at the same index, and stops at the shorter
        // of the two lists.
        val projections = substitution.arguments.zip(parameters)
            .map { (projection, parameter) -> captureProjection(projection, parameter) }
            .toTypedArray()
        // Passing true here matches the approximateContravariantCapturedTypes override in the
        // other branch.
        IndexedParametersSubstitution(parameters, projections, true)
    } else {
        // For any other substitution, capturing happens on each get rather than up front.
        object : DelegatedTypeSubstitution(substitution) {
            override fun approximateContravariantCapturedTypes(): Boolean = true

            override fun get(key: KotlinType): TypeProjection? =
                super.get(key)?.let {
                    // When the key's constructor is not a type parameter, the cast gives null and
                    // the projection is returned unchanged.
                    captureProjection(it, key.constructor.declarationDescriptor as? TypeParameterDescriptor)
                }
        }
    }
