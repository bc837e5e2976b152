/*
 * Keeps the media candidates that match a BackupRequest and returns them sorted, together with
 * that request. A null field, or a blank order number, places no limit on the selection.
 */
package backup

import java.time.Instant
import java.time.ZoneId

object MediaFilter {
    fun filter(candidates: List<MediaCandidate>, filter: BackupRequest): MediaSelection {
        val selected = mutableListOf<MediaCandidate>()
        candidates.forEach { candidate ->
            val type = candidate.mediaType
            // Creation dates use the device's default zone, and both the from and to bounds are
            // inclusive.
            val date = Instant.ofEpochMilli(candidate.createdAt).atZone(ZoneId.systemDefault()).toLocalDate()
            if (filter.from != null && date.isBefore(filter.from)) return@forEach
            if (filter.to != null && date.isAfter(filter.to)) return@forEach
            // The order number is compared ignoring case, and a candidate with no order number
            // never matches a non-blank filter.
            if (!filter.orderNumber.isNullOrBlank() &&
                !filter.orderNumber.equals(candidate.orderNumber, ignoreCase = true)
            ) {
                return@forEach
            }
            if (filter.mediaType != null && filter.mediaType != type) return@forEach
            selected += candidate
        }
        // Sorts by lowercased file name and breaks ties by creation time.
        selected.sortWith(compareBy<MediaCandidate> { it.fileName.lowercase() }.thenBy { it.createdAt })
        return MediaSelection(selected, filter)
    }
}
