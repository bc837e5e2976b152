package app.issues

import app.components.FormDivider
import app.forms3.ScreenHeader
import app.help.HelpTopics

/** The fixed entries of the help list, in compiled form (item scope, composer, changed). */
object ManualComposables {

    /** "Hilfe" with the help screen's summary. */
    @JvmField
    val title: (Any?, Any?, Any?) -> Any = { _, _, _ -> ScreenHeader("Hilfe", HelpTopics.byRoute.getValue("hilfe").summary) }

    /** The line before the chapters. */
    @JvmField
    val firstDivider: (Any?, Any?, Any?) -> Any = { _, _, _ -> FormDivider() }

    /** The line between the chapters and the questions. */
    @JvmField
    val secondDivider: (Any?, Any?, Any?) -> Any = { _, _, _ -> FormDivider() }
}
