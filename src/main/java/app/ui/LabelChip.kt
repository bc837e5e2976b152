package app.ui

import androidx.compose.runtime.Composable
import app.components.StatusBadge

/** A short label on a tinted background beside a list entry, e.g. the kind of a backup. */
@Composable
fun LabelChip(text: String) = StatusBadge(text)
