package app.help;

import java.util.List;

/**
 * Ein Kapitel mit 10 Aufgaben.
 */
public abstract class QuickGuideData {

    /** Die Texte. */
    public static final HelpChapter quickGuide = new HelpChapter(
        "haeufige-dinge",
        "Die 10 Dinge, die Handwerker am häufigsten suchen",
        "Die zehn Aufgaben, die in jedem Betrieb jeden Tag vorkommen — mit dem "
            + "Weg, der wirklich führt.",
        List.of(
            new Paragraph("Diese Liste ist der schnellste Weg durch die App. Die Liste deckt die "
                + "zehn Aufgaben ab, die in einem Handwerksbetrieb an jedem einzelnen Tag "
                + "anfallen — vom Auftrag des Tages bis zum Abgleich der Geräte. Jeder Eintrag "
                + "nennt den Weg mit den echten Knopfnamen, damit du nicht suchen musst."),
            new Table(
                List.of("Nr.", "Was du suchst", "Der Weg dorthin"),
                List.of(
                    List.of("1",
                        "Den Auftrag des Tages finden",
                        "„Aufträge“ unten antippen → den Auftrag in der Liste antippen "
                            + "→ die Positionen siehst du sofort"),
                    List.of("2",
                        "Einen neuen Auftrag anlegen",
                        "„Aufträge“ unten antippen → „Neuer Auftrag“ oben rechts antippen "
                            + "→ Kunde und Nummer eintragen → „Auftrag anlegen“ antippen"),
                    List.of("3",
                        "Die Arbeitszeit erfassen",
                        "„Zeit“ unten antippen → in der Karte „Timer“ die Kategorie wählen "
                            + "→ „Timer starten“ antippen → am Ende „Zeit übernehmen“ antippen"),
                    List.of("4",
                        "Ein Foto aufnehmen",
                        "„Mehr“ antippen → „Berichte“ antippen → „Neuer Bericht“ oben antippen "
                            + "→ „Foto aufnehmen“ antippen"),
                    List.of("5",
                        "Die Unterschrift des Kunden einholen",
                        "„Aufträge“ unten antippen → den Auftrag öffnen → in der Karte "
                            + "„Belege und Unterschriften“ auf „Kunde unterschreiben“ antippen "
                            + "→ „Unterschrift speichern“ antippen"),
                    List.of("6",
                        "Eine Rechnung erstellen",
                        "„Aufträge“ unten antippen → den Auftrag öffnen → in der Karte "
                            + "„Rechnung“ auf „Rechnung erstellen“ antippen → die Rechnungsnummer "
                            + "steht in der Liste"),
                    List.of("7",
                        "Das fertige PDF ansehen oder verschicken",
                        "„Mehr“ antippen → „Dokumente“ antippen → den Beleg antippen "
                            + "→ „Anzeigen“ antippen"),
                    List.of("8",
                        "Die Preise und Artikel einrichten",
                        "„Mehr“ antippen → „Artikel“ antippen → „Neuer Artikel“ oben rechts "
                            + "antippen → Namen und Preis eintragen → „Artikel speichern“ antippen"),
                    List.of("9",
                        "Die Daten abends sichern",
                        "„Mehr“ antippen → „Backup“ antippen → in der Karte „Text-Sicherung“ "
                            + "auf „Text-Sicherung erstellen“ antippen → „Text-Sicherung in eine "
                            + "Datei schreiben“ antippen"),
                    List.of("10",
                        "Die Geräte des Betriebs abgleichen",
                        "„Mehr“ antippen → „Master-Sync“ antippen → in der Karte "
                            + "„Geräte koppeln“ auf „Gerät koppeln“ antippen → "
                            + "„Jetzt synchronisieren“ antippen"))),
            new CalloutBox(CalloutKind.TIPP, "Du hast etwas anderes gesucht?",
                "Im Menü „Mehr“ steht der Wegweiser „Wo finde ich was?“. Dort sind "
                    + "über 40 Wege hinterlegt. Tippe deine Aufgabe ein — zum Beispiel "
                    + "„Excel-Import“ oder „Admin-PIN“ — und du bekommst sofort den Weg."),
            new CalloutBox(CalloutKind.HINWEIS, "Noch nie eingerichtet?",
                "Die zehn Wege oben setzen voraus, dass deine Firma schon angelegt ist. "
                    + "Falls das noch nicht passiert ist, starte den Einrichtungsassistenten: "
                    + "„Mehr“ antippen → „Einrichtung“ antippen → „Weiter“ antippen. Er "
                    + "führt dich in acht Schritten durch alles.")));
}
