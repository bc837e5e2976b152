package app.importer

/** Die Schritte des Datei-Imports unter dem Namen der Schritt-Tabelle (PickerStepMapping); dieselben vier wie [ImportStep]. */
enum class PickerStep { PICK_FILE, MAPPING, CHECK, RESULT }
