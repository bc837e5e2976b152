// Navigation-compose's AnimatedContentScope (the receiver of a composable destination's content),
// under the name app.ui.AnimatedNavScope that the lowered route table casts to. The stand-in nav
// host has no animation and hands in no scope.
package app.ui

interface AnimatedNavScope
