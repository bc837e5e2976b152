package lookup

/** What a lookup section starts (ScanContentLambda variant 1). */
interface LookupModel {
    fun lookup()
}
