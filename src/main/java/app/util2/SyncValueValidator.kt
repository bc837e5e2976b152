package app.util2

import de.norvoto.pro.core.sync.SyncValue
import de.norvoto.pro.core.sync.SyncValue as SyncValueLike

/**
 * Converts a sync value to a Long, or null when it is empty or its text holds no number.
 */
fun asLongValue(value: SyncValueLike): Long? =
    when (value) {
        is SyncValue.Whole -> value.value
        is SyncValue.Fraction -> value.value.toLong()
        is SyncValue.Text -> value.value.toLongOrNull()
        // Any SyncValueLike outside SyncValue lands in else and throws.
        SyncValue.Empty -> null
        else -> throw NoWhenBranchMatchedException()
    }

/**
 * Determines if a sync record is complete.
 *
 * Rules are specific to each table type:
 * - signatures: always complete
 * - orders: complete when the isFinalized check passes or signedAt holds a number
 * - documents: complete when the isFinalized check passes or signatureTimestamp holds a number
 * Records of any other table are not complete.
 */
fun isRecordComplete(
    table: String,
    values: Map<String, SyncValueLike>,
): Boolean =
    when (table) {
        "signatures" -> true // Signatures are always complete
        "orders" -> {
            val isFinalized = values["isFinalized"]
            // A missing key, or a signedAt that yields no Long, counts as no timestamp.
            val signedAtField = values["signedAt"]?.let { asLongValue(it) }
            // Order is complete if the finalization check passes OR it has a signature timestamp
            isFinalized?.let { asLongValue(it) }.let { it != null && it != 0L } || signedAtField != null
        }
        "documents" -> {
            val isFinalized = values["isFinalized"]
            // A missing key, or a signatureTimestamp that yields no Long, counts as no timestamp.
            val signatureTimestampField = values["signatureTimestamp"]?.let { asLongValue(it) }
            // Document is complete if the finalization check passes OR it has a signature timestamp
            isFinalized?.let { asLongValue(it) }.let { it != null && it != 0L } || signatureTimestampField != null
        }
        else -> false // Unknown tables
    }
