/*
 * Builds one German help chapter about evening device synchronisation and blocking a lost phone,
 * once when the class is initialized, and exposes it through a single static constant. The static
 * block creates summary, paragraph, subheading, step-list and callout blocks. It stores the first
 * twenty of them in an array by index, then hands those twenty in index order, followed by six
 * more built inline, to the HelpChapter constructor along with three strings. Nothing runs after
 * initialization, so readers only ever touch the finished constant.
 */
package app.help;

/**
 * Declared abstract and given only static members, so CHAPTER is read through the class itself and
 * no instance is ever needed.
 */
public abstract class DocumentFactory {
    /**
     * Assigned exactly once in the static block below; being static final, every reader gets the
     * same chapter object, and it cannot be swapped out later.
     */
    public static final HelpChapter CHAPTER;

    static {
        // The first two summary sentences are held in locals and passed to the summary together
        // with a third literal; they are used nowhere else, so editing them only changes the
        // summary.
        final String string = "Worum es geht: Am Ende des Tages sollen die Daten der Techniker im Büro landen.";
        final String string2 = "Du startest die Synchronisation im WLAN, die Geräte tauschen die Daten aus, und die fertigen Aufträge stehen auf deinem Tablet.";
        // Sized for exactly 20 blocks, indices 0 to 19, and the constructor call below reads each
        // index once. Adding a block here means raising this size and adding the matching array
        // reference below. Otherwise a write past index 19 throws ArrayIndexOutOfBoundsException,
        // and a slot left unfilled is passed on as null.
        Block[] array = new Block[20];
        array[0] = new Summary(kotlin.collections.n_2.i(new String[] { string, string2, "Ist ein Handy verloren gegangen, sperrst du es mit einem Klick — die Daten sind dann sicher." }));
        array[1] = new Paragraph("Du bist der Chef. Am Ende des Tages sitzt du im Büro, die Techniker sind schon weg. Trotzdem sollen die Daten auf deinem Gerät stehen — die fertigen Aufträge, die Zeiten, die Unterschriften. Dafür gibt es die Synchronisation: Dein Gerät ist die Zentrale, die Mitarbeiter-Geräte holen ihre Daten dort ab.");
        // Each callout pairs a CalloutKind with a title and a body; this chapter uses only the
        // kinds HINWEIS, TIPP and ACHTUNG.
        array[2] = new CalloutBox(CalloutKind.HINWEIS, "Die Verbindung läuft nur im WLAN", "Die Zentrale meldet sich im WLAN an, und die Mitarbeiter-Geräte suchen sie dort. Es werden keine Daten an externe Dienste geschickt — weder in die Cloud noch an einen Server im Internet. Außerhalb des WLANs wird nicht synchronisiert.");
        // Step headings carry their numbers as literal text at indices 3, 6, 9, 12, 15 and 19
        // (Schritt 1 to 6), so inserting a step means renumbering every later heading by hand.
        array[3] = new Subheading("Schritt 1: Das Chef-Gerät zur Zentrale machen");
        // The default port 8099 and the range 1024 to 65535 appear only as text; nothing in this
        // file checks them against the app, so they must be kept in step by hand.
        array[4] = new StepList(kotlin.collections.n_2.i(new String[] { "Tippe auf „Mehr“ und dann auf „Master-Sync“.", "In der Karte „Master-Modus“ schaltest du „Dieses Gerät als Zentrale betreiben“ ein.", "Der Sync-Server startet und meldet sich im WLAN an. In der Karte „Übersicht“ steht dann bei „Sync-Server“: „läuft auf Port 8099“.", "Der Port ist veränderbar: Trag in „Port“ einen anderen Wert ein, wenn im Netzwerk etwas blockiert wird. Er muss zwischen 1024 und 65535 liegen." }));
        array[5] = new CalloutBox(CalloutKind.TIPP, "Der Server läuft als Vordergrunddienst", "Die App meldet sich im WLAN an, damit die Mitarbeiter-Geräte die Zentrale finden. Deshalb sollte das Chef-Gerät im Büro am Strom und im WLAN sein — und der Bildschirm darf nicht zu lange dunkel werden.");
        array[6] = new Subheading("Schritt 2: Das Handy von Max koppeln");
        array[7] = new StepList(kotlin.collections.n_2.i(new String[] { "In der Karte „Gerät koppeln“ tragst du „Mitarbeiter“ ein — zum Beispiel „Techniker Max“.", "Trag das „Kürzel“ ein, zum Beispiel „MA01“. Das Kürzel wird für die Nummernkreise verwendet.", "Trag den „Gerätename“ ein, zum Beispiel „Samsung Galaxy A54“. So erkennst du das Gerät später wieder.", "Wähle „Rolle des Geräts“: „Mitarbeiter (Techniker)“.", "Tippe auf „Gerät koppeln“." }));
        array[8] = new CalloutBox(CalloutKind.ACHTUNG, "Der Token wird nur einmal angezeigt", "Direkt nach dem Koppeln erscheint der Block „Token für das gekoppelte Gerät“. Schreib den Token sofort auf — auf deinem Gerät bleibt nur sein Fingerabdruck. Mit „Token aus der Anzeige entfernen“ verschwindet er vom Bildschirm. Ist er verloren, koppelst du das Gerät einfach neu.");
        array[9] = new Subheading("Schritt 3: Max trägt den Token ein");
        array[10] = new StepList(kotlin.collections.n_2.i(new String[] { "Max tippt auf „Mehr“ und dann auf „Master-Sync“. Auf seinem Gerät heißt die Seite „Geräte-Synchronisation“.", "In der Karte „Token“ tippt er in das Feld „Token“ und gibt den Code ein.", "Er tippt auf „Token speichern“.", "Unter „Adresse der Zentrale“ trägt er nichts ein. Die App sucht die Zentrale von selbst im WLAN.", "In der Karte „Automatischer Abgleich“ schaltet er „Im Hintergrund abgleichen“ ein. „Nur im WLAN abgleichen“ sollte ebenfalls eingeschaltet sein, sonst entstehen Datenkosten." }));
        array[11] = new CalloutBox(CalloutKind.HINWEIS, "Der Token bleibt auf dem Handy", "Der Token wird verschlüsselt im Android-Keystore abgelegt und verlässt das Gerät nicht. Er ist also sicher — und trotzdem sollte Max ihn nirgends offen herumtragen.");
        array[12] = new Subheading("Schritt 4: Der Abgleich am Abend");
        array[13] = new StepList(kotlin.collections.n_2.i(new String[] { "Max muss dafür nichts tun: Die App gleicht sich etwa alle 30 Minuten selbst ab, wenn beide Geräte im selben WLAN sind.", "Will er es sofort erledigen, tippt er in der Karte „Automatischer Abgleich“ auf „Jetzt synchronisieren“.", "In der Karte „Stand der Kopplung“ sieht er „Letztes Hochladen“ und „Letztes Herunterladen“." }));
        array[14] = new CalloutBox(CalloutKind.TIPP, "Der Chef kann den Abgleich auch anstoßen", "Die Daten fließen in beide Richtungen: Der Chef schickt Stammdaten und offene Aufträge, das Mitarbeiter-Gerät schickt fertige Aufträge, Zeiten, Formulare und Unterschriften zurück. Die Mitarbeiter-Geräte holen ihre Daten von selbst — der Chef muss nichts anklicken.");
        array[15] = new Subheading("Schritt 5: Ein Konflikt entscheiden");
        // Step 5 is the only step whose list is preceded by an explanatory paragraph, taking
        // indices 16 and 17 instead of a single slot.
        array[16] = new Paragraph("Ein Konflikt entsteht, wenn derselbe Datensatz auf zwei Geräten unterschiedlich geändert wurde — etwa wenn der Chef den Auftrag im Büro umbenannt hat, während der Techniker ihn am Kunden schon abgeschlossen hat.");
        array[17] = new StepList(kotlin.collections.n_2.i(new String[] { "Tippe auf „Mehr“ und dann auf „Master-Sync“.", "In der Karte „Konflikte“ siehst du den Datensatz, das Erkennungsdatum und die beiden Zeitstempel („lokal“ und „Master“).", "Tippe auf „Lokal behalten“, wenn die Version vom Mitarbeiter-Gerät richtig ist, oder auf „Master behalten“, wenn deine Version stimmt.", "Mit „Manuell zusammenführen“ entscheidest du den Datensatz selbst." }));
        array[18] = new CalloutBox(CalloutKind.HINWEIS, "Nur der Chef entscheidet Konflikte", "Der Mitarbeiter sieht den Konflikt auf seinem Gerät nur lesend — mit dem Hinweis „Der Chef entscheidet ihn auf der Zentrale“. Das ist Absicht: Zwei Leute, die denselben Datensatz unterschiedlich retten, wäre schlimmer als eine Wartestelle.");
        // The step 6 heading fills the last array slot; its step list and every block after it are
        // built directly inside the constructor argument below rather than stored in the array.
        array[19] = new Subheading("Schritt 6: Ein verlorenes Handy sperren");
        // Arguments are the chapter id string, the title, a one-sentence description and the block
        // sequence. That sequence holds 26 blocks: 20 from the array in index order, then 6 inline
        // ones. The inline blocks are the step 6 list, a TIPP callout on blocking versus removing,
        // a subheading and paragraph about the logs on both sides, and closing ACHTUNG and HINWEIS
        // callouts.
        CHAPTER = new HelpChapter("synchronisation", "Fallbeispiel 7: Abends synchronisieren und Token sperren", "Der Chef ist im Büro, die Techniker sind zu Hause. Die App gleicht die Daten im WLAN ab — und der Chef kann ein verlorenes Handy jederzeit aussperren.", kotlin.collections.n_2.i(new Block[] { array[0], array[1], array[2], array[3], array[4], array[5], array[6], array[7], array[8], array[9], array[10], array[11], array[12], array[13], array[14], array[15], array[16], array[17], array[18], array[19], new StepList(kotlin.collections.n_2.i(new String[] { "Tippe auf „Mehr“ und dann auf „Master-Sync“.", "In der Karte „Gekoppelte Geräte“ suchst du das Gerät. Neben dem Namen siehst du Gerätename, Kürzel, Rolle und die letzten Zeichen des Tokens.", "Tippe auf „Sperren“. Das Gerät kann ab jetzt keine Daten mehr abholen.", "Unten in der Zeile steht „Zuletzt synchronisiert“ — das Datum des letzten erfolgreichen Abgleichs." })), new CalloutBox(CalloutKind.TIPP, "Sperren ist nicht das Gleiche wie Entfernen", "„Sperren“ lässt die Kopplung bestehen — du kannst sie mit „Freigeben“ wieder aktivieren, etwa wenn das Gerät zurück im Betrieb ist. „Gerät entfernen“ löscht die Kopplung ganz. Für ein verlorenes Handy ist „Sperren“ der richtige erste Schritt."), new Subheading("Der Protokoll auf beiden Seiten"), new Paragraph("Beide Seiten führen ein Protokoll — der Chef die Verwaltungsaktionen auf seinem Gerät, der Mitarbeiter die einzelnen Abgleiche. Im Protokoll des Mitarbeiters steht zu jedem Lauf die Richtung („Hochladen“, „Herunterladen“ oder „Beide Richtungen“), das Datum und die Zahl der Konflikte."), new CalloutBox(CalloutKind.ACHTUNG, "Fotos und Videos wandern nicht mit", "Übertragen werden Aufträge, Zeiten, Formulare, Reparaturberichte, Belege und Unterschriften. Die Bild- und Videodateien selbst bleiben auf dem Gerät, auf dem sie aufgenommen wurden — der Schalter „Fotos und Videos übertragen“ in den Einstellungen gilt für den Versand an die Zentrale. Hol die Bilder des Technikers deshalb über die Text-Sicherung und das Medien-Archiv."), new CalloutBox(CalloutKind.HINWEIS, "Was noch nicht erprobt ist", "Der Abgleich zwischen zwei echten Geräten wurde bisher nicht über eine längere Zeit beobachtet. Die Zähler der Nummernkreise laufen auf den beiden Geräten deshalb auseinander, wenn beide gleichzeitig neue Nummern vergeben. Vergebe die Nummern der Rechnungen besser über die Zentrale.") }));
    }
}
