package app.provisioning

/** Fehler beim Import mit der zugehoerigen Fehlerart. */
class ImportException(val error: ProvisionError?, message: String, cause: Throwable?) :
    Exception(message, cause)
