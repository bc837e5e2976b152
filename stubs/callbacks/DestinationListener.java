// Kotlin's function type Function1 (kotlin.jvm.functions.Function1) under the name callbacks.DestinationListener. Same type as v5.k_2.
package callbacks;

public interface DestinationListener extends v5.k_2 {
}
