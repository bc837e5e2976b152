package I4

/** The bound setter references of the PIN and form-template fields (AdminScreenLambda slots 6 and 7) are the settings' ReferenceInvoker. */
typealias l_2 = app.settings.ReferenceInvoker
