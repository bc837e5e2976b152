/*
 * Confirms a date picker. When state.b() holds a value, it is read as epoch milliseconds, turned
 * into a LocalDate in UTC and passed to onDateSelected. onDismiss runs afterwards either way, and
 * both mode branches do the same thing.
 */
package app.orders.ui

import androidx.compose.material3.w1_2
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset

class DatePickerConfirmAction(
    private val state: w1_2,
    private val onDateSelected: Function1<LocalDate, *>,
    private val onDismiss: Function0<*>,
    private val mode: Int
) : app.functions.FocusHandlerSet {
    override operator fun invoke(): Unit {
        when (mode) {
            0 -> {
                val millis = state.b()
                if (millis != null) {
                    // Converting at UTC makes the day depend only on the millis value and not on
                    // the device zone: 23:30 UTC stays on its UTC day even where local time has
                    // already passed midnight.
                    val date = Instant.ofEpochMilli(millis)
                        .atZone(ZoneOffset.UTC)
                        .toLocalDate()
                    onDateSelected.invoke(date)
                }
                onDismiss.invoke()
            }

            else -> {
                val millis = state.b()
                if (millis != null) {
                    val date = Instant.ofEpochMilli(millis)
                        .atZone(ZoneOffset.UTC)
                        .toLocalDate()
                    onDateSelected.invoke(date)
                }
                onDismiss.invoke()
            }
        }
    }
}
