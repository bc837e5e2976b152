/*
 * Reads everything behind a Uri as a coroutine step, opening the stream through the view model
 * context's content resolver. create stores the coroutine scope before invokeSuspend runs, and
 * invoke builds a fresh instance and runs it. The result is what Y3.b returns for the stream, or
 * null when the resolver gives no stream or any step fails. Errors are therefore turned into null
 * instead of reaching the caller.
 */
package app.branding;

import H2.Y3;
import H2.Z3_2;

import O6.D_2;

import android.net.Uri;

import app.coroutines.intrinsics.G_2;
import kotlin.Result.Failure;

import java.io.InputStream;

import v5.n_2;

public final class UriStreamLoader extends o5.i_2 implements n_2 {
    public Object scope;
    public final CompanyViewModel loader;
    public final Uri uri;

    public UriStreamLoader(CompanyViewModel companyViewModel, Uri uri, m5.d_2 continuation) {
        super(2, continuation);
        this.loader = companyViewModel;
        this.uri = uri;
    }

    @Override
    public final m5.d_2 create(Object obj, m5.d_2 continuation) {
        UriStreamLoader uriStreamLoader = new UriStreamLoader(this.loader, this.uri, continuation);
        uriStreamLoader.scope = obj;
        return uriStreamLoader;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UriStreamLoader) create((D_2) obj, (m5.d_2) obj2)).invokeSuspend(G_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = n5.a_2.COROUTINE_SUSPENDED;
        H2.G_2.b(obj);
        // Set by create, so invokeSuspend relies on create having run first.
        D_2 coroutineScope = (D_2) this.scope;
        Object bytes;
        try {
            InputStream stream = this.loader.context.getContentResolver().openInputStream(this.uri);
            // openInputStream can return null, for example when the provider has crashed, and that
            // gives a null result without reading.
            if (stream == null) {
                bytes = null;
            } else {
                try {
                    // The stream goes to Z3_2.a on both paths, together with the error on failure
                    // or null on success.
                    bytes = Y3.b(stream);
                } catch (Throwable e) {
                    Z3_2.a(stream, e);
                    throw e;
                }
                Z3_2.a(stream, null);
            }
        } catch (Throwable e) {
            // Any throwable, including one from opening the stream, is caught here and turned into
            // a value by H2.G_2.a instead of propagating.
            bytes = H2.G_2.a(e);
        }
        // A failed read yields null
        if (!(bytes instanceof Failure)) {
            return bytes;
        }
        return null;
    }
}
