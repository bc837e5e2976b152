package app.util2

import java.io.File

/** Schmale Wurzel-Hilfen für Pfade. */
object PathRoots {

    /**
     * Länge des Wurzelteils eines Pfad-Strings: ein führender Trenner, ein doppelter Trenner
     * mit Host- und Freigabeteil oder ein Laufwerksbuchstabe mit `:`.
     */
    fun rootLength(path: String): Int {
        val sep = File.separatorChar
        val slash = path.indexOf(sep)
        return if (slash == 0) {
            // This handles a double separator with host and share. With '/', "//host/share/a"
            // gives 13, so the root is "//host/share/". "//host" alone gives 1.
            if (path.length > 1 && path[1] == sep) {
                val nextSlash = path.indexOf(sep, 2)
                if (nextSlash >= 0) {
                    val lastSlash = path.indexOf(sep, nextSlash + 1)
                    if (lastSlash >= 0) lastSlash + 1 else path.length
                } else 1
            } else 1
        } else if (slash > 0 && path[slash - 1] == ':') {
            slash + 1
        } else if (slash == -1 && path.contains(':')) {
            path.length
        } else 0
    }

    /** Zerlegt einen Pfad in Wurzel und die einzelnen Segmente nach der Wurzel. */
    fun splitPath(file: File): t5.c_2 {
        val path = file.path
        val rootLen = rootLength(path)
        val root = path.substring(0, rootLen)
        val rest = path.substring(rootLen)
        // A doubled separator yields an empty segment, so "a//b" gives "a", "", "b".
        val segments = if (rest.isEmpty()) emptyList()
        else rest.split(File.separatorChar).map { File(it) }
        return t5.c_2(File(root), segments)
    }
}
