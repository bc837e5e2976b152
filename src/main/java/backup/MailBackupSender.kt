/*
 * Builds a backup, writes it to a file in the backup directory and mails it over SMTP to the
 * recipient from the device settings or, failing that, the office address from the SMTP config.
 * With includeImages, the file returned by service.uploadLatest is attached as well. Every outcome
 * is a BackupResult tagged as MAIL storage. Missing config, missing recipient and exceptions go
 * through failWithStorage, while a failed send goes through createFailure together with the
 * written file.
 */
package backup

import app.channel.MailBodyBuilder
import app.format.Formats
import app.mail2.OutgoingMail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.time.LocalDateTime

/**
 * Erstellt die Sicherung und schickt sie als Mail-Anhang an die eingetragene Empfängeradresse
 * (ersatzweise die Büroadresse); optional wird zusätzlich eine weitere Datei mitgeschickt.
 */
internal class MailBackupSender(
    private val service: BackupRestoreService,
    private val includeImages: Boolean,
) {
    /**
     * startedAt is taken first, so every result, early failures included, reports the time since
     * entry.
     */
    suspend fun run(): BackupResult {
        val startedAt = System.currentTimeMillis()
        return try {
            val device = service.deviceSettingsDao.getDeviceSettings()
            // Without an SMTP config the method stops here, before any snapshot or file exists.
            val smtp = service.smtpConfigDao.getSmtpConfig() ?: return service.failWithStorage(
                "Es ist noch keine E-Mail-Konfiguration eingetragen. " +
                    "Bitte unter \"E-Mail-Versand\" den Server eintragen.",
                startedAt,
                BackupStorage.MAIL,
            )
            // The device address is used if it is not blank; otherwise the office address is used,
            // and the result is trimmed. For example, a device value of "  " counts as blank and
            // falls back to the office address.
            val recipient = device?.backupMailRecipient.orEmpty().ifBlank { smtp.officeRecipient }.trim()
            if (recipient.isBlank()) {
                return service.failWithStorage(
                    "Es ist keine Empfängeradresse eingetragen. Bitte die Büroadresse in den Geräteeinstellungen eintragen.",
                    startedAt,
                    BackupStorage.MAIL,
                )
            }

            // Sicherung erzeugen und als Datei ablegen, dann anhängen.
            val snapshot = service.jsonBackupService.createSnapshot()
            val backupFile = File(service.fileStorage.backupDirectory(), BackupFileNames.backupFileName(LocalDateTime.now()))
            // The write finishes on the IO dispatcher before the file is added to the attachments.
            withContext(Dispatchers.IO) { SnapshotWriter(backupFile, snapshot, null).invokeSuspend(Unit) }
            val attachments = mutableListOf(backupFile)

            // Optional eine zusätzliche Datei erzeugen und anhängen.
            if (includeImages) {
                // The filter has all four fields set to null. A null result adds nothing, and the
                // mail carries only the backup.
                val zip = withContext(Dispatchers.IO) {
                    service.uploadLatest(MediaBackupFilter(null, null, null, null))
                }
                zip?.let(attachments::add)
            }

            val now = LocalDateTime.now()
            // A missing or blank name becomes "Gerät". The subject trims the name, but the body
            // receives it untrimmed.
            val deviceName = device?.deviceName?.ifBlank { null } ?: "Gerät"
            val subject = "Datensicherung vom ${Formats.formatDateTime(now)} - ${deviceName.trim()}"
            val body = MailBodyBuilder.build(deviceName, now, snapshot.describe())
            val mail = OutgoingMail(
                recipient = recipient,
                subject = subject,
                bodyText = body,
                attachmentPaths = attachments.map { it.absolutePath },
            )

            val sendResult = service.smtpMailer.send(smtp, mail)
            if (!sendResult.success) {
                // backupFile is handed over so the failed result can still point to the file kept
                // on the device.
                return service.createFailure(
                    "${sendResult.message} Die Sicherung liegt weiterhin im Gerätespeicher.",
                    startedAt,
                    BackupStorage.MAIL,
                    backupFile,
                )
            }
            val size = backupFile.length()
            // Only the backup file is checked against 15 × 1024 × 1024 = 15,728,640 bytes; a 20
            // MiB file triggers the hint.
            val sizeHint = if (size > 15L * 1024 * 1024) {
                "Die Sicherung ist ${Formats.formatSize(size)} groß. Manche Mail-Server nehmen nur " +
                    "kleinere Anlagen an. Bitte prüfe, ob die Mail zugestellt wurde."
            } else {
                ""
            }
            // When the hint is shown, it replaces the snapshot description in the message.
            val message = if (sizeHint.isBlank()) {
                "Die Text-Sicherung wurde an $recipient geschickt (${snapshot.describe()})."
            } else {
                "Die Text-Sicherung wurde an $recipient geschickt. $sizeHint"
            }
            BackupResult(
                success = true,
                message = message,
                file = backupFile,
                sizeBytes = backupFile.length(),
                durationMs = System.currentTimeMillis() - startedAt,
                targetDescription = BackupStorage.MAIL.describe(recipient),
            )
        } catch (exception: Exception) {
            service.failWithStorage("Der Versand ist fehlgeschlagen: ${exception.message}", startedAt, BackupStorage.MAIL)
        }
    }
}
