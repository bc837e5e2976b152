package app.channel

import androidx.compose.ui.text.AnnotatedString

/** Help and import texts mark words with double asterisks; the text is shown without the marks. */
fun parseStyledText(text: String): AnnotatedString = AnnotatedString(text.replace("**", ""))
