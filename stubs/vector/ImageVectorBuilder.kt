// Package-less name of Compose UI's ImageVector.Builder, as one Kotlin caller imports it.
package vector

typealias ImageVectorBuilder = app.vector.ImageVectorBuilder
