package lookup

/** A lookup in progress ([busy]) and the number of hits it found ([count]). */
data class LookupState(val busy: Boolean = false, val count: Int = 0)
