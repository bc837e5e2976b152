package app.progress;

import app.coroutines.intrinsics.G_2;

/**
 * The default content slot that CompositionLocalDefaults wraps: a composable body without
 * captures that draws nothing.
 */
public final class DefaultContentLambda implements v5.n_2 {
    public static final DefaultContentLambda instance = new DefaultContentLambda();

    @Override
    public Object invoke(Object composer, Object changed) {
        return G_2.a;
    }
}
