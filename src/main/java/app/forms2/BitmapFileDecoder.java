/*
 * Decodes the image at a fixed file path into a Bitmap as a two-argument coroutine block: invoke
 * gets a fresh copy from create, which binds the continuation and scope, then runs invokeSuspend,
 * which decodes without suspending.
 */
package app.forms2;

import android.graphics.BitmapFactory;

public final class BitmapFileDecoder extends o5.i_2 implements v5.n_2 {
    public Object scope;
    public final String path;

    public BitmapFileDecoder(String path, m5.d_2 continuation) {
        super(2, continuation);
        this.path = path;
    }

    @Override
    public final m5.d_2 create(Object scope, m5.d_2 continuation) {
        BitmapFileDecoder decoder = new BitmapFileDecoder(path, continuation);
        decoder.scope = scope;
        return decoder;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((BitmapFileDecoder) create((O6.D_2) o, (m5.d_2) o1)).invokeSuspend(app.coroutines.intrinsics.G_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = n5.a_2.COROUTINE_SUSPENDED;
        H2.G_2.b(result);
        O6.D_2 scope = (O6.D_2) this.scope;
        String path = this.path;
        Object bitmap;
        try {
            bitmap = BitmapFactory.decodeFile(path);
        } catch (Throwable e) {
            bitmap = H2.G_2.a(e);
        }
        // A caught error, once wrapped by H2.G_2.a, gives null when it is a kotlin.Result.Failure;
        // decodeFile itself returns null for a file it cannot read.
        return bitmap instanceof kotlin.Result.Failure ? null : bitmap;
    }
}
