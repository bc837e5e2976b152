/*
 * Draws a hint tile: a rounded surface box holding placeholder dots and bars, then the given text
 * in a pulsing highlighted box, then a bobbing downward arrow. Both motions come from one infinite
 * transition that drives two float animations, each reversing endlessly. Their current values are
 * read during composition, so the parts that use them update as the animations run. The second
 * overload takes a nullable modifier plus composer and changed values, and forwards to the main
 * one with the empty Modifier in place of null.
 */
package app.util2

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDownward
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * Hinweis-Kachel: angedeutete Inhaltszeilen, darunter ein pulsierendes Textfeld und ein
 * auf- und abwippender Abwärtspfeil.
 */
object PulsingArrowHint {

    @Composable
    fun Show(text: String, modifier: Modifier = Modifier) {
        val transition = rememberInfiniteTransition(label = "anleitung-bewegung")
        val spec = tween<Float>(900, easing = FastOutSlowInEasing)
        // The scale swings between 0.94 and 1.04, taking 900 ms each way, so the text box shrinks
        // by up to 6% and grows by up to 4% around its natural size.
        val pulse = transition.animateFloat(
            initialValue = 0.94f,
            targetValue = 1.04f,
            animationSpec = infiniteRepeatable(spec, RepeatMode.Reverse),
            label = "puls",
        )
        // The arrow offset runs from 0 to 10 and back, taking 700 ms each way. Because this period
        // differs from the pulse's 900 ms, the two motions drift in and out of step.
        val arrowTick = transition.animateFloat(
            initialValue = 0f,
            targetValue = 10f,
            animationSpec = infiniteRepeatable(
                animation = tween(700, easing = FastOutSlowInEasing),
                repeatMode = RepeatMode.Reverse,
            ),
            label = "pfeil",
        )

        // The tile has a fixed height of 190 dp. Its border uses the outline colour at 35% alpha,
        // and the border and the background share the same 18 dp corner shape.
        Box(
            modifier = modifier.fillMaxWidth().height(190.dp)
                .background(MaterialTheme.colorScheme.surfaceVariant, RoundedCornerShape(18.dp))
                .border(1.dp, MaterialTheme.colorScheme.outline.copy(alpha = 0.35f), RoundedCornerShape(18.dp)),
            contentAlignment = Alignment.Center,
        ) {
            // The column takes 84% of the tile width and applies 14 dp of padding inside that. Its
            // children are spaced 10 dp apart.
            Column(modifier = Modifier.fillMaxWidth(0.84f).padding(14.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
                // angedeutete Inhaltszeilen über dem Hinweistext
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(5.dp)) { repeat(3) { Box(Modifier.size(8.dp).background(MaterialTheme.colorScheme.outline.copy(alpha = 0.4f), RoundedCornerShape(4.dp))) } }
                // Two placeholder bars: the first spans 90% of the column width and the second
                // 65%.
                repeat(2) { index -> Box(Modifier.fillMaxWidth(if (index == 0) 0.9f else 0.65f).height(9.dp).background(MaterialTheme.colorScheme.outline.copy(alpha = 0.22f), RoundedCornerShape(5.dp))) }
                // Scale changes only the drawn size, not the measured layout size, so the pulsing
                // does not push the arrow below it up or down.
                Box(modifier = Modifier.fillMaxWidth().scale(pulse.value).background(MaterialTheme.colorScheme.primaryContainer, RoundedCornerShape(10.dp)).border(2.dp, MaterialTheme.colorScheme.primary, RoundedCornerShape(10.dp)).padding(horizontal = 12.dp, vertical = 9.dp), contentAlignment = Alignment.Center) {
                    Text(text, color = MaterialTheme.colorScheme.onPrimaryContainer, fontWeight = FontWeight.SemiBold, textAlign = TextAlign.Center, style = MaterialTheme.typography.titleSmall)
                }
                // The top padding sits inside the fixed 30 dp size, so a growing tick value moves
                // the icon content down within that box rather than moving the box. The null
                // content description gives the arrow no accessibility label.
                Icon(Icons.Filled.ArrowDownward, null, modifier = Modifier.align(Alignment.CenterHorizontally).size(30.dp).padding(top = arrowTick.value.dp), tint = MaterialTheme.colorScheme.primary)
            }
        }
    }

    /** The compiled form ComposableSwitchLambda (case 21) restarts: text, modifier, composer, changed. */
    @JvmStatic
    fun Show(text: String, modifier: Modifier?, composer: androidx.compose.runtime.n_2?, changed: Int) = Show(text, modifier ?: Modifier)
}
