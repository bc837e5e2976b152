/*
 * Rewrites a captured constructor as a CapturedType over a cached constructor with unwrapped
 * supertypes, and a nullable intersection as an intersection of nullable members. approximate
 * applies this to a simple type or to both bounds of a flexible type, then approximates the
 * enhancement recursively and reattaches it.
 */
package app.types

import app.inference.CapturedConstructor
import app.typesystem.BaseType
import app.typesystem.FlexibleType
import app.typesystem.IntersectionConstructor
import app.typesystem.SimpleType
import app.typesystem.TypeFactory
import app.typesystem.TypeMarker
import app.typesystem.TypeSubstitution
import app.typesystem.TypeUtils
import app.typesystem.markers.TypeConstructorMarker

object TypeApproximator {
    private fun approximateNullable(type: SimpleType): SimpleType {
        val constructor = type.typeConstructor()
        if (constructor is CapturedConstructor) {
            // Only a projection of kind 2 supplies a lower type.
            val lowerType = constructor.projection.takeIf { it.kind() == 2 }?.type()?.unwrap()
            // Built once and cached on the captured constructor, so later calls reuse the same
            // constructor.
            if (constructor.newConstructor == null) {
                val supertypes = constructor.supertypes().map { it.unwrap() }
                constructor.newConstructor = CapturedConstructorWithSupertypes(
                    constructor.projection,
                    ListSupplier(supertypes, 0),
                    null
                )
            }
            // Keeps the original attributes and nullability.
            return CapturedType(1, constructor.newConstructor!!, lowerType, type.attributes(), type.isNullable())
        }
        if (constructor is IntersectionConstructor && type.isNullable()) {
            var changed = false
            // changed becomes true for any non-empty member list; with no members the map body
            // never runs, so the original constructor is used.
            val newTypes = constructor.types.map {
                changed = true
                TypeUtils.makeNullable(it, true)
            }
            val newConstructor = if (!changed) {
                null
            } else {
                IntersectionConstructor(LinkedHashSet(newTypes)).apply {
                    // The alternative type, if present, is made nullable as well.
                    alternative = constructor.alternative?.let { TypeUtils.makeNullable(it, true) }
                }
            }
            return (newConstructor ?: constructor).createType()
        }
        return type
    }

    fun approximate(type: TypeConstructorMarker): TypeMarker {
        require(type is BaseType)
        val unwrapped = type.unwrap()
        val result = when (unwrapped) {
            is SimpleType -> approximateNullable(unwrapped)
            is FlexibleType -> {
                val lower = approximateNullable(unwrapped.lower)
                val upper = approximateNullable(unwrapped.upper)
                // Returns the original flexible type, compared by identity, when neither bound
                // changed.
                if (lower === unwrapped.lower && upper === unwrapped.upper) {
                    unwrapped
                } else {
                    TypeFactory.flexibleType(lower, upper)
                }
            }
        }
        // A null enhancement passes null through unchanged.
        return TypeSubstitution.withEnhancement(
            result,
            TypeSubstitution.enhancementOf(unwrapped)?.let(this::approximate)
        )
    }
}
