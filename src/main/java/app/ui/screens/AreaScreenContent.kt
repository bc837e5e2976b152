package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.auth.AreaType
import app.util2.AreaGate

/**
 * The frame of a screen that belongs to a locked area: title and description, then the content
 * behind the area's PIN gate; while [isLoading] a progress hint stands in for the content.
 */
@Composable
fun ScreenContent(
    area: AreaType,
    title: String,
    description: String,
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
    content: @Composable () -> Unit,
) {
    Column(
        modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(title, style = MaterialTheme.typography.headlineSmall)
        Text(description, style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
        AreaGate(area) {
            if (isLoading) {
                CircularProgressIndicator()
                Text("Die Auswertung wird berechnet …", style = MaterialTheme.typography.bodyMedium)
            } else {
                content()
            }
        }
    }
}
