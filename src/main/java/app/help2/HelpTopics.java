/*
 * Builds a fixed catalogue of 41 help topics once, when the class is first initialized, and
 * exposes it through one public static list. Each entry pairs a hyphenated slug, a German title
 * and tap-by-tap instructions with lowercase search keywords and the target screen from
 * HelpCategories.AppRoute. The class holds no instance state and declares no methods, so readers
 * go straight to the static field. Keywords and target screens repeat across entries. A keyword
 * search can therefore match several topics, and several topics can lead to the same screen.
 */
package app.help2;

import java.util.List;

import kotlin.collections.n_2;
import app.export.sheets.HelpCategories;

/**
 * Fester Katalog der Hilfethemen mit Schritten, Suchbegriffen und Zielbildschirm.
 */
public abstract class HelpTopics {

    /**
     * Assigned exactly once, by the static initializer below, so any class that reads it sees the
     * full catalogue. Entries keep the order in which they are written in the array, and there is
     * no index by slug, keyword or route. If a HelpTopic constructor or the list-building call
     * throws, class initialization fails. Java then reports the first access as
     * ExceptionInInitializerError and any later access as NoClassDefFoundError.
     */
    public static final List<HelpTopic> topics;

    static {
        // Every HelpTopic gets five arguments in this order: slug, title, step text, keyword list
        // and target route. In the step text, each screen action is separated by "→", and button
        // labels appear in German quotation marks. For example, "zeit-nachtragen" has three
        // arrows, so it has four steps, plus five keywords and the TIME_TRACKING route. Slugs are
        // distinct across all 41 entries, but other fields repeat. DOCUMENTS is the route of five
        // topics, and OUTBOX and COMPANY serve three each. The keyword "pdf" appears in four
        // topics: rechnung-ansehen, pdf-oeffnen, pdf-senden and formular-exportieren. When adding
        // a topic, pick a new slug and an existing AppRoute constant.
        List topics2 = n_2.i(new HelpTopic[]{
                new HelpTopic(
                        "auftrag-anlegen",
                        "Einen neuen Auftrag anlegen",
                        "Aufträge unten antippen → „Neuer Auftrag“ oben rechts antippen → Kunde und Auftragsnummer eintragen → „Auftrag anlegen“ antippen",
                        n_2.i(new String[]{"auftrag", "neu", "anlegen", "auftragszettel", "job"}),
                        HelpCategories.AppRoute.ORDERS),
                new HelpTopic(
                        "auftrag-oeffnen",
                        "Einen Auftrag öffnen",
                        "Aufträge unten antippen → den gewünschten Auftrag in der Liste antippen → die Positionen siehst du sofort",
                        n_2.i(new String[]{"auftrag", "öffnen", "details", "positionen"}),
                        HelpCategories.AppRoute.ORDERS),
                new HelpTopic(
                        "auftrag-importieren",
                        "Die Aufträge des Tages importieren",
                        "Aufträge unten antippen → „Tagesauftrag importieren“ oben antippen → „Datei auswählen“ antippen → die Spalten zuordnen → „Excel-Datei importieren“ antippen",
                        n_2.i(new String[]{"import", "excel", "csv", "disposition", "tagesauftrag"}),
                        HelpCategories.AppRoute.ORDER_IMPORT),
                new HelpTopic(
                        "rechnung-ansehen",
                        "Die Rechnung ansehen",
                        "Mehr antippen → „Dokumente“ antippen → die Rechnung in der Liste antippen → „Anzeigen“ antippen",
                        n_2.i(new String[]{"rechnung", "pdf", "beleg", "invoice", "abrechnung"}),
                        HelpCategories.AppRoute.DOCUMENTS),
                new HelpTopic(
                        "rechnung-erstellen",
                        "Eine Rechnung erstellen",
                        "Aufträge unten antippen → den Auftrag öffnen → in der Karte „Rechnung“ auf „Rechnung erstellen“ antippen → die Rechnungsnummer steht in der Liste",
                        n_2.i(new String[]{"rechnung", "erstellen", "erzeugen", "ausdrucken"}),
                        HelpCategories.AppRoute.DOCUMENTS),
                new HelpTopic(
                        "lieferschein-erstellen",
                        "Einen Lieferschein erstellen",
                        "Aufträge unten antippen → den Auftrag öffnen → in der Karte „Lieferschein“ auf „Lieferschein erstellen“ antippen → die Nummer steht in der Liste",
                        n_2.i(new String[]{"lieferschein", "teile", "material", "mitgeben"}),
                        HelpCategories.AppRoute.DOCUMENTS),
                new HelpTopic(
                        "pdf-oeffnen",
                        "Ein erzeugtes PDF öffnen",
                        "Mehr antippen → „Dokumente“ antippen → den gewünschten Beleg antippen → „Anzeigen“ antippen",
                        n_2.i(new String[]{"pdf", "dokument", "datei", "öffnen", "beleg", "archiv"}),
                        HelpCategories.AppRoute.DOCUMENTS),
                new HelpTopic(
                        "pdf-senden",
                        "Ein PDF verschicken",
                        "Aufträge unten antippen → den Auftrag öffnen → in der Karte „Belege und Unterschriften“ neben dem Beleg auf „PDF teilen“ antippen → im Menü „E-Mail“ wählen",
                        n_2.i(new String[]{"pdf", "senden", "mail", "versenden", "teilen"}),
                        HelpCategories.AppRoute.OUTBOX),
                new HelpTopic(
                        "unterschrift-einholen",
                        "Den Kunden unterschreiben lassen",
                        "Aufträge unten antippen → den Auftrag öffnen → in der Karte „Belege und Unterschriften“ auf „Kunde unterschreiben“ antippen → das Gerät quer halten und unterschreiben lassen",
                        n_2.i(new String[]{"unterschrift", "signatur", "kunde", "bestätigung"}),
                        HelpCategories.AppRoute.DOCUMENTS),
                new HelpTopic(
                        "zeit-erfassen",
                        "Arbeitszeit erfassen",
                        "Zeit unten antippen → in der Karte „Timer“ die Kategorie wählen → „Timer starten“ antippen → nach der Arbeit „Timer stoppen“ antippen → der Eintrag steht in der Liste",
                        n_2.i(new String[]{"zeit", "timer", "uhr", "arbeitszeit", "stunden", "dauer"}),
                        HelpCategories.AppRoute.TIME_TRACKING),
                new HelpTopic(
                        "zeit-nachtragen",
                        "Vergessene Zeit nachtragen",
                        "Zeit unten antippen → in der Karte „Zeit von Hand erfassen“ die „Dauer in Minuten“ eintragen → „Zeit übernehmen“ antippen",
                        n_2.i(new String[]{"zeit", "nachtragen", "nachträglich", "ändern", "korrigieren"}),
                        HelpCategories.AppRoute.TIME_TRACKING),
                new HelpTopic(
                        "zeit-statistik",
                        "Die erfasste Zeit auswerten",
                        "Zeit unten antippen → neben der Zeitrangabe auf den Pfeil „Nächster Zeitraum“ tippen → die Summen stehen direkt darunter",
                        n_2.i(new String[]{"zeit", "woche", "monat", "summe", "auswertung"}),
                        HelpCategories.AppRoute.TIME_TRACKING),
                new HelpTopic(
                        "formular-bauen",
                        "Ein eigenes Formular bauen",
                        "Formulare unten antippen → „Neue Vorlage“ oben rechts antippen → den Namen eintragen → „Feld hinzufügen“ antippen → „Formular speichern“ antippen",
                        n_2.i(new String[]{"formular", "baukasten", "vorlage", "felder", "checkliste"}),
                        HelpCategories.AppRoute.FORMS),
                new HelpTopic(
                        "formular-ausfuellen",
                        "Ein Formular beim Kunden ausfüllen",
                        "Formulare unten antippen → bei der Vorlage auf „Ausfüllen“ antippen → die Fragen beim Kunden durchgehen → „Ausfüllung speichern“ antippen",
                        n_2.i(new String[]{"formular", "ausfüllen", "checkliste", "protokoll", "kunde"}),
                        HelpCategories.AppRoute.FORMS),
                new HelpTopic(
                        "formular-exportieren",
                        "Ein ausgefülltes Formular exportieren",
                        "Formulare unten antippen → das ausgefüllte Formular antippen → „PDF aus der aktuellen Ausfüllung erzeugen“ antippen → „PDF teilen“ antippen",
                        n_2.i(new String[]{"formular", "exportieren", "pdf", "teilen", "ausdruck"}),
                        HelpCategories.AppRoute.FORMS),
                new HelpTopic(
                        "foto-aufnehmen",
                        "Ein Foto aufnehmen",
                        "Mehr antippen → „Berichte“ antippen → „Neuer Bericht“ oben rechts antippen → in der Karte „Fotos und Videos“ auf „Foto aufnehmen“ antippen → das Bild ist sofort gespeichert",
                        n_2.i(new String[]{"foto", "kamera", "aufnahme", "bild", "handy"}),
                        HelpCategories.AppRoute.MEDIA_CAPTURE),
                new HelpTopic(
                        "foto-beschriften",
                        "Ein Foto beschriften",
                        "Mehr antippen → „Berichte“ antippen → den Bericht antippen → in der Karte „Fotos und Videos“ das Foto antippen → „Beschriften“ antippen → „Markierungen speichern“ antippen",
                        n_2.i(new String[]{"foto", "beschriften", "pfeil", "kreis", "markieren", "stift"}),
                        HelpCategories.AppRoute.MEDIA_ANNOTATION),
                new HelpTopic(
                        "reparaturbericht",
                        "Einen Reparaturbericht schreiben",
                        "Mehr antippen → „Berichte“ antippen → „Neuer Bericht“ oben rechts antippen → Fehlerbild und Maßnahme eintragen → „Reparaturbericht speichern“ antippen",
                        n_2.i(new String[]{"bericht", "reparatur", "maßnahme", "dokumentation"}),
                        HelpCategories.AppRoute.REPORTS),
                new HelpTopic(
                        "artikel-anlegen",
                        "Einen Artikel anlegen",
                        "Mehr antippen → „Artikel“ antippen → „Neuer Artikel“ oben rechts antippen → Bezeichnung und Preis eintragen → „Artikel speichern“ antippen",
                        n_2.i(new String[]{"artikel", "preis", "material", "pauschale", "stundensatz"}),
                        HelpCategories.AppRoute.ARTICLES),
                new HelpTopic(
                        "artikel-importieren",
                        "Die Preisliste aus Excel übernehmen",
                        "Mehr antippen → „Artikel“ antippen → „Excel-Import“ antippen → „Datei auswählen“ antippen → die Spalten zuordnen → „Excel-Datei importieren“ antippen",
                        n_2.i(new String[]{"artikel", "excel", "import", "preisliste", "csv"}),
                        HelpCategories.AppRoute.ARTICLE_IMPORT),
                new HelpTopic(
                        "barcode-scannen",
                        "Einen Barcode einscannen",
                        "Mehr antippen → „Artikel“ antippen → den Artikel antippen → „Code scannen“ antippen → den Code in die Kamera halten",
                        n_2.i(new String[]{"barcode", "scanner", "ean", "code", "einlesen"}),
                        HelpCategories.AppRoute.BARCODE_SCANNER),
                new HelpTopic(
                        "backup-erstellen",
                        "Die Daten sichern",
                        "Mehr antippen → „Backup“ antippen → in der Karte „Text-Sicherung“ auf „Text-Sicherung in eine Datei schreiben“ antippen → den Ordner wählen",
                        n_2.i(new String[]{"backup", "sicherung", "sichern", "wiederherstellen", "kopie"}),
                        HelpCategories.AppRoute.BACKUP),
                new HelpTopic(
                        "backup-einspielen",
                        "Eine Sicherung zurückholen",
                        "Mehr antippen → „Backup“ antippen → in der Karte „Wiederherstellen“ auf „Sicherungsdatei auswählen“ antippen → „Vorschau ansehen“ antippen → „Jetzt zurückspielen“ antippen",
                        n_2.i(new String[]{"backup", "wiederherstellen", "einspielen", "restore"}),
                        HelpCategories.AppRoute.BACKUP),
                new HelpTopic(
                        "geraet-koppeln",
                        "Ein zweites Gerät koppeln",
                        "Mehr antippen → „Master-Sync“ antippen → in der Karte „Gekoppelte Geräte“ auf „Gerät koppeln“ antippen → den Token vom Chef-Gerät eingeben",
                        n_2.i(new String[]{"sync", "koppeln", "gerät", "tablet", "chef", "partner"}),
                        HelpCategories.AppRoute.SYNC),
                new HelpTopic(
                        "sync-starten",
                        "Die Geräte abgleichen",
                        "Mehr antippen → „Master-Sync“ antippen → in der Karte „Dieses Gerät“ auf „Jetzt synchronisieren“ antippen → der Fortschritt steht darunter",
                        n_2.i(new String[]{"sync", "abgleichen", "übertragen", "synchronisieren"}),
                        HelpCategories.AppRoute.SYNC),
                new HelpTopic(
                        "statistik-umsatz",
                        "Den Umsatz ansehen",
                        "Mehr antippen → „Statistik“ antippen → oben den Zeitraum wählen → die Umsatzzahlen stehen darunter",
                        n_2.i(new String[]{"statistik", "umsatz", "einnahmen", "auswertung", "zahlen"}),
                        HelpCategories.AppRoute.STATISTICS),
                new HelpTopic(
                        "statistik-mitarbeiter",
                        "Die Mitarbeiter vergleichen",
                        "Mehr antippen → „Statistik“ antippen → zur Karte „Mitarbeiter“ scrollen → die Stunden je Person stehen in der Liste",
                        n_2.i(new String[]{"statistik", "mitarbeiter", "vergleich", "stunden", "team"}),
                        HelpCategories.AppRoute.STATISTICS),
                new HelpTopic(
                        "smtp-einrichten",
                        "Den E-Mail-Versand einrichten",
                        "Mehr antippen → „Versand“ antippen → in der Karte „E-Mail-Server“ Host und Benutzername eintragen → „E-Mail-Server speichern“ antippen → „Testnachricht senden“ antippen",
                        n_2.i(new String[]{"smtp", "mail", "email", "e-mail-versand", "server", "versand"}),
                        HelpCategories.AppRoute.OUTBOX),
                new HelpTopic(
                        "mail-queue",
                        "Die Warteschlange ansehen",
                        "Mehr antippen → „Versand“ antippen → die wartenden Nachrichten stehen in der Liste → „Sofort senden“ antippen",
                        n_2.i(new String[]{"outbox", "warteschlange", "queue", "mail", "senden", "warten"}),
                        HelpCategories.AppRoute.OUTBOX),
                new HelpTopic(
                        "rechtstexte",
                        "AGB und Impressum pflegen",
                        "Mehr antippen → „Rechtstexte“ antippen → den Text in das Feld schreiben → „Rechtstexte speichern“ antippen",
                        n_2.i(new String[]{"agb", "impressum", "datenschutz", "rechtstexte", "pflichtangaben"}),
                        HelpCategories.AppRoute.LEGAL),
                new HelpTopic(
                        "logo-setzen",
                        "Das Firmenlogo setzen",
                        "Mehr antippen → „Firmendaten“ antippen → zur Karte „Logo“ scrollen → „Logo auswählen“ antippen → das Bild wählen",
                        n_2.i(new String[]{"logo", "bild", "firma", "kopfzeile", "beleg"}),
                        HelpCategories.AppRoute.COMPANY),
                new HelpTopic(
                        "firma-pflegen",
                        "Firmendaten und Steuernummern pflegen",
                        "Mehr antippen → „Firmendaten“ antippen → Name und Anschrift eintragen → bei „Steuer & Bank“ die Nummern eintragen → „Firmendaten speichern“ antippen",
                        n_2.i(new String[]{"firma", "firmedaten", "steuernummer", "iban", "bank", "anschrift"}),
                        HelpCategories.AppRoute.COMPANY),
                new HelpTopic(
                        "mitarbeiter-anlegen",
                        "Einen Mitarbeiter anlegen",
                        "Mehr antippen → „Benutzer“ antippen → „Neuer Mitarbeiter“ oben rechts antippen → Name und Kürzel eintragen → „Mitarbeiter speichern“ antippen",
                        n_2.i(new String[]{"benutzer", "mitarbeiter", "kürzel", "team", "kollegen"}),
                        HelpCategories.AppRoute.USERS),
                new HelpTopic(
                        "pin-setzen",
                        "Die Admin-PIN setzen",
                        "Mehr antippen → „Einstellungen“ antippen → zur Karte „Admin-PIN“ scrollen → die PIN zweimal eintragen → „PIN setzen“ antippen",
                        n_2.i(new String[]{"pin", "admin", "sperre", "schutz", "passwort", "chef"}),
                        HelpCategories.AppRoute.SECURITY),
                new HelpTopic(
                        "nummernkreis",
                        "Die Nummern der Belege ändern",
                        "Mehr antippen → „Firmendaten“ antippen → zum Abschnitt „Nummernkreise“ scrollen → das Muster ändern → „Firmendaten speichern“ antippen",
                        n_2.i(new String[]{"nummernkreis", "nummer", "rechnungsnummer", "prefix", "zähler"}),
                        HelpCategories.AppRoute.COMPANY),
                new HelpTopic(
                        "demo-starten",
                        "Die App mit Beispieldaten ausprobieren",
                        "Mehr antippen → „Demo-Modus“ antippen → „Beispieldaten einspielen“ antippen → „Zu den Beispiel-Aufträgen“ antippen",
                        n_2.i(new String[]{"demo", "beispiel", "dummy", "testdaten", "ausprobieren"}),
                        HelpCategories.AppRoute.DEMO),
                new HelpTopic(
                        "einrichtung-starten",
                        "Die Einrichtung durchlaufen",
                        "Mehr antippen → „Einrichtung“ antippen → „Weiter“ antippen → die acht Schritte durchgehen → „Fertig“ antippen",
                        n_2.i(new String[]{"einrichtung", "assistent", "setup", "anleitung", "einsteiger"}),
                        HelpCategories.AppRoute.SETUP),
                new HelpTopic(
                        "handbuch-lesen",
                        "Im Handbuch nachschlagen",
                        "Mehr antippen → „Hilfe“ antippen → oben das Stichwort eingeben → das Kapitel antippen",
                        n_2.i(new String[]{"handbuch", "hilfe", "nachschlagen", "anleitung", "dokumentation"}),
                        HelpCategories.AppRoute.HELP),
                new HelpTopic(
                        "geraet-vorbereiten",
                        "Ein Mitarbeiter-Gerät vorbereiten",
                        "Mehr antippen → „Mitarbeiter-Ausstattung“ antippen → „Konfigurationsdatei erstellen“ antippen → in der Karte „Mitarbeiter wählen“ neben Max auf „Mitarbeiter übernehmen“ antippen → „Gerätedatei speichern“ antippen",
                        n_2.i(new String[]{"mitarbeiter-ausstattung", "fsconfig", "gerät", "vorbereiten", "provisionierung"}),
                        HelpCategories.AppRoute.DEVICE_SETUP),
                new HelpTopic(
                        "geraet-einstellen",
                        "Dieses Gerät einstellen",
                        "Mehr antippen → „Einstellungen“ antippen → den Gerätenamen eintragen → „Einstellungen speichern“ antippen",
                        n_2.i(new String[]{"einstellungen", "gerät", "name", "kürzel", "gerätedaten"}),
                        HelpCategories.AppRoute.SECURITY),
                new HelpTopic(
                        "frage-stellen",
                        "Eine Frage zur App stellen",
                        "Auf dem Bildschirm oben rechts das Fragezeichen antippen → der kurze Text erklärt den Bildschirm → „Hilfe gelesen“ antippen",
                        n_2.i(new String[]{"frage", "hilfe", "erklärung", "fragezeichen", "verstehen"}),
                        HelpCategories.AppRoute.HELP)
        });
        // The raw local list is placed in the generic final field without a cast, so the compiler
        // can only give an unchecked warning here. Element types rest on the array above, which
        // holds only HelpTopic objects. This line is the only write to the field, and Java
        // requires a static final field to be definitely assigned before the static block ends.
        topics = topics2;
    }

}
