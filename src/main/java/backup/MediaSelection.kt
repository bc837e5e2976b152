/*
 * Pairs the filtered media list with the request that produced it.
 */
package backup

data class MediaSelection(
    val items: List<MediaCandidate>,
    val filter: BackupRequest,
)
