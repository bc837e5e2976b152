// Kotlin's Unit under the shrinker name app.coroutines.intrinsics.G_2: a is kotlin.Unit.INSTANCE.
package app.coroutines.intrinsics;

public final class G_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private G_2() {}
}
