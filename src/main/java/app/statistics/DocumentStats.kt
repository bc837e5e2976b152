package app.statistics

/** Dokumente und Versand unter dem Namen, den Ergebnis und Auswertung verwenden. */
typealias DocumentStats = DocumentShippingStatus

// The names the report and the screen read.
val DocumentShippingStatus.totalDocuments: Int get() = documentsTotal
val DocumentShippingStatus.signedDocuments: Int get() = documentsSigned
val DocumentShippingStatus.pendingDocuments: Int get() = documentsPending
val DocumentShippingStatus.queuedMails: Int get() = outboxWaiting
val DocumentShippingStatus.failedMails: Int get() = outboxFailed
val DocumentShippingStatus.sentMails: Int get() = outboxSent
val DocumentShippingStatus.count: Int get() = documentsTotal
val DocumentShippingStatus.signed: Int get() = documentsSigned
val DocumentShippingStatus.pending: Int get() = documentsPending
val DocumentShippingStatus.queued: Int get() = outboxWaiting
val DocumentShippingStatus.failed: Int get() = outboxFailed
val DocumentShippingStatus.sent: Int get() = outboxSent
