/*
 * Holds the in-app help manual as fixed data: each chapter is a HelpChapter built from an id slug,
 * a heading, a one-sentence lead and an ordered list of content blocks, which are paragraphs,
 * two-column tables and callout boxes. Two chapters are defined here, a quick start that maps the
 * bottom keys and the "Mehr" menu entries to their purpose, and a glossary (id "begriffe") whose
 * table has twenty term/meaning rows. Both are public static final fields, created once when the
 * class is initialised and shared by every reader. The text is German and is stored as
 * concatenated string literals, so changing wording means editing these literals.
 */
package app.help;

import java.util.List;

/**
 * Declared abstract although it has no abstract members, so it cannot be instantiated with new and
 * acts only as a holder for the static chapter constants. Code reaches the chapters through the
 * class name, for example HelpChapters.quickStart.
 */
public abstract class HelpChapters {

    /**
     * Arguments go in the order id, title, lead sentence, blocks. The explicit <Block> type
     * argument makes the element type Block, so that Paragraph, Table and CalloutBox instances can
     * share one list. The block order is fixed by their position in that list. Each Table takes a
     * header list first and then the list of rows. Every row here has two cells, which matches its
     * two headers, for example five rows for the bottom keys and sixteen for the menu entries.
     * List.of returns unmodifiable lists and throws NullPointerException on a null element, so a
     * null text would make class initialisation fail.
     */
    public static final HelpChapter quickStart = new HelpChapter(
        "schnellstart",
        "Schnellstart: Was ist wo?",
        "Dieses Kapitel zeigt, welche Taste du für welche Aufgabe drückst.",
        List.<Block>of(
            new Paragraph("FieldService Pro ist die App, in der ein Handwerksbetrieb " +
                "seine Außendienstaufträge auf dem Handy führt. Du brauchst dafür kein " +
                "Konto, keine Registrierung und kein Internet. Alles, was du eingibst, " +
                "speichert die App sofort auf dem Gerät. Erst wenn du etwas ausdrücklich " +
                "wegschickst oder synchronisierst, verlassen die Daten das Gerät."),
            new Paragraph("Unten am Bildschirm findest du fünf Tasten. Das sind die " +
                "Bereiche, die du täglich brauchst. Alles andere liegt im Menü „Mehr“."),
            new Table(
                List.of("Taste unten", "Was du dort findest"),
                List.of(
                    List.of("Start", "Die Zahlen des Tages und die wichtigsten Klickziele für den schnellen Einstieg."),
                    List.of("Aufträge", "Alle Aufträge, die auf diesem Gerät angelegt wurden. Oben findest du die Suche, die Filter und die Knöpfe „Neuer Auftrag“ und „Tagesauftrag importieren“."),
                    List.of("Zeit", "Der Timer für die laufende Zeit, die Zeiten des Tages und der Wochen- oder Monatsübersicht."),
                    List.of("Formulare", "Deine Formularvorlagen, das Ausfüllen am Kunden und der Export als PDF."),
                    List.of("Mehr", "Alle Bereiche, die du selten brauchst: Stammdaten, Statistik, Sicherung, Synchronisation, Einstellungen und die Hilfe.")
                )
            ),
            new Paragraph("Im Menü „Mehr“ liegen die Bereiche, in denen der Betrieb " +
                "verwaltet wird. Diese Bereiche sind für Mitarbeiter gesperrt und lassen " +
                "sich nur mit der Admin-PIN öffnen — so kann auf dem Handy eines " +
                "Mitarbeiters niemand versehentlich die Preise oder die Bankdaten " +
                "verändern."),
            new Table(
                List.of("Eintrag im Menü „Mehr“", "Wofür er da ist"),
                List.of(
                    List.of("Einrichtung", "Der Assistent für den ersten Start. Er bringt dich in acht Schritten von der leeren App zur fertigen Firma — mit Firmendaten, Logo, Steuer und Bank, E-Mail-Versand, Artikeln und Mitarbeitern."),
                    List.of("Wo finde ich was?", "Der Wegweiser. Du tippst deine Aufgabe ein, zum Beispiel „Rechnung“ oder „Backup“, und bekommst den fertigen Weg dorthin."),
                    List.of("Demo-Modus", "Die App mit gefüllten Beispiel-Daten. Du kannst alles ausprobieren, ohne eigene Daten anzulegen, und die Beispieldaten danach wieder löschen."),
                    List.of("Firmendaten", "Firmenname, Logo, Anschrift, Bankdaten, Steuernummer und die Steuersätze. Diese Angaben erscheinen auf jedem Beleg."),
                    List.of("Rechtstexte", "AGB, Datenschutzerklärung und Impressum. Du kannst die Texte eintippen oder aus einer Datei übernehmen."),
                    List.of("Benutzer", "Die Mitarbeiter anlegen, ihre Rolle (Chef oder Techniker) festlegen und ihnen eine PIN geben."),
                    List.of("Artikel", "Dein Material, deine Pauschalen und deine Stundensätze — also die Preise, mit denen die App rechnet."),
                    List.of("Berichte", "Die Reparaturberichte mit den Fotos und Videos zur Arbeit."),
                    List.of("Dokumente", "Alle erzeugten PDF-Dateien und die unterschriebenen Belege."),
                    List.of("Versand", "Der E-Mail-Versand an Kunden und ins Büro sowie die Warteschlange für Nachrichten, die noch nicht raus sind."),
                    List.of("Backup", "Die Sicherung der Daten und das Zurückspielen einer Sicherung."),
                    List.of("Statistik", "Umsatz, Stunden und der Vergleich der Mitarbeiter. Der Chef sieht den ganzen Betrieb, der Mitarbeiter nur seine eigenen Zahlen."),
                    List.of("Master-Sync", "Die Zentrale: gekoppelte Geräte, der Token und die Liste der Konflikte. Ein Mitarbeiter-Gerät zeigt hier stattdessen nur die eigene Synchronisation."),
                    List.of("Mitarbeiter-Ausstattung", "Hier erzeugt der Chef die Konfigurationsdatei (.fsconfig) für das Handy eines Mitarbeiters."),
                    List.of("Einstellungen", "Alles, was nur dieses Gerät betrifft: Gerätename, Kürzel, Master-Modus, Automatik, Admin-PIN und die Erinnerung an die nächste Sicherung."),
                    List.of("Hilfe", "Dieses Handbuch, direkt in der App — mit Suchfunktion.")
                )
            ),
            new CalloutBox(CalloutKind.TIPP,
                "Du musst dir nicht alles merken",
                "Diese Hilfe steht in der App unter „Mehr“ → „Hilfe“. Dort kannst du " +
                "nach einem Stichwort suchen, zum Beispiel „Backup“ oder „Unterschrift“. " +
                "Du musst also weder dieses Kapitel noch die Anleitung im Kopf behalten."
            ),
            new CalloutBox(CalloutKind.HINWEIS,
                "Die App arbeitet ohne Netz",
                "Alle Bildschirme funktionieren auch ohne Empfang. Nur das Verschicken von " +
                "E-Mails, der Abgleich mit der Zentrale und das Hochladen auf einen " +
                "WebDAV-Server brauchen ein Netz. Im Keller, im Heizungsraum oder auf der " +
                "Baustelle ist das kein Problem — du arbeitest weiter, und die App " +
                "schickt später nach, sobald wieder Empfang da ist."
            )
        )
    );

