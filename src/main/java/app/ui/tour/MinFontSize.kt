package app.ui.tour

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** The smallest size a heading that is shrunk to fit its width takes. */
val MinFontSize: TextUnit = 12.sp
