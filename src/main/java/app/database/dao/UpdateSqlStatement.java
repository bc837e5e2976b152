/*
 * Supplies the SQL text for a pooled statement. The constructor hands the database to B_2 and
 * stores a kind, and d() returns one fixed update or delete string for that kind. Kinds 0 to 28
 * each have their own text, and every other value gets the time_entries update.
 */
package app.database.dao;

import H1.B_2;
import H1.v_2;

/**
 * Pooled update and delete statements, selected by kind.
 */
public final class UpdateSqlStatement extends B_2 {
    /**
     * Fixed at construction, so each instance always yields the same SQL from d().
     */
    public final int kind;

    public UpdateSqlStatement(v_2 database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String d() {
        switch (this.kind) {
            // Kind 0 clears isActive only, while kind 1 also sets isDeleted = 1; both bind
            // updatedAt, then uuid.
            case 0: return "UPDATE articles SET isActive = 0, updatedAt = ? WHERE uuid = ?";
            case 1: return "UPDATE articles SET isDeleted = 1, isActive = 0, updatedAt = ? WHERE uuid = ?";
            case 2: return "UPDATE customers SET isDeleted = 1, updatedAt = ? WHERE uuid = ?";
            case 3: return "UPDATE delivery_notes SET isDeleted = 1, updatedAt = ? WHERE uuid = ?";
            case 4: return "UPDATE documents SET isFinalized = 1, updatedAt = ? WHERE uuid = ?";
            // Six placeholders in the order signatureName, signatureTimestamp, latitude,
            // longitude, updatedAt, uuid; SQL ignores the surrounding newlines and spaces.
            case 5: return "\n        UPDATE documents\n        SET signatureName = ?,\n            signatureTimestamp = ?,\n            latitude = ?,\n            longitude = ?,\n            updatedAt = ?\n        WHERE uuid = ?\n        ";
            case 6: return "UPDATE documents SET isDeleted = 1, updatedAt = ? WHERE uuid = ?";
            case 7: return "UPDATE form_definitions SET isDeleted = 1, updatedAt = ? WHERE uuid = ?";
            case 8: return "UPDATE form_submissions SET isDeleted = 1, updatedAt = ? WHERE uuid = ?";
            case 9: return "UPDATE invoices SET status = ?, updatedAt = ? WHERE uuid = ?";
            case 10: return "UPDATE invoices SET isDeleted = 1, updatedAt = ? WHERE uuid = ?";
            case 11: return "UPDATE legal_documents SET isDeleted = 1, updatedAt = ? WHERE uuid = ?";
            case 12: return "UPDATE media_attachments SET isUploaded = 1, updatedAt = ? WHERE uuid = ?";
            case 13: return "UPDATE media_attachments SET isDeleted = 1, updatedAt = ? WHERE uuid = ?";
            // The only DELETE: it removes the row instead of flagging it and binds uuid alone at
            // position 1.
            case 14: return "DELETE FROM order_positions WHERE uuid = ?";
            case 15: return "UPDATE orders SET status = ?, updatedAt = ? WHERE uuid = ?";
            case 16: return "\n        UPDATE orders SET totalNet = ?, totalVat = ?, totalGross = ?, updatedAt = ?\n        WHERE uuid = ?\n        ";
            case 17: return "UPDATE orders SET isFinalized = 1, signedAt = ?, updatedAt = ? WHERE uuid = ?";
            case 18: return "UPDATE orders SET isDeleted = 1, updatedAt = ? WHERE uuid = ?";
            // status is fixed to 'SENT' and attemptCount rises by one per execution, for example
            // from 2 to 3; only sentAt, updatedAt and uuid are bound.
            case 19: return "\n        UPDATE outbox_entries\n        SET status = 'SENT', sentAt = ?, attemptCount = attemptCount + 1, lastError = '', updatedAt = ?\n        WHERE uuid = ?\n        ";
            // Unlike kind 19, the status comes from the caller, and attemptCount still increases
            // by one on each run.
            case 20: return "\n        UPDATE outbox_entries\n        SET status = ?, attemptCount = attemptCount + 1, lastError = ?, nextRetryAt = ?, updatedAt = ?\n        WHERE uuid = ?\n        ";
            case 21: return "UPDATE outbox_entries SET isDeleted = 1, updatedAt = ? WHERE uuid = ?";
            case 22: return "UPDATE repair_reports SET isDeleted = 1, updatedAt = ? WHERE uuid = ?";
            case 23: return "UPDATE sync_clients SET isRevoked = ?, updatedAt = ? WHERE uuid = ?";
            case 24: return "UPDATE sync_clients SET lastSyncAt = ?, updatedAt = ? WHERE uuid = ?";
            // The extra condition on linkedDeviceId means a row whose uuid matches but whose
            // linkedDeviceId fails that test is left unchanged.
            case 25: return "UPDATE sync_clients SET linkedDeviceId = ?, updatedAt = ? WHERE uuid = ? AND linkedDeviceId = ''";
            case 26: return "UPDATE sync_clients SET isDeleted = 1, updatedAt = ? WHERE uuid = ?";
            case 27: return "UPDATE sync_conflicts SET resolution = ?, resolvedAt = ?, updatedAt = ? WHERE uuid = ?";
            // Eight placeholders, with uuid last at position 8.
            case 28: return "UPDATE sync_logs SET status = ?, recordCount = ?, conflictCount = ?, message = ?, durationMs = ?, finishedAt = ?, updatedAt = ? WHERE uuid = ?";
            // Reached by any kind above 28 or below 0. Its five placeholders are endedAt,
            // durationSeconds, isRounded, updatedAt and uuid, the same shape TimeEntryFlagUpdate
            // binds: four longs, then a string.
            default: return "\n        UPDATE time_entries\n        SET endedAt = ?, durationSeconds = ?, isRounded = ?, updatedAt = ?\n        WHERE uuid = ?\n        ";
        }
    }
}
