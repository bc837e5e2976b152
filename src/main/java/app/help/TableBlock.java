/*
 * Builds one fixed help chapter, with the id "formular", that teaches the reader how to build a
 * heating-maintenance checklist form, export it as a PDF and share the template. The chapter is
 * assembled once, as nested content blocks made from German string literals, and handed to a
 * single HelpChapter constructor along with an id, a title and an intro sentence. The blocks run
 * as a summary, an intro paragraph and a callout, then sections "Schritt 1" to "Schritt 7" under
 * Subheading blocks, with one more section that holds the field-type table. Each section holds
 * step lists, paragraphs and callout boxes of kind HINWEIS, TIPP or ACHTUNG. There are no methods
 * and no mutable state, only data.
 */
package app.help;

import kotlin.collections.n_2;

/**
 * The class is abstract and declares only the public static final CHAPTER field, so it serves as a
 * holder for this constant, which Java builds once when the class is initialized. Each CalloutBox
 * takes a kind, a title and a body text. Each StepList entry is one instruction string. The Table
 * gets a two-cell header, "Art" and "Wofür sie da ist", followed by fifteen rows that each have
 * exactly two cells, a field type and its purpose. A new field type therefore needs one more
 * two-string row, for example the name and then the description, so that it lines up with the
 * header.
 */
public abstract class TableBlock {

