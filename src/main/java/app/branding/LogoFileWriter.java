/*
 * Saves logo bytes to storage as a coroutine step. create copies the view model and bytes into a
 * fresh instance for each run, and invoke builds that instance and runs it at once. invokeSuspend
 * writes the bytes to branding/logo.png under the file storage base directory and returns that
 * File, so a repeat call targets the same path.
 */
package app.branding;

import app.storage.FileStorage;

import O6.D_2;

import app.coroutines.intrinsics.G_2;

import java.io.File;

import v5.n_2;

public final class LogoFileWriter extends o5.i_2 implements n_2 {
    public final byte[] bytes;
    public final CompanyViewModel loader;

    public LogoFileWriter(CompanyViewModel companyViewModel, byte[] bytes, m5.d_2 continuation) {
        super(2, continuation);
        this.loader = companyViewModel;
        this.bytes = bytes;
    }

    @Override
    public final m5.d_2 create(Object obj, m5.d_2 continuation) {
        return new LogoFileWriter(this.loader, this.bytes, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LogoFileWriter) create((D_2) obj, (m5.d_2) obj2)).invokeSuspend(G_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        File file;
        File brandingDir;
        Object suspended = n5.a_2.COROUTINE_SUSPENDED;
        H2.G_2.b(obj);
        FileStorage fileStorage = this.loader.fileStorage;
        file = fileStorage.baseDir;
        brandingDir = new File(file, "branding");
        // mkdirs creates any missing folders and does not throw if the folder already exists, so
        // the logo file below always has a parent directory to go in.
        brandingDir.mkdirs();
        File file2 = new File(brandingDir, "logo.png");
        t5.d_2.h(file2, this.bytes);
        return file2;
    }
}
