package app.ui.screens

import app.ui.forms.ComposableLambdas

/** The label of the users list's full-width button (UserListItemLambda case 1): "Neuer Mitarbeiter". */
object ScreenComposables {
    @JvmField val fullWidthButtonContent = ComposableLambdas.cachedLambda0
}