    /** Das vollständige Kapitel "Fallbeispiel 5: Ein eigenes Formular bauen". */
    public static final HelpChapter CHAPTER = new HelpChapter(
            "formular",
            "Fallbeispiel 5: Ein eigenes Formular bauen",
            "Du brauchst eine Heizungswartung-Checkliste. Die App baut sie aus ein paar " +
                    "Feldern — und du musst dafür kein Programmieren können.",
            n_2.i(
                    new Summary(n_2.i(
                            "Worum es geht: Du willst eine Checkliste, die deine Techniker " +
                                    "bei jeder Wartung abarbeiten.",
                            "Du baust sie aus ein paar Feldern — Überschrift, Temperatur, Ampel, Foto " +
                                    "— und speicherst sie als Vorlage.",
                            "Ab sofort füllt jeder Techniker dieselben Fragen aus, und du bekommst " +
                                    "das fertige PDF."
                    )),
                    new Paragraph("Du bist der Chef und möchtest, dass deine Techniker bei jeder " +
                            "Wartung dieselben Fragen abarbeiten: Heizungstemperatur geprüft, " +
                            "Anlage entlüftet, Kunde unterschrieben. Das nennt man eine Checkliste. " +
                            "Die App kann solche Checklisten selbst bauen — du sagst nur, welche " +
                            "Felder drauf sollen."),
                    new CalloutBox(CalloutKind.HINWEIS, "Ein Formular ist nur eine Liste von Feldern",
                            "Du baust keine Seiten, sondern eine Liste: Das erste Feld heißt " +
                                    "„Heizungstemperatur“, das zweite ist ein Zahlenfeld mit der Einheit " +
                                    "„°C“, das dritte eine Ampel. Mehr ist ein Formular nicht — und mehr " +
                                    "braucht es auch nicht."),

                    new Subheading("Schritt 1: Eine leere Vorlage anlegen"),
                    new StepList(n_2.i(
                            "Tippe unten auf „Formulare“.",
                            "Tippe oben in der Karte „Vorlagen“ auf „Neue Vorlage“.",
                            "Tippe in das Feld „Name der Vorlage“ und schreibe „Heizungswartung Checkliste“ hinein.",
                            "Tippe in das Feld „Beschreibung“ und schreibe einen kurzen Zweck hinein, " +
                                    "zum Beispiel „Prüfliste für die jährliche Wartung“.",
                            "Lass „Vorlage ist aktiv“ eingeschaltet. Nur dann erscheint die Vorlage " +
                                    "später in der Auswahl.",
                            "Tippe ganz unten auf „Formular speichern“."
                    )),
                    new CalloutBox(CalloutKind.TIPP, "Der Name ist wichtiger als der Rest",
                            "Der Name erscheint später in der Liste der Vorlagen und im PDF beim Kunden. " +
                                    "Ein klarer Name wie „Heizungswartung“ ist besser als „Formular 1“."),

                    new Subheading("Schritt 2: Die Felder anlegen"),
                    new Paragraph("Jedes neue Feld hängst du unten in der Karte „Feld bearbeiten“ an. " +
                            "Such dir dort die passende Art aus und gib dem Feld einen Namen."),
                    new StepList(n_2.i(
                            "Tippe in der Karte „Feld bearbeiten“ auf „Feld hinzufügen“.",
                            "Wähle „Überschrift“ und tippe auf „Formular speichern“. So trennst du " +
                                    "den ersten Prüfpunkt von den nächsten.",
                            "Tippe erneut auf „Feld hinzufügen“ und wähle „Ampel (OK / Mangel / N/A)“.",
                            "Tippe in das Feld „Beschriftung“ und schreibe „Heizung geprüft“ hinein.",
                            "Tippe auf „Formular speichern“.",
                            "Mach so weiter, bis alle Felder da sind. Das neue Feld steht immer unten."
                    )),
                    new CalloutBox(CalloutKind.ACHTUNG, "Nach jeder Änderung auf „Formular speichern“ tippen",
                            "Die App merkt sich deine Änderung erst, wenn du gespeichert hast. Wenn du " +
                                    "mitten im Bauen den Bildschirm verlässt, ist der letzte Schritt weg."),

                    new Subheading("Die Feldarten, die es gibt"),
                    new Table(
                            n_2.i("Art", "Wofür sie da ist"),
                            n_2.i(
                                    n_2.i("Überschrift", "Eine Zwischenüberschrift. sie speichert keinen Wert."),
                                    n_2.i("Trennlinie", "Ein optischer Trenner zwischen zwei Abschnitten. sie speichert keinen Wert."),
                                    n_2.i("Hinweistext", "Ein erklärender Text für den Techniker, zum Beispiel „Nur bei Anlagen ab Baujahr 2015 ausfüllen“."),
                                    n_2.i("Text (einzeilig)", "Ein kurzer Text, zum Beispiel „Kundennummer“."),
                                    n_2.i("Text (mehrzeilig)", "Ein längerer Text, zum Beispiel einen Kommentar des Technikers."),
                                    n_2.i("Zahl mit Einheit", "Eine Zahl mit der dahinterstehenden Einheit, zum Beispiel „Vorlauftemperatur“ in „°C“."),
                                    n_2.i("Datum", "Ein Kalenderdatum, zum Beispiel das Datum der Wartung."),
                                    n_2.i("Uhrzeit", "Eine Uhrzeit, zum Beispiel die Ankunftszeit."),
                                    n_2.i("Datum und Uhrzeit", "Beides zusammen, zum Beispiel der Zeitpunkt der Fehlerfeststellung."),
                                    n_2.i("Checkbox", "Ein Haken zum Abhaken, zum Beispiel „Anlage entlüftet“."),
                                    n_2.i("Ampel (OK / Mangel / N/A)", "Die wichtigste Feldart für Prüflisten: „OK“ steht für „alles in Ordnung“, " +
                                            "„Mangel“ für „gefundener Mangel“ und „N/A“ für „nicht zutreffend“."),
                                    n_2.i("Auswahlliste", "Eine Liste, aus der genau ein Eintrag gewählt wird, zum Beispiel die Art des Heizkessels."),
                                    n_2.i("Mehrfachauswahl", "Eine Liste, aus der mehrere Einträge gewählt werden dürfen."),
                                    n_2.i("Foto", "Ein Bild, das der Techniker aufnimmt oder aus der Galerie holt."),
                                    n_2.i("Unterschrift", "Eine Unterschrift, die direkt auf dem Handy geschrieben wird.")
                            )
                    ),

                    new Subheading("Schritt 3: Ein Feld genau einstellen"),
                    new Paragraph("Tippe in der Liste der Felder auf den Namen eines Feldes. Darunter öffnet " +
                            "sich die Bearbeitung dieses einen Feldes."),
                    new StepList(n_2.i(
                            "Im Feld „Beschriftung“ steht der Name, den der Techniker sieht, zum Beispiel „Vorlauftemperatur“.",
                            "Im Feld „Hinweistext“ steht eine Erklärung. Dieser Text erscheint beim " +
                                    "Ausfüllen unter der Beschriftung.",
                            "Bei einem Zahlenfeld trägst du im Feld „Einheit“ die Einheit ein, zum Beispiel „°C“.",
                            "Im Feld „Vorgabewert“ kannst du einen Wert eintragen, der schon beim Öffnen dasteht.",
                            "Schalte „Pflichtfeld“ ein, wenn das Formular ohne diesen Wert nicht gespeichert werden darf.",
                            "Tippe auf „Formular speichern“."
                    )),
                    new CalloutBox(CalloutKind.TIPP, "Pflichtfelder sparen Nachfragen",
                            "Markiere genau die Felder als Pflichtfeld, die das Formular unbrauchbar machen, " +
                                    "wenn sie fehlen — meist das Datum und die Unterschrift. Alles andere " +
                                    "darf optional bleiben."),

                    new Subheading("Schritt 4: Die Reihenfolge festlegen"),
                    new StepList(n_2.i(
                            "Tippe in der Feldzeile auf „Nach oben“, um das Feld eine Stelle nach oben zu schieben.",
                            "Tippe auf „Nach unten“, um es eine Stelle nach unten zu schieben.",
                            "Tippe auf „Feld entfernen“, wenn das Feld ganz raus soll.",
                            "Tippe auf „Formular speichern“."
                    )),
                    new CalloutBox(CalloutKind.ACHTUNG, "Ein entferntes Feld ist weg",
                            "„Feld entfernen“ löscht das Feld aus der Vorlage. Die Werte, die in alten " +
                                    "Ausfüllungen stehen, bleiben zwar erhalten — aber das Feld selbst kommt " +
                                    "nicht wieder. Kopiere die Vorlage vorher, wenn du unsicher bist."),

                    new Subheading("Schritt 5: Die Vorlage ansehen"),
                    new StepList(n_2.i(
                            "Tippe oben bei der Vorlage auf „Ausfüllen“.",
                            "In der Karte „Vorschau“ siehst du, wie das Formular später aussieht.",
                            "Tippe bei einem Feld auf den Namen, um es auszufüllen.",
                            "Tippe bei den Ampel-Feldern auf „OK“, „Mangel“ oder „N/A“.",
                            "Trag in die Zahlenfelder die Messwerte ein.",
                            "Tippe unten auf „Ausfüllung speichern“."
                    )),
                    new CalloutBox(CalloutKind.HINWEIS, "Fehlende Pflichtfelder werden angezeigt",
                            "Steht unter dem Formular „Es fehlen noch 2 Pflichtfelder“, dann ist das " +
                                    "Formular noch nicht vollständig. Du kannst trotzdem schon speichern — " +
                                    "der Hinweis erinnert dich aber beim Kunden."),

                    new Subheading("Schritt 6: Das Formular als PDF verschicken"),
                    new StepList(n_2.i(
                            "Tippe unten in der Karte „Als PDF exportieren“ auf „PDF aus der aktuellen Ausfüllung erzeugen“.",
                            "Unter dem Knopf steht danach der Name der erzeugten Datei.",
                            "Tippe auf „PDF teilen“ und wähle, wohin der Beleg gehen soll."
                    )),
                    new Paragraph("Wenn du das Formular einem Auftrag zuordnen willst, tippe vorher im Feld " +
                            "„Auftrag (optional)“ auf den passenden Auftrag. Dann steht das Formular später " +
                            "bei diesem Auftrag und wird mitverschickt."),

                    new Subheading("Schritt 7: Die Vorlage weitergeben"),
                    new StepList(n_2.i(
                            "Tippe unten in der Karte „Austauschen“ auf „Alle Vorlagen exportieren“.",
                            "Kopiere den Inhalt in das Feld „Inhalt einer Formulardatei“.",
                            "Auf einem anderen Gerät fügst du den Inhalt in dasselbe Feld ein und " +
                                    "tippst auf „Vorlagen importieren“."
                    )),
                    new CalloutBox(CalloutKind.TIPP, "Vorlagen gehören in die Konfigurationsdatei",
                            "Der Chef kann die Formularvorlagen auch direkt an die Mitarbeiter verteilen: " +
                                    "In „Mehr“ → „Mitarbeiter-Ausstattung“ gibt es den Haken „Formularvorlagen“. " +
                                    "Das ist der bequemere Weg.")
            )
    );
}
