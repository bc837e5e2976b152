package C4

/** Caption input of the annotation screen (AdminScreenLambda slot 3, kind 1): the screen's AnnotationInputHandler. */
typealias w = app.ui.screens.AnnotationInputHandler
