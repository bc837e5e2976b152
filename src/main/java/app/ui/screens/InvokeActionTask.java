/*
 * Suspendable wrapper that runs a stored v5.a_2 action once. invoke builds a fresh copy bound to
 * the given continuation with create, runs its invokeSuspend immediately and discards the result,
 * always returning G_2.a. The action itself runs synchronously inside invokeSuspend.
 */
package app.ui.screens;

public final class InvokeActionTask extends o5.i_2 implements v5.n_2 {

    public final v5.a_2 action;

    public InvokeActionTask(v5.a_2 focusHandlerSet, m5.d_2 continuation) {
        super(2, continuation);
        this.action = focusHandlerSet;
    }

    @Override
    public final m5.d_2 create(Object obj, m5.d_2 continuation) {
        return new InvokeActionTask(this.action, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        InvokeActionTask task = (InvokeActionTask) create(
                (O6.D_2) obj, (m5.d_2) obj2);
        task.invokeSuspend(app.coroutines.intrinsics.G_2.a);
        return app.coroutines.intrinsics.G_2.a;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSingletons = n5.a_2.COROUTINE_SUSPENDED;
        H2.G_2.b(obj);
        this.action.invoke();
        return app.coroutines.intrinsics.G_2.a;
    }
}
