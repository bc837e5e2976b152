package app.ui.icons

import K0.e_2

// Icons of the statistics figures; orders and completed ones are the order list's icons.
val OrdersIcon: e_2 get() = ordersIcon
val CompletedIcon: e_2 get() = doneIcon
val ProcessingTimeIcon: e_2 = e_2("Bearbeitungszeit")
