// Kotlin's function type Function1 (kotlin.jvm.functions.Function1) under the name v5.DestinationListener. Same type as v5.k_2.
package v5;

public interface DestinationListener extends k_2 {
}
