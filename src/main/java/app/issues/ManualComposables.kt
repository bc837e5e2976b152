package app.issues

import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import app.compose.state.ButtonStyleDefaults

/** The fixed items of the handbook list (ManualLazyListContent) as lowered item contents (item scope, composer, changed). */
object ManualComposables {
    @JvmField
    val title = ButtonStyleDefaults(false, -1951626497, { _: Any?, _: Any?, _: Any? ->
        Text("Benutzerhandbuch", style = MaterialTheme.typography.headlineSmall)
    })

    /** Between the handbook card and the chapters. */
    @JvmField
    val firstDivider = ButtonStyleDefaults(false, 1547113855, { _: Any?, _: Any?, _: Any? ->
        HorizontalDivider()
        Text("Kapitel", style = MaterialTheme.typography.titleMedium)
    })

    /** Between the chapters and the questions. */
    @JvmField
    val secondDivider = ButtonStyleDefaults(false, -1047123042, { _: Any?, _: Any?, _: Any? ->
        HorizontalDivider()
        Text("Häufige Fragen", style = MaterialTheme.typography.titleMedium)
    })
}
