// kotlinx-serialization's SerializersModuleCollector.DefaultImpls (modules) as Kotlin sees it;
// a() is the provider lambda of contextual(kClass, serializer): it ignores the type arguments.
package serialization.internal

import kotlinx.serialization.KSerializer

interface SerializersModuleCollector {
    object DefaultImpls {
        fun a(serializer: KSerializer<*>, typeArguments: List<*>): KSerializer<*> = serializer
    }
}
