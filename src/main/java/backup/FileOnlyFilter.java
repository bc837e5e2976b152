package backup;

import java.io.File;
import java.io.FileFilter;

/** Akzeptiert ausschliesslich gewoehnliche Dateien, keine Unterverzeichnisse. */
public final class FileOnlyFilter implements FileFilter {
   /**
    * Directories and other non-regular entries are rejected, so only plain files pass.
    */
   public final boolean accept( final File file ) {
      return file.isFile();
   }
}
