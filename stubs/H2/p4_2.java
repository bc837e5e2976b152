// Kotlin's JvmClassMappingKt.getKotlinClass (kotlin.jvm) under the shrinker name H2.p4_2.
package H2;

public final class p4_2 {
    private p4_2() {}

    public static <T> kotlin.reflect.KClass<T> b(Class<T> type) {
        return kotlin.jvm.JvmClassMappingKt.getKotlinClass(type);
    }
}
