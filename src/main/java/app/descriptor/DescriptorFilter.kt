/*
 * A single class acts both as an empty source of class members and as an acceptance test for
 * declarations, with its behaviour chosen by an integer kind fixed at construction. The four
 * member-listing overrides ignore their arguments and return empty lists for every kind, so only
 * accepts differs between instances. The companion object holds four shared instances with kinds 0
 * to 3.
 */
package app.descriptor

import app.client.DocumentWriter
import app.model.DescribedClass

import text.DemoSeedData

/** Provides no additional class parts; kind 1 accepts every declaration, the others only those without the excluding annotation. */
class DescriptorFilter(@JvmField val kind: Int) : ClassPartsProvider, DeclarationFilter {

    override fun listConstructors(classDescriptor: DescribedClass): Collection<Any> =
        emptyList()

    override fun listFunctions(
        name: DemoSeedData,
        classDescriptor: DescribedClass,
    ): Collection<Any> = emptyList()

    override fun listProperties(classDescriptor: DescribedClass): Collection<Any> = emptyList()

    override fun listNestedClasses(classDescriptor: DescribedClass): Collection<Any> = emptyList()

    override fun accepts(
        classDescriptor: DescribedClass,
        annotated: DocumentWriter,
    ): Boolean = when (kind) {
        // Kind 1 skips the annotation lookup entirely, while 0, 2, 3 and any other value fall
        // through to the excluding-annotation check.
        1 -> true
        else -> !annotated.annotations.hasAnnotation(FilterAnnotations.EXCLUDED)
    }

    companion object {
        /** Rejects declarations carrying the excluding annotation. */
        @JvmField
        val NOT_ANNOTATED: DescriptorFilter = DescriptorFilter(0)

        /** Accepts every declaration. */
        @JvmField
        val ACCEPT_ALL: DescriptorFilter = DescriptorFilter(1)

        /**
         * In accepts this instance behaves exactly like NOT_ANNOTATED, because only kind 1 has its
         * own branch; the same holds for EMPTY_PROPERTIES below.
         */
        @JvmField
        val EMPTY_CONSTRUCTORS: DescriptorFilter = DescriptorFilter(2)

        @JvmField
        val EMPTY_PROPERTIES: DescriptorFilter = DescriptorFilter(3)
    }
}
