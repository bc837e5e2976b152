// kotlinx-serialization's internal PluginGeneratedSerialDescriptor, seen through the public
// SerialDescriptor API; a() is its toString element lambda ("name: serialName").
package serialization.internal

import kotlinx.serialization.descriptors.SerialDescriptor

interface PluginGeneratedSerialDescriptor : SerialDescriptor {
    companion object {
        fun a(descriptor: SerialDescriptor, index: Int): String =
            descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).serialName
    }
}
