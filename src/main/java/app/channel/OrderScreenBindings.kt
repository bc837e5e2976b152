package app.channel

import androidx.compose.material3.Card
import androidx.compose.material3.Text
import app.progress.DetailCardModel

/** Composables of the order screens in the compiled form (composer, changed) their lambdas call. */
object OrderScreenBindings {
    /** One card of the detail drawer; a tap hands its model to onSelect. */
    @JvmStatic
    fun DetailDrawerCard(onSelect: v5.k_2, modifier: x0.q_2?, model: DetailCardModel, composer: androidx.compose.runtime.n_2?, changed: Int) {
        Card(onClick = { onSelect(model) }, modifier = modifier ?: androidx.compose.ui.Modifier) {
            Text(model.title)
            Text(model.detail)
        }
    }
}
