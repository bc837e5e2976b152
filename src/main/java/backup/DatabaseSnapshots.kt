package backup

/**
 * Builds a [DatabaseSnapshot] with named arguments, as the Kotlin callers write it; the tables keep
 * the order of [tables].
 */
fun DatabaseSnapshot(
    formatVersion: Int,
    createdAt: Long,
    deviceId: String,
    deviceName: String,
    tables: Map<String, List<Map<String, NumericValue?>>>,
): DatabaseSnapshot = DatabaseSnapshot(formatVersion, createdAt, deviceId, deviceName, LinkedHashMap(tables))
