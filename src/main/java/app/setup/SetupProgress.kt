package app.setup

/** Der Fortschritt des Assistenten, wie SetupStore ihn lädt und speichert. */
typealias SetupProgress = SetupFortschritt
