package pdf.document

/** Der Belegerzeuger unter dem Namen seiner Aufrufer; die Klasse ist [NetworkClient]. */
typealias OrderDocumentService = NetworkClient
