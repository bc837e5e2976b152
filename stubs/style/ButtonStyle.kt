// App-side name of Compose UI's Modifier (androidx.compose.ui.Modifier), as some Java callers type it;
// every stand-in modifier is one (x0.q_2 extends it).
package style

interface ButtonStyle : androidx.compose.ui.Modifier
