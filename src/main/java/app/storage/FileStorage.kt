package app.storage

import android.content.Context
import java.io.File

/**
 * Der Ablageort der App: ein Basisordner im internen App-Speicher (von file_paths.xml als
 * "app_files" freigegeben) mit Unterordnern für Belege, Exporte, Sicherungen, Unterschriften,
 * Medien, Konfigurationsdateien und das Firmenlogo. Jeder Ordner wird beim Abruf angelegt.
 */
class FileStorage(@JvmField val context: Context) {
    @JvmField
    val baseDir: File = context.filesDir.apply { mkdirs() }

    val baseDirectory: File get() = baseDir

    fun getAppSpecificStorageDir(): File = baseDir

    fun exportDirectory(): File = subDirectory("exports")

    fun backupDirectory(): File = subDirectory("backups")

    fun backupDir(): File = backupDirectory()

    /** Fotos und Videos zu Aufträgen und Berichten. */
    fun mediaDirectory(): File = subDirectory("media")

    /** Fotos aus Formularen. */
    fun imageDirectory(): File = subDirectory("media/images")

    fun getDirectory(): File = imageDirectory()

    fun directory(): File = mediaDirectory()

    private fun subDirectory(name: String): File = File(baseDir, name).apply { mkdirs() }

    companion object {
        /** Characters that are not allowed in file names on Android or in a ZIP. */
        private val UNSAFE = Regex("[\\\\/:*?\"<>|\\p{Cntrl}]")

        /**
         * The path "<directory>/<baseName>.<extension>", the name cleaned of characters no file
         * name may hold. An existing file there is not touched.
         */
        @JvmStatic
        fun resolve(directory: File, baseName: String, extension: String): File {
            directory.mkdirs()
            val safe = baseName.replace(UNSAFE, "_").trim().trim('.').ifBlank { "Datei" }
            return File(directory, if (extension.isBlank()) safe else "$safe.$extension")
        }

        /**
         * Creates a new empty file "<baseName>.<extension>" in directory; when that name is taken,
         * "<baseName> (2).<extension>", "(3)" and so on. An existing file is never overwritten.
         */
        @JvmStatic
        fun createFile(directory: File, baseName: String, extension: String): File {
            val first = resolve(directory, baseName, extension)
            if (first.createNewFile()) return first
            val stem = first.nameWithoutExtension
            var counter = 2
            while (true) {
                val candidate = resolve(directory, "$stem ($counter)", extension)
                if (candidate.createNewFile()) return candidate
                counter++
            }
        }

        @JvmStatic
        fun createUniqueFile(directory: File, baseName: String, extension: String): File =
            createFile(directory, baseName, extension)
    }
}
