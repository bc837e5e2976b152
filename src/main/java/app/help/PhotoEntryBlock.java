/*
 * Holds one fixed help chapter, written in German, that explains how to back up data and media
 * separately, send or upload backups, restore a text backup and move to a new phone. The chapter
 * is plain data: an identifier, a title, a lead sentence and an ordered list of content blocks
 * (summaries, paragraphs, callout boxes, bullet lists, subheadings and numbered steps). Nothing is
 * computed at run time, so a change to the text means a change to these string literals. Callers
 * read the constant and pass it to whatever displays help chapters.
 */
package app.help;

import java.util.List;

/**
 * Only serves as a holder for the static constant below. Being abstract, it cannot be instantiated
 * itself, and it declares no instance state or methods, so the constant is reached through the
 * class name. The chapter's content has no link to the class name. Renaming or moving the class
 * only changes where callers look up the constant.
 */
public abstract class PhotoEntryBlock {

    public static final HelpChapter CHAPTER = new HelpChapter(
            "backup",
            "Fallbeispiel 6: Sichern, wiederherstellen, Handy wechseln",
            "Daten und Medien werden getrennt gesichert. "
                    + "Du entscheidest, wohin sie gehen — und wie du auf ein neues Handy umsteigst.",
            List.of(
                    new Summary(List.of(
                            "Worum es geht: Dein Chef bekommt ein neues Handy, oder das alte Gerät ist kaputt.",
                            "Du sicherst die Daten in zwei Teilen — Text und Medien — und spielst sie auf dem neuen Gerät wieder ein.",
                            "Nach einer Stunde ist das neue Handy genauso bestückt wie das alte."
                    )),
                    new Paragraph("Dein Chef hat ein neues Handy bekommen. Alle Aufträge, "
                            + "alle Fotos und alle Preise liegen auf dem alten Gerät. "
                            + "In diesem Kapitel steht, wie die Daten vom alten auf das neue "
                            + "Handy kommen — und wie du sicherstellst, dass bei einem "
                            + "kaputten Gerät nichts verloren geht."),

                    new CalloutBox(CalloutKind.HINWEIS,
                            "Die App sichert in zwei Teilen",
                            "Die Text-Sicherung enthält alle Daten: Stammdaten, Aufträge, "
                                    + "Formulare, Belege, Zeiten und Protokolle. Das Medien-Archiv "
                                    + "enthält nur die Fotos und Videos. Beide Teile sind wichtig — "
                                    + "aber sie sind getrennt."),
                    new BulletList(List.of(
                            "Firmendaten, Rechtstexte und die Benutzerliste.",
                            "Der komplette Artikelstamm mit allen Preisen.",
                            "Alle Aufträge mit Positionen, Zeiten, Unterschriften und Formularen.",
                            "Alle erzeugten Belege und das Protokoll, was wann passiert ist.",
                            "Die Einstellungen, der E-Mail-Versand und der Sync-Token."
                    )),

                    new Subheading("Schritt 1: Die Text-Sicherung erstellen"),
                    new StepList(List.of(
                            "Tippe auf „Mehr“ und dann auf „Backup“.",
                            "In der Karte „Text-Sicherung“ tippe auf „Text-Sicherung erstellen“.",
                            "Die Datei liegt danach im app-internen Bereich. Du findest sie in "
                                    + "der Karte „Vorhandene Sicherungen“ wieder."
                    )),
                    new CalloutBox(CalloutKind.TIPP,
                            "Die Text-Sicherung ist eine lesbare Textdatei",
                            "Die Datei ist JSON — also Text. sie enthält **keine** Fotos und "
                                    + "**keine** Videos. Falls die App einmal nicht mehr startet, "
                                    + "kannst du die Datei in einem Textprogramm öffnen und nach "
                                    + "deinen Daten suchen."),

                    new Subheading("Schritt 2: Die Sicherung per E-Mail ins Büro schicken"),
                    new StepList(List.of(
                            "In der Karte „Sicherung per E-Mail an das Büro“ trägst du "
                                    + "„Empfänger“ ein — zum Beispiel „buero@firma.de“. Lass das "
                                    + "Feld leer, um die Büroadresse aus den E-Mail-Einstellungen "
                                    + "zu nehmen.",
                            "Schalte „Medien-Archiv anhängen“ ein, wenn die Fotos und Videos "
                                    + "mitgehen sollen. Bei vielen großen Dateien lehnen manche "
                                    + "Mail-Server den Versand ab.",
                            "Tippe auf „Sicherung jetzt per E-Mail senden“."
                    )),
                    new CalloutBox(CalloutKind.ACHTUNG,
                            "Die Text-Sicherung ist nicht verschlüsselt",
                            "Wer die Datei im Postfach öffnen kann, kann auch die Daten lesen. "
                                    + "sie enthält unter anderem Preise, Bankdaten und Kundenadressen. "
                                    + "Verschick sie deshalb nur über einen Weg, den du auch für "
                                    + "Rechnungen benutzt."),

                    new Subheading("Schritt 3: Das Medien-Archiv erstellen"),
                    new StepList(List.of(
                            "In der Karte „Mediensicherung (Fotos & Videos)“ grenzt du ein, was "
                                    + "gesichert werden soll: „Zeitraum von“, „Zeitraum bis“, "
                                    + "„Auftragsnummer“ und „Art der Medien“ (Fotos und Videos, "
                                    + "Nur Fotos oder Nur Videos).",
                            "Tippe auf „Auswahl anzeigen“. Du siehst dann, wie viele Dateien in "
                                    + "der Auswahl sind.",
                            "Tippe auf „Medien-Archiv erstellen“. Die App packt die Dateien in "
                                    + "ein ZIP-Archiv, sortiert nach Auftragsnummern."
                    )),
                    new CalloutBox(CalloutKind.HINWEIS,
                            "Die App kann das Archiv nicht auspacken",
                            "Ein Medien-Archiv enthält nur die Bild- und Videodateien. Die App "
                                    + "selbst entpackt es nicht wieder — die Fotos bleiben, wo sie "
                                    + "sind, und der Auftrag verweist weiterhin auf sie. Zum "
                                    + "Durchsehen musst du das ZIP auf einem Rechner entpacken."),

                    new Subheading("Schritt 4: Das Archiv weitergeben oder hochladen"),
                    new StepList(List.of(
                            "Tippe auf „In einen Ordner auf dem Gerät speichern“ und wähle "
                                    + "den Zielort im Dateifenster des Systems.",
                            "Oder tippe auf „Weitergeben (E-Mail, Messenger, USB)“ und wähle "
                                    + "im Teilen-Fenster das Ziel.",
                            "Oder richtest du den WebDAV-Server des Büros ein (siehe unten) und "
                                    + "tippst auf „Auf den WebDAV-Server hochladen“."
                    )),

                    new Subheading("Der WebDAV-Server des Büros"),
                    new StepList(List.of(
                            "In der Karte „WebDAV-Server des Büros“ schaltest du „Sicherung auf "
                                    + "den WebDAV-Server erlauben“ ein.",
                            "Trag „Adresse“, „Benutzername“, „Passwort“ und „Zielordner“ ein. "
                                    + "Eine typische Adresse sieht so aus: "
                                    + "https://cloud.firma.de/remote.php/dav/files/buero",
                            "Tippe auf „Einstellungen speichern“.",
                            "Mit „Dateien auf dem Server anzeigen“ siehst du, was im Zielordner "
                                    + "liegt. Über „Sicherung herunterladen“ holst du eine Datei "
                                    + "wieder zurück.",
                            "Mit „Text-Sicherung auf den Server hochladen“ legst du die "
                                    + "Datensicherung ab — mit „Auf den WebDAV-Server hochladen“ "
                                    + "das Medien-Archiv."
                    )),
                    new CalloutBox(CalloutKind.TIPP,
                            "Der Zielordner wird automatisch angelegt",
                            "Du musst den Ordner auf dem Server nicht selbst anlegen. Die App "
                                    + "legt ihn an, wenn er fehlt."),

                    new Subheading("Schritt 5: Eine Sicherung zurückspielen"),
                    new StepList(List.of(
                            "Tippe auf „Mehr“ und dann auf „Backup“.",
                            "In der Karte „Wiederherstellen“ tippe auf „Sicherungsdatei auswählen“ "
                                    + "und suche die Datei im Dateifenster des Systems.",
                            "Unter „Vorschau ansehen“ steht, was zurückgespielt wird — zum "
                                    + "Beispiel „42 Datensätze in 7 Tabellen werden wiederhergestellt“.",
                            "Tippe auf „Jetzt zurückspielen“."
                    )),
                    new CalloutBox(CalloutKind.ACHTUNG,
                            "Zurückspielen ersetzt — es führt nicht zusammen",
                            "Beim Zurückspielen wird der aktuelle Stand durch die Sicherung "
                                    + "**ersetzt**. Daten, die nach dem Sichern entstanden sind, "
                                    + "gehen dabei verloren. Deshalb legt die App vorher automatisch "
                                    + "eine Sicherung des aktuellen Standes an."),
                    new CalloutBox(CalloutKind.HINWEIS,
                            "Keine Sicherung, keine Widerherstellung",
                            "Ein Medien-Archiv enthält nur Fotos und Videos, keine Aufträge. "
                                    + "Zurückgespielt werden können deshalb nur Text-Sicherungen — "
                                    + "also Dateien mit der Endung .json."),

                    new Subheading("Der Handywechsel"),
                    new Paragraph("Du wechselst vom alten Handy auf ein neues. Die Reihenfolge "
                            + "ist wichtig: Erst sichern, dann umsteigen, dann zurückspielen."),
                    new StepList(List.of(
                            "Auf dem **alten** Handy: Tippe auf „Mehr“ → „Backup“ und dort auf "
                                    + "„Text-Sicherung erstellen“.",
                            "Tippe auf „Text-Sicherung in eine Datei schreiben“ und speichere "
                                    + "die Datei zum Beispiel auf einem USB-Stick oder in deiner "
                                    + "Cloud.",
                            "Mach dasselbe mit den Fotos: „Medien-Archiv erstellen“ und "
                                    + "„In einen Ordner auf dem Gerät speichern“.",
                            "Installiere die App auf dem **neuen** Handy.",
                            "Auf dem neuen Handy: Tippe auf „Mehr“ → „Backup“ → "
                                    + "„Sicherungsdatei auswählen“ und suche die Text-Sicherung.",
                            "Tippe auf „Jetzt zurückspielen“."
                    )),
                    new CalloutBox(CalloutKind.TIPP,
                            "Der schnellste Weg ist die Konfigurationsdatei",
                            "Für einen neuen Mitarbeiter brauchst du keine Sicherung, sondern "
                                    + "die .fsconfig-Datei aus „Mehr“ → „Mitarbeiter-Ausstattung“. "
                                    + "Die enthält Firmendaten, Preise und Token. Die Sicherung ist "
                                    + "für den Wechsel eines **eigenen** Geräts gedacht."),

                    new Subheading("Der Protokoll: wohin sind die Daten gegangen?"),
                    new StepList(List.of(
                            "Tippe auf „Mehr“ und dann auf „Backup“.",
                            "Ganz unten in der Karte „Protokoll“ steht jeder Vorgang mit "
                                    + "Datum, Art der Sicherung, Dateiname und Ziel.",
                            "Rechts am Eintrag steht, ob der Vorgang geklappt hat."
                    )),
                    new CalloutBox(CalloutKind.HINWEIS,
                            "Die Erinnerung an die nächste Sicherung",
                            "In der Karte „Erinnerung“ kannst du den Schalter „An fällige "
                                    + "Sicherung erinnern“ einschalten und ein „Intervall“ in "
                                    + "Tagen einstellen. Der Hinweis erscheint dann auf der "
                                    + "Startseite, wenn die letzte Sicherung zu lange zurückliegt.")
            )
    );
}
