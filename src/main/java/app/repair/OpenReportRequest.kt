package app.repair

/** Which capture mode the media screen opens with. */
enum class InitialTab { PHOTO, VIDEO }

/** A request to open the media capture for a saved report. */
data class OpenReportRequest(
    val mediaTarget: BerichtMediaTarget,
    val initialTab: InitialTab = InitialTab.PHOTO,
) {
    constructor(orderId: String, reportId: String) : this(BerichtMediaTarget(orderId, reportId))
}
