/*
 * Value record holding a label, a value and an optional e_2 icon.
 */
package app.forms3

import K0.e_2

data class StatEntry(
    val label: String,
    val value: String,
    val icon: e_2?
)
