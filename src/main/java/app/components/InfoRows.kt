package app.components

import androidx.compose.runtime.Composable

/** A row of the overviews: label, value and an optional hint (the same row as [LabeledValue]). */
@Composable
fun InfoRow(label: String, value: String, hint: String?) = LabeledValue(label, value, hint)
