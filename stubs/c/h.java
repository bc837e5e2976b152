// activity's ActivityResultLauncher under its shrinker name c.h: a is launch(input).
package c;

public abstract class h extends androidx.activity.result.ActivityResultLauncher<Object> {
    public final void a(Object input) {
        launch(input);
    }
}
