/*
 * Registers three notification channels. Backup reminders use default importance. The sync server
 * and the e-mail outbox use low importance and show no badge.
 */
package app.collections

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context

object NotificationChannels {

    fun createChannels(context: Context) {
        // If there is no notification service, the method creates no channel.
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
            ?: return

        // Notifications post to these channels by their ids. Creating a channel whose id already
        // exists doesn't change its importance; only the name and description are updated.
        manager.createNotificationChannel(
            NotificationChannel(
                "backup_reminder", "Erinnerung an Datensicherung",
                NotificationManager.IMPORTANCE_DEFAULT
            ).apply {
                description = "Weist darauf hin, dass eine Datensicherung ansteht."
            }
        )

        manager.createNotificationChannel(
            NotificationChannel(
                "sync_service", "Master-Sync-Server",
                NotificationManager.IMPORTANCE_LOW
            ).apply {
                description = "Zeigt, dass der lokale Sync-Server auf diesem Gerät läuft."
                setShowBadge(false)
            }
        )

        manager.createNotificationChannel(
            NotificationChannel(
                "outbox", "E-Mail-Versand",
                NotificationManager.IMPORTANCE_LOW
            ).apply {
                description = "Meldet, wenn E-Mails aus der Warteschlange verschickt wurden."
                setShowBadge(false)
            }
        )
    }
}
