package app.ui.icons

import K0.e_2

// Icons of the order list's counters (the stand-in keeps an icon by its name).
val ordersIcon: e_2 = e_2("Auftraege")
val inProgressIcon: e_2 = e_2("InArbeit")
val doneIcon: e_2 = e_2("Erledigt")
