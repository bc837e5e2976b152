// kotlinx-serialization's internal TripleSerializer, seen through the public KSerializer API;
// a() is its descriptor-building lambda (elements first, second, third).
package serialization.internal

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

interface TripleSerializer<A, B, C> : KSerializer<Triple<A, B, C>> {
    companion object {
        fun a(serializer: KSerializer<*>, builder: ClassSerialDescriptorBuilder) {
            val d = serializer.descriptor
            builder.element("first", d.getElementDescriptor(0))
            builder.element("second", d.getElementDescriptor(1))
            builder.element("third", d.getElementDescriptor(2))
        }
    }
}
