// Compose foundation's ColumnScope (layout/ColumnScope.kt) under the renamed name reports.ReportScope:
// the receiver a lowered `ColumnScope.X(...)` composable takes as its first argument.
package reports

interface ReportScope : androidx.compose.foundation.layout.ColumnScope
