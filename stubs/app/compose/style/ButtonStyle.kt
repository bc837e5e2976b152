// App-side name of Compose UI/foundation layout pieces (androidx.compose.ui.Modifier), as the lowered code of some files
// calls them: Modifier as some Java callers type it; every stand-in modifier is one.
package app.compose.style

interface ButtonStyle : androidx.compose.ui.Modifier
