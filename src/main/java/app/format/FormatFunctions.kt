package app.format

/** A point in time (epoch milliseconds) as "dd.MM.yyyy HH:mm"; none yet gives "-". */
fun formatTimestamp(epochMillis: Long?): String = Formats.formatEpochDateTime(epochMillis)
