package app.provisioning

/** Art eines Fehlers beim Einlesen einer Konfigurationsdatei. */
enum class ImportError {
    WRONG_PIN,
    CORRUPT_FILE,
    NEWER_VERSION,
    INVALID_PIN,
}

/** The name ImportException uses for [ImportError]. */
typealias ProvisionError = ImportError
