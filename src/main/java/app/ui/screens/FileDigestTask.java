/*
 * Suspendable task that returns whatever MediaAttachmentFactory.readImageSize yields for the
 * stored file. create copies the editor and file into a fresh instance bound to the given
 * continuation, and invoke runs that instance's invokeSuspend at once and returns its result.
 */
package app.ui.screens;

import app.files.MediaAttachmentFactory;

import java.io.File;

public final class FileDigestTask extends o5.i_2 implements v5.n_2 {

    public final MediaAnnotationViewModel editor;

    public final File file;


    public FileDigestTask(MediaAnnotationViewModel editor, File file, m5.d_2 continuation) {
        super(2, continuation);
        this.editor = editor;
        this.file = file;
    }

    @Override
    public m5.d_2 create(Object obj, m5.d_2 continuation) {
        return new FileDigestTask(this.editor, this.file, continuation);
    }

    @Override
    public Object invoke(Object object, Object obj) {
        return ((FileDigestTask) create((O6.D_2) object, (m5.d_2) obj)).invokeSuspend(app.coroutines.intrinsics.G_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSingletons = n5.a_2.COROUTINE_SUSPENDED;
        // The incoming result passes through H2.G_2.b before any work is done. mediaLibrary is
        // touched only by getClass, which throws NullPointerException if it is null.
        H2.G_2.b(obj);
        this.editor.mediaLibrary.getClass();
        return MediaAttachmentFactory.readImageSize(this.file);
    }
}
