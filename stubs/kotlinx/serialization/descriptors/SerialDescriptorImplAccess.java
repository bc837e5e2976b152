// kotlinx-serialization's SerialDescriptorImpl.a (shrinker name of the descriptor's lazily computed
// hash code, an internal of the library), done through the public API: the descriptor's hashCode().
package kotlinx.serialization.descriptors;

public final class SerialDescriptorImplAccess {
    private SerialDescriptorImplAccess() {}

    public static Object a(SerialDescriptor descriptor) {
        return descriptor.hashCode();
    }
}
