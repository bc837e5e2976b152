/*
 * Defines the app's navigation targets as one enum whose constants carry a route, a label, a
 * placement and an optional icon. Element decides whether a screen appears in the bottom bar, in
 * the "Mehr" list, or is reached only by navigation. The companion adds alias names that point at
 * existing constants and exposes the bottom-bar list.
 */
package app.export.sheets

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Description
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.MoreHoriz
import androidx.compose.material.icons.filled.Timer
import androidx.compose.ui.graphics.vector.ImageVector

/** Where a destination is offered: in the bottom bar, in the "Mehr" list, or only by navigation. */
enum class Element { BOTTOM, MORE, NONE }

/**
 * Every screen of the app with its route (the same texts as TutorialCatalog and HelpTopics), its
 * label and where it is offered. Routes with arguments carry their placeholders.
 */
enum class Destination(
    @JvmField val route: String,
    @JvmField val label: String,
    @JvmField val placement: Element,
    @JvmField val icon: ImageVector? = null,
) {
    /**
     * The five BOTTOM entries are the only ones with an icon. Every other entry leaves icon null.
     */
    HOME("start", "Start", Element.BOTTOM, Icons.Filled.Home),
    ORDERS("auftraege", "Aufträge", Element.BOTTOM, Icons.Filled.List),
    TIME_TRACKING("zeiterfassung", "Zeit", Element.BOTTOM, Icons.Filled.Timer),
    FORMS("formulare", "Formulare", Element.BOTTOM, Icons.Filled.Description),
    MORE("mehr", "Mehr", Element.BOTTOM, Icons.Filled.MoreHoriz),
    /**
     * A screen is identified by its route and label, not by the constant's name. CUSTOMERS opens
     * "einrichtung", CALENDAR opens "wo-finde-ich-was" and NEW_ORDER opens "demo".
     */
    CUSTOMERS("einrichtung", "Einrichtung", Element.MORE),
    CALENDAR("wo-finde-ich-was", "Wo finde ich was?", Element.MORE),
    NEW_ORDER("demo", "Demo-Modus", Element.MORE),
    COMPANY("firmendaten", "Firmendaten", Element.MORE),
    LEGAL("rechtstexte", "Rechtstexte", Element.MORE),
    USERS("benutzer", "Benutzer", Element.MORE),
    ARTICLES("artikel", "Artikel", Element.MORE),
    REPORTS("berichte", "Berichte", Element.MORE),
    DOCUMENTS("dokumente", "Dokumente", Element.MORE),
    OUTBOX("versand", "Versand", Element.MORE),
    BACKUP("backup", "Backup", Element.MORE),
    STATISTICS("statistik", "Statistik", Element.MORE),
    SYNC("sync", "Master-Sync", Element.MORE),
    PROFILE("mitarbeiter-ausstattung", "Mitarbeiter-Ausstattung", Element.MORE),
    SETTINGS("einstellungen", "Einstellungen", Element.MORE),
    HELP("hilfe", "Hilfe", Element.MORE),
    ABOUT("handbuch", "Handbuch", Element.MORE),
    ARTICLE_IMPORT("artikel-import", "Artikel-Import", Element.NONE),
    ORDER_IMPORT("tagesauftrag-import", "Tagesauftrag-Import", Element.NONE),
    BARCODE_SCANNER("barcode-scanner", "Barcode-Scanner", Element.NONE),
    /**
     * Placeholders in braces are filled in when navigating. For example, "auftrag/neu" matches
     * this route with orderId "neu".
     */
    ORDER_DETAIL("auftrag/{orderId}", "Auftrag", Element.NONE),
    MEDIA_CAPTURE("medien/aufnahme?orderId={orderId}&reportId={reportId}", "Aufnahme", Element.NONE),
    MEDIA_ANNOTATION("medien/{mediaId}/beschriftung", "Beschriftung", Element.NONE),
    SIGNATURE("unterschrift/{orderId}?documentId={documentId}&role={role}", "Unterschrift", Element.NONE),
    ANLEITUNG("anleitung/{anleitungId}", "Anleitung", Element.NONE);

    companion object {
        /**
         * The aliases are the same instances, so DASHBOARD == HOME and TIMER == TIME_TRACKING
         * hold. IMPORT is the order import, not ARTICLE_IMPORT.
         */
        @JvmField val DASHBOARD = HOME
        @JvmField val TIMER = TIME_TRACKING
        @JvmField val IMPORT = ORDER_IMPORT

        /** The five tabs of the bottom bar, in this order. */
        @Suppress("UNCHECKED_CAST")
        fun bottomBarDestinations(): List<Destination> = BottomBarFilter.bottomBarItems() as List<Destination>
    }
}
