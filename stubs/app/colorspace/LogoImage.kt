// Compose UI graphics' ImageBitmap under its app.colorspace name (the logo shown on the setup logo button).
package app.colorspace

typealias LogoImage = androidx.compose.ui.graphics.ImageBitmap
