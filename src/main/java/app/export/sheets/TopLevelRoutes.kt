package app.export.sheets

/** The top-level routes: those of the bottom bar, whose screens show the bar (AdminScreenLambda slot 0). */
object TopLevelRoutes {
    fun all(): List<Destination> = Destination.bottomBarDestinations()
}
