/*
 * Exposes Destination constants inside AppRoute under the names the help topics use. Each field is
 * the same enum instance, so its route and label always come from Destination.
 */
package app.export.sheets

/** The target screens of "Wo finde ich was?" (app.help2.HelpTopics) under the names it uses. */
object HelpCategories {
    object AppRoute {
        @JvmField val ORDERS = Destination.ORDERS
        @JvmField val ORDER_IMPORT = Destination.ORDER_IMPORT
        @JvmField val DOCUMENTS = Destination.DOCUMENTS
        @JvmField val TIME_TRACKING = Destination.TIME_TRACKING
        @JvmField val FORMS = Destination.FORMS
        @JvmField val REPORTS = Destination.REPORTS
        @JvmField val MEDIA_CAPTURE = Destination.MEDIA_CAPTURE
        @JvmField val MEDIA_ANNOTATION = Destination.MEDIA_ANNOTATION
        @JvmField val BARCODE_SCANNER = Destination.BARCODE_SCANNER
        @JvmField val ARTICLES = Destination.ARTICLES
        @JvmField val ARTICLE_IMPORT = Destination.ARTICLE_IMPORT
        @JvmField val OUTBOX = Destination.OUTBOX
        @JvmField val BACKUP = Destination.BACKUP
        @JvmField val SYNC = Destination.SYNC
        @JvmField val STATISTICS = Destination.STATISTICS
        @JvmField val COMPANY = Destination.COMPANY
        @JvmField val LEGAL = Destination.LEGAL
        @JvmField val USERS = Destination.USERS
        /**
         * Four names differ from their constants: SECURITY is SETTINGS, DEVICE_SETUP is PROFILE,
         * SETUP is CUSTOMERS and DEMO is NEW_ORDER.
         */
        @JvmField val SECURITY = Destination.SETTINGS
        @JvmField val DEVICE_SETUP = Destination.PROFILE
        @JvmField val SETUP = Destination.CUSTOMERS
        @JvmField val DEMO = Destination.NEW_ORDER
        @JvmField val HELP = Destination.HELP
    }
}