    // =====================================================================
    // Kapitel: Begriffe
    // =====================================================================
    public static final HelpChapter glossary = new HelpChapter(
        "begriffe",
        "Die wichtigsten Begriffe in einem Satz",
        "Hier steht, was die Fachwörter bedeuten — ohne Erklärung, einfach nur.",
        List.<Block>of(
            new Paragraph("In den Fallbeispielen tauchen immer wieder Wörter auf, die im " +
                "Handwerk normal, in der Software aber ungewohnt sind. Hier steht jedes " +
                "Wort in einem Satz."),
            new Table(
                List.of("Begriff", "Bedeutung"),
                List.of(
                    List.of("Auftrag", "Das, was bei einem Kunden gemacht werden soll: eine Reparatur, eine Wartung oder eine Installation."),
                    List.of("Position", "Ein einzelner Posten auf dem Auftrag — ein Materialteil, eine Stunde Arbeit oder eine freie Zeile mit eigenem Preis."),
                    List.of("Lieferschein", "Die Liste der Teile, die du dem Kunden mitgibst. Er sagt nichts über Preise."),
                    List.of("Rechnung", "Die Liste mit den Preisen, die der Kunde zahlen muss."),
                    List.of("Beleg", "Die PDF-Datei, die aus einem Auftrag entsteht. Ein Beleg kann ein Auftragschein, ein Lieferschein, eine Rechnung oder ein Reparaturbericht sein."),
                    List.of("Warteschlange", "Der Briefkasten der App: E-Mails, die noch nicht raus sind, weil gerade kein Netz da war."),
                    List.of("SMTP", "Das Postamt deines E-Mail-Anbieters. Die App bringt die Nachricht dorthin, und dein Anbieter verschickt sie an den Kunden."),
                    List.of("App-Passwort", "Ein eigenes Passwort nur für Programme wie diese App. Gmail, IONOS und Strato verlangen es, weil sie ein normales Passwort nicht mehr für Drittanbieter freigeben."),
                    List.of("CSV", "Eine einfache Texttabelle, die Excel sofort öffnen kann."),
                    List.of("Token", "Ein digitaler Haustürschlüssel für ein Mitarbeiter-Handy. Wer ihn hat, darf mit diesem Gerät Daten mit der Zentrale tauschen."),
                    List.of("Master-Gerät", "Das Gerät des Chefs, das als Zentrale die Daten der Mitarbeiter-Geräte sammelt."),
                    List.of("Synchronisation", "Der automatische Datenaustausch zwischen Chef-Tablet und Mitarbeiter-Handy im Firmen-WLAN."),
                    List.of("Konflikt", "Ein Auftrag, den das Chef-Gerät und das Mitarbeiter-Handy unterschiedlich geändert haben. Der Chef entscheidet dann, welche Fassung gilt."),
                    List.of("Admin-PIN", "Eine Geheimzahl des Chefs, mit der sich die Verwaltungsbereiche öffnen lassen."),
                    List.of(".fsconfig", "Die verschlüsselte Konfigurationsdatei, mit der der Chef das Handy eines Mitarbeiters einrichtet — inklusive Token und Admin-PIN."),
                    List.of("Text-Sicherung", "Eine lesbare Textdatei mit allen Daten der App — ohne Fotos und Videos. sie ist klein genug für eine E-Mail."),
                    List.of("Medien-Archiv", "Eine ZIP-Datei mit allen Fotos und Videos. sie ist größer und wird deshalb übertragen statt verschickt."),
                    List.of("Nummernkreis", "Der Zähler, der aus RE-2026-MA01-0001 die nächste Nummer macht. Er läuft je Mitarbeiter und je Belegart getrennt."),
                    List.of("WebDAV", "Ein Weg, große Dateien auf einen Ordner im Büro zu legen — etwa auf eine Nextcloud, ein NAS oder die Fritzbox."),
                    List.of("PDF", "Die Datei, die jeder Drucker und jedes Handy öffnen kann. Deshalb verschickt die App Belege als PDF.")
                )
            ),
            new CalloutBox(CalloutKind.TIPP,
                "Du musst nicht alle Begriffe kennen",
                "Diese Liste ist ein Nachschlagwerk, kein Lernstoff. Lies die Fallbeispiele " +
                "einfach der Reihe nach durch — die Wörter ergeben dort selbst ihren " +
                "Sinn. Und wenn du etwas nicht verstehst: Die Suche in der Hilfe findet " +
                "das Stichwort sofort."
            ),
            new CalloutBox(CalloutKind.HINWEIS,
                "Nummern wie RE-2026-MA01-0001",
                "Aufträge, Belege und Rechnungen bekommen automatisch eine Nummer. Das " +
                "Muster ist immer gleich: RE für Rechnung, dann das Jahr, dann das Kürzel " +
                "des Mitarbeiters (hier MA01) und eine laufende Nummer. Du musst die " +
                "Nummer also nie selbst eintragen."
            )
        )
    );
}
