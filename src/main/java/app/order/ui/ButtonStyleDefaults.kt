package app.order.ui

/**
 * The button contents the order sections (WorkOrderTextFields, WorkOrderSections) read by their
 * role; each is the slot of the order screen's holder that draws it.
 */
object ButtonStyleDefaults {
    /** "Störung diktieren" with the list icon. */
    @JvmField val primaryActionLabel: t0.a_2 = ActionSlots.ComposableAction07
    @JvmField val primaryActionIcon: t0.a_2 = ActionSlots.ComposableAction08

    /** "Notiz diktieren" with the list icon. */
    @JvmField val secondaryActionLabel: t0.a_2 = ActionSlots.ComposableAction09
    @JvmField val secondaryActionIcon: t0.a_2 = ActionSlots.ComposableAction10

    /** "Kunde unterschreiben" and "Techniker unterschreibt". */
    @JvmField val startButtonContent: t0.a_2 = ActionSlots.ComposableAction19
    @JvmField val endButtonContent: t0.a_2 = ActionSlots.ComposableAction20

    /** "Zeiten übernehmen". */
    @JvmField val transferButtonContent: t0.a_2 = ActionSlots.ComposableAction18
}
