// Kotlin's function type Function2 (kotlin.jvm.functions.Function2) under the name app.functions.Function2. Same type as v5.n_2.
package app.functions;

public interface Function2 extends v5.n_2 {
}
