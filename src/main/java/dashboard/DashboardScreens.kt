package dashboard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.channel.DashboardContent
import app.export.sheets.Destination

object DashboardScreens {
    /**
     * The start screen: the tiles of StartViewModel (DashboardContent takes it from the Hilt
     * factory) and, while the first-run choice is open, the card "Erst mal ausprobieren?". Each
     * tile opens its area; the card's choice opens the demo (loading at once) or the setup wizard.
     */
    @Composable
    fun DashboardScreen(onNavigate: (String) -> Unit) {
        DashboardContent(
            null,
            null,
            { onNavigate(Destination.ORDERS.route) },
            { onNavigate(Destination.TIME_TRACKING.route) },
            { onNavigate(Destination.FORMS.route) },
            { onNavigate(Destination.OUTBOX.route) },
            { onNavigate(Destination.STATISTICS.route) },
            { onNavigate(Destination.HELP.route) },
            { onNavigate(Destination.NEW_ORDER.route + "?sofort=true") },
            { onNavigate(Destination.CUSTOMERS.route) },
            currentComposer,
            0,
        )
    }
}
