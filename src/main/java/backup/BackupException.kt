package backup

/** Fehler beim Einlesen einer Sicherung, mit lesbarer Meldung. */
class BackupException(message: String) : Exception(message)
