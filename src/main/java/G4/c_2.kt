package G4

/** The document-type choice of "Beleg erzeugen" (AdminScreenLambda slot 5, mode 1) is the document screen's form handler. */
typealias c_2 = app.document.ui.DocumentFormHandler
