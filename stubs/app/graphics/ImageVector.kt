// App-package name of Compose UI's ImageVector (androidx.compose.ui.graphics.vector.ImageVector).
package app.graphics

open class ImageVector(name: String) : androidx.compose.ui.graphics.vector.ImageVector(name)
