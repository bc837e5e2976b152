package app.importer

/** Art eines Import-Hinweises: ein Fehler in der Zeile oder eine Dublette. */
enum class IssueKind { ERROR, DUPLICATE }
