// R8's outlined string helpers, placed under the shrinker name androidx.camera.camera2.internal.y_2
// (no CameraX class): e(a, b) is the concatenation a + b (Kotlin's string template);
// d(n, a, b) is a + n + b; p(n) is values() of an enum R8 unboxed to the ints 1..n.
package androidx.camera.camera2.internal;

public final class y_2 {
    private y_2() {}

    public static String e(String a, String b) {
        return a + b;
    }

    public static String d(int n, String a, String b) {
        return a + n + b;
    }

    public static int[] p(int n) {
        int[] values = new int[n];
        for (int i = 0; i < n; i++) values[i] = i + 1;
        return values;
    }
}
