package app.ui.forms

/** The fixed button labels of a user row in the users list (UserListContent): edit and remove. */
object FormsComposableSingletons {
    @JvmField val leadingUserActionLabel = ComposableLambdas.cachedLambda1

    @JvmField val trailingUserActionLabel = ComposableLambdas.cachedLambda2
}
