// kotlinx-serialization-json's internal JsonElementSerializer: b()…f() are the deferred element
// descriptors of its descriptor (JsonPrimitive, JsonNull, JsonLiteral, JsonObject, JsonArray), taken
// from the library's own JsonElement serializer through the public API.
package serialization.json

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonElement

object JsonElementSerializer {
    private fun element(index: Int): SerialDescriptor = JsonElement.serializer().descriptor.getElementDescriptor(index)

    @JvmStatic fun b(): SerialDescriptor = element(0)
    @JvmStatic fun c(): SerialDescriptor = element(1)
    @JvmStatic fun d(): SerialDescriptor = element(2)
    @JvmStatic fun e(): SerialDescriptor = element(3)
    @JvmStatic fun f(): SerialDescriptor = element(4)
}
