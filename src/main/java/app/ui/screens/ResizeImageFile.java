/*
 * Suspendable task that returns whatever MediaAttachmentFactory.decodeSampledBitmap yields for the
 * stored file, with 1600 as its second argument. create copies the editor and file into a new
 * instance for the supplied continuation, and invoke runs that instance's invokeSuspend at once
 * and returns its result.
 */
package app.ui.screens;

import app.files.MediaAttachmentFactory;

import java.io.File;

public final class ResizeImageFile extends o5.i_2 implements v5.n_2 {

    public final MediaAnnotationViewModel editor;

    public final File file;


    public ResizeImageFile(MediaAnnotationViewModel editor, File file, m5.d_2 continuation) {
        super(2, continuation);
        this.editor = editor;
        this.file = file;
    }

    @Override
    public m5.d_2 create(Object obj, m5.d_2 continuation) {
        return new ResizeImageFile(this.editor, this.file, continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((ResizeImageFile) create((O6.D_2) obj, (m5.d_2) obj2))
                .invokeSuspend(app.coroutines.intrinsics.G_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSingletons = n5.a_2.COROUTINE_SUSPENDED;
        H2.G_2.b(obj);
        // getClass only checks that mediaLibrary is non-null; otherwise it throws
        // NullPointerException before any decoding starts.
        this.editor.mediaLibrary.getClass();
        return MediaAttachmentFactory.decodeSampledBitmap(this.file, 1600);
    }
}
