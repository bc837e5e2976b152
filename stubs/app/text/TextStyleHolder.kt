// App-side name of Compose UI's TextStyle (androidx.compose.ui.text.TextStyle), as some Java callers
// type it; every typography value of the stand-in is one (it extends a1.TextStyleHolder and a1.K_2).
package app.text

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

class TextStyleHolder(fontSize: TextUnit = TextUnit.Unspecified, fontWeight: FontWeight? = null, color: Color = Color.Unspecified) :
    a1.TextStyleHolder(color = color, fontSize = fontSize, fontWeight = fontWeight)
