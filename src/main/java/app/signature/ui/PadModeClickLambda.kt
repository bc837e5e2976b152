package app.signature.ui

/** The pad-mode chips' click (kind 0 upright, 1 landscape) under the name the section calls; the class is [PadEnabledSetter]. */
typealias PadModeClickLambda = PadEnabledSetter
