package I4

/** The PIN buttons (AdminScreenLambda slot 6: 2 sets, 3 removes the PIN) are the settings' SettingsAction. */
typealias e_2 = app.settings.SettingsAction
