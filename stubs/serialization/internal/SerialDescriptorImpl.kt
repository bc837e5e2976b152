// kotlinx-serialization's internal SerialDescriptorImpl (descriptors), seen through the public
// SerialDescriptor API; b() is its toString element lambda ("name: serialName").
package serialization.internal

import kotlinx.serialization.descriptors.SerialDescriptor

interface SerialDescriptorImpl : SerialDescriptor {
    companion object {
        fun b(descriptor: SerialDescriptor, index: Int): String =
            descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).serialName
    }
}
