/*
 * Suspends the caller while it collects this storage's content flow until the flow completes.
 */
package app.calendar

import O6.D_2
import R6.C_2

internal suspend fun BackupStorage.collectFlow(scope: D_2) {
    return content.flow().collect(C_2(this, 9, scope))
}
