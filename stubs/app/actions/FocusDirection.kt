// Compose ui's FocusDirection (focus/FocusDirection.kt: Next 1, Previous 2, Left 3, Right 4, Up 5,
// Down 6, Enter 7, Exit 8) under the app build's name.
package app.actions

class FocusDirection(val value: Int)
