// kotlinx-serialization's internal ObjectSerializer, seen through the public KSerializer API;
// a() is its descriptor-building lambda (the object's annotations onto the builder).
package serialization.internal

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

interface ObjectSerializer<T : Any> : KSerializer<T> {
    companion object {
        fun a(serializer: KSerializer<*>, builder: ClassSerialDescriptorBuilder) {
            builder.annotations = serializer.descriptor.annotations
        }
    }
}
