/*
 * Builds the German help chapter for the statistics screen as one static content tree: a
 * HelpChapter holding a summary, paragraphs, callouts, subheadings, step lists, a bullet list and
 * two tables. There is no logic; the whole value is built once and read through the public field.
 * Every nested list comes from Kotlin's CollectionsKt.listOf, called from Java with the items as
 * varargs.
 */
package app.help;

import kotlin.collections.CollectionsKt;

/**
 * The class has no instance members. It is declared abstract so it cannot be instantiated
 * directly, and it only serves as a holder for the static chapter.
 */
public abstract class StatisticsHelp {

    /**
     * The constructor takes a short lowercase string, the chapter heading, a one-sentence lead and
     * then the block list. The walkthrough is spread across that list in reading order: the
     * subheadings number the steps Schritt 1 to Schritt 6, so adding, removing or moving a block
     * has to keep that numbering and the step text consistent. Both Table blocks pass a header
     * list of two entries followed by rows of exactly two cells, so each new row needs the same
     * two-cell shape. Some strings wrap words such as ohne, mit and eine Zeile je Auftrag in
     * double asterisks. These markers are part of the text data, so edits should keep them paired.
     * Callouts pick their kind from CalloutKind.HINWEIS, TIPP or ACHTUNG. Because the field is
     * static final, it is set once during class initialization and the reference can't be
     * reassigned afterwards.
     */
    public static final HelpChapter guide = new HelpChapter(
            "auswertung",
            "Fallbeispiel 8: Die Monatsende-Auswertung für den Steuerberater",
            "Der Monat ist rum, der Steuerberater braucht Zahlen. Die App stellt sie in fünf Minuten als PDF und als Excel-Tabelle zusammen.",
            CollectionsKt.listOf(
                    new Summary(CollectionsKt.listOf(
                            "Worum es geht: Dein Steuerberater braucht die Zahlen vom abgelaufenen Monat.",
                            "Die App sammelt Umsatz, offene Rechnungen und Arbeitszeiten und stellt sie als PDF und als Excel-Tabelle zusammen.",
                            "Statt eines halben Tages Nachschlagen dauert der Export ein paar Minuten."
                    )),
                    new Paragraph("Es ist Monatsende. Dein Steuerberater braucht eine Übersicht: Wie viel Umsatz wurde gemacht, welche Rechnungen sind offen, wie viel Stunden hat jeder Mitarbeiter gearbeitet? Du könntest das von Hand zusammensuchen — das dauert einen halben Tag. Die App macht es in einem Bruchteil davon."),
                    new CalloutBox(CalloutKind.HINWEIS,
                            "Die Auswertung rechnet nur mit den Daten auf diesem Gerät",
                            "Die Zahlen kommen aus der Datenbank, die gerade auf dem Gerät liegt. Wenn du als Chef mehrere Geräte hast, synchronisierst du vorher — sonst siehst du nur, was auf diesem Gerät steht. Der Mitarbeiter sieht in seiner Auswertung nur seine eigenen Zahlen."),
                    new Subheading("Schritt 1: Den Zeitraum wählen"),
                    new StepList(CollectionsKt.listOf(
                            "Tippe auf „Mehr“ und dann auf „Statistik“.",
                            "In der Karte „Zeitraum und Filter“ wählst du im Feld „Zeitraum“ den gewünschten Bereich: „Heute“, „Diese Woche“, „Dieser Monat“, „Letztes Quartal“, „Dieses Jahr“ oder „Benutzerdefiniert“.",
                            "Im Feld „Auflösung“ bestimmst du, wie fein die Umsatzkurve wird: „Je Tag“, „Je Woche“ oder „Je Monat“.",
                            "Im Feld „Mitarbeiter“ kannst du einen bestimmten Mitarbeiter oder „Alle Mitarbeiter“ wählen.",
                            "Im Feld „Auftragsstatus“ kannst du zusätzlich filtern, zum Beispiel nur „Abgeschlossen“."
                    )),
                    new CalloutBox(CalloutKind.TIPP,
                            "Für den Steuerberater: das ganze Jahr",
                            "Wähle „Dieses Jahr“ und „Alle Mitarbeiter“. Das gibt dir den vollständigen Jahresvergleich — und die Rechnungen, die noch offen sind, siehst du in der Karte „Dokumente und Versand“."),
                    new Paragraph("Für einen Zeitraum, den es in der Liste nicht gibt, wählst du „Benutzerdefiniert“. Tippe dann auf „Start wählen“ und „Ende wählen“, um den Zeitraum festzulegen, und bestätige mit „Übernehmen“."),
                    new Subheading("Schritt 2: Die Kennzahlen lesen"),
                    new Paragraph("In der Karte „Kennzahlen“ stehen die wichtigsten Zahlen auf einen Blick. sie werden bei jeder Änderung neu berechnet."),
                    new BulletList(CollectionsKt.listOf(
                            "Der Nettoumsatz — der Umsatz ohne Umsatzsteuer.",
                            "Die Umsatzsteuer — die Differenz zum Bruttoumsatz.",
                            "Die Arbeitszeit je Mitarbeiter in Stunden.",
                            "Die Anzahl der offenen Rechnungen und der wartenden Unterschriften.",
                            "Die meistverwendeten Artikel — also dein stärkstes Material."
                    )),
                    new Table(
                            CollectionsKt.listOf("Anzeige", "Was dahintersteckt"),
                            CollectionsKt.listOf(
                                    CollectionsKt.listOf("Aufträge", "Wie viele Aufträge im gewählten Zeitraum angelegt wurden."),
                                    CollectionsKt.listOf("Abgeschlossen", "Wie viele davon fertig sind — also unterschrieben oder versendet."),
                                    CollectionsKt.listOf("Nettoumsatz", "Der Umsatz **ohne** Umsatzsteuer. Das ist die Zahl, die der Steuerberater braucht."),
                                    CollectionsKt.listOf("Bruttoumsatz", "Der Umsatz **mit** Umsatzsteuer. Die Differenz zum Nettoumsatz ist deine Umsatzsteuer."),
                                    CollectionsKt.listOf("Ø Bearbeitungszeit", "Die durchschnittliche Arbeitszeit je Auftrag."),
                                    CollectionsKt.listOf("Mitarbeiter", "Wie viele Mitarbeiter im Zeitraum gearbeitet haben.")
                            )
                    ),
                    new CalloutBox(CalloutKind.HINWEIS,
                            "Der Steuerberater arbeitet mit dem Nettobetrag",
                            "Auf der Rechnung steht der Nettobetrag, die Umsatzsteuer wird als eigener Posten ausgewiesen. Für die Steuererklärung braucht der Steuerberater den Nettobetrag und die Steuer — deshalb stehen in der CSV-Datei beide getrennt in den Spalten „Netto“ und „USt“."),
                    new Subheading("Schritt 3: Die Diagramme ansehen"),
                    new Paragraph("Unter den Kennzahlen stehen mehrere Diagramme. sie sagen mehr als die Zahlen, weil sie den Verlauf zeigen."),
                    new Table(
                            CollectionsKt.listOf("Karte", "Was sie zeigt"),
                            CollectionsKt.listOf(
                                    CollectionsKt.listOf("Umsatzentwicklung", "Der Nettoumsatz je Tag, Woche oder Monat — als Balken. So siehst du auf einen Blick, ob das Geschäft wächst."),
                                    CollectionsKt.listOf("Umsatzaufteilung", "Wie viel vom Umsatz auf Material und wie viel auf Arbeit entfällt."),
                                    CollectionsKt.listOf("Aufträge nach Status", "Wie viele Aufträge in jedem Bearbeitungsstand stehen. Unten steht, wie viele noch nicht abgeschlossen sind."),
                                    CollectionsKt.listOf("Mitarbeiter", "Je Mitarbeiter: abgeschlossene und offene Aufträge, Arbeitszeit, Umsatz und die Produktivität in Prozent."),
                                    CollectionsKt.listOf("Meistverwendete Artikel", "Das Ranking nach Nettoumsatz — also die Materialien, die das Geld einbringen."),
                                    CollectionsKt.listOf("Zeitverteilung", "Die erfasste Zeit nach Kategorie: „Anfahrt“, „Arbeitszeit“, „Pause“ und „Abfahrt“.")
                            )
                    ),
                    new CalloutBox(CalloutKind.TIPP,
                            "Die Produktivität ist ein Anhaltspunkt, kein Urteil",
                            "Die Produktivität vergleicht die erfasste Arbeitszeit mit dem Umsatz. Ein Mitarbeiter, der viel läuft und wenig rechnet, hat einen niedrigen Wert — das kann an der Disposition liegen, nicht an der Person."),
                    new Subheading("Schritt 4: Was noch offen ist"),
                    new StepList(CollectionsKt.listOf(
                            "In der Karte „Dokumente und Versand“ siehst du, wie viele Belege es gibt, wie viele unterschrieben sind und wie viele noch auf eine Unterschrift warten.",
                            "Dort stehen auch „Mails in der Warteschlange“, „Mails versendet“ und „Mails mit Fehler“.",
                            "Steht unten eine Warnung, kümmerst du dich zuerst darum: Offene Belege und Mails mit Fehler kosten dich am Monatsende Geld."
                    )),
                    new Subheading("Schritt 5: Die Auswertung exportieren"),
                    new StepList(CollectionsKt.listOf(
                            "Scrolle in der Karte „Export“ nach unten.",
                            "Tippe auf „PDF“ für den Management-Report. Das ist die zusammenfassende Auswertung mit Kennzahlen, Umsatzbalken, Mitarbeitervergleich, Top-Artikeln und der Übersicht über Dokumente und Versand.",
                            "Tippe auf „CSV“, wenn du die Rohdaten brauchst. Die Datei enthält **eine Zeile je Auftrag** des gefilterten Zeitraums.",
                            "Unter „Erzeugte Datei“ steht der Name der Datei. Tippe auf „Datei teilen“ und wähle, wohin sie gehen soll."
                    )),
                    new CalloutBox(CalloutKind.TIPP,
                            "Die CSV-Datei ist eine Excel-Tabelle",
                            "Die CSV-Datei kannst du in Excel, LibreOffice oder Google Sheets öffnen. Die Spalten heißen „Auftragsnummer“, „Datum“, „Mitarbeiter“, „Status“, „Netto“, „USt“, „Brutto“, „Material netto“, „Dienstleistung netto“, „Arbeitszeit min“, „Fahrzeit min“ und „Unterschrieben am“."),
                    new CalloutBox(CalloutKind.ACHTUNG,
                            "Beim Export wird nichts verschickt",
                            "Die App erzeugt die Datei und legt sie auf dem Gerät ab. Erst „Datei teilen“ schickt sie irgendwohin. Das ist auch deshalb wichtig, weil die Datei alle Umsätze enthält."),
                    new Subheading("Schritt 6: Die Auswertung dem Chef zeigen"),
                    new Paragraph("Du bist Mitarbeiter und willst wissen, wie deine Zahlen aussehen? Dann tippe auf „Mehr“ und dann auf „Statistik“. Der Chef sieht denselben Bildschirm unter dem Titel „Statistik“, der Mitarbeiter unter „Meine Auswertung“."),
                    new CalloutBox(CalloutKind.HINWEIS,
                            "Beim Mitarbeiter fehlt ein Filter",
                            "Der Mitarbeiter kann keinen anderen Mitarbeiter auswählen — das Feld „Mitarbeiter“ fehlt bei ihm ganz. Er sieht nur seine eigenen Aufträge, Zeiten und Umsätze.")
            )
    );
}
