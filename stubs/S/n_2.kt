// Compose animation's AnimatedContentScope under its shrinker name S.n_2: the same receiver as
// app.ui.AnimatedNavScope (the stand-in nav host has no animation).
package S

typealias n_2 = app.ui.AnimatedNavScope
