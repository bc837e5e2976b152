package app.help;

import java.util.List;

/**
 * Fünf häufige Probleme mit Lösungsweg.
 */
public abstract class FaqData {

    /** Die Texte. */
    public static final List<HelpQuestion> faqSections = List.of(
        new HelpQuestion("frage-mail",
            "Die E-Mail geht nicht raus. Was mache ich?",
            List.of(
                new Paragraph("Die häufigste Ursache ist das Passwort. " +
                    "Gmail, IONOS und Strato lassen normale Passwörter nicht mehr " +
                    "für Programme wie diese App zu — sie verlangen ein „App-Passwort“, " +
                    "also ein Passwort nur für Programme. Das ist eine " +
                    "Sicherheitsmaßnahme des Anbieters."),
                new StepList(List.of(
                    "Tippe auf „Mehr“ und dann auf „Versand“.",
                    "Öffne die Karte „E-Mail-Server“.",
                    "Prüfe „Server“, „Port“, „Verschlüsselung“, „Benutzername“ und „Passwort“. "
                        + "Typische Werte sind: Gmail smtp.gmail.com, IONOS smtp.ionos.de, "
                        + "Strato smtp.strato.de — jeweils mit Port 465 und der Verschlüsselung "
                        + "„SSL/TLS“. Manche Anbieter verlangen Port 587 mit „STARTTLS“.",
                    "Trag als „Benutzername“ deine vollständige E-Mail-Adresse ein.",
                    "Tippe auf „E-Mail-Server speichern“.",
                    "Tippe in der Karte „Testnachricht“ auf „Testnachricht senden“. "
                        + "Das Ergebnis steht direkt darunter.")),
                new Table(
                    List.of("Anbieter", "Server", "Port", "Verschlüsselung"),
                    List.of(
                        List.of("Gmail", "smtp.gmail.com", "465", "SSL/TLS"),
                        List.of("IONOS", "smtp.ionos.de", "465", "SSL/TLS"),
                        List.of("Strato", "smtp.strato.de", "465", "SSL/TLS"),
                        List.of("Andere", "steht in den E-Mail-Einstellungen des Anbieters",
                            "465 oder 587", "SSL/TLS oder STARTTLS"))),
                new CalloutBox(CalloutKind.ACHTUNG,
                    "Bei Gmail ist die zweistufige Anmeldung Pflicht",
                    "Ohne „Zweistufige Anmeldung“ kann Gmail kein App-Passwort vergeben. "
                        + "Schalte die zweistufige Anmeldung zuerst im Google-Konto ein und "
                        + "erzeuge danach das App-Passwort."),
                new CalloutBox(CalloutKind.HINWEIS, "Die Mails warten, bis es klappt",
                    "Geht eine Mail nicht raus, bleibt sie in der Warteschlange liegen und "
                        + "wird später erneut versucht. Nichts geht verloren — die App "
                        + "versucht es alle 15 Minuten, insgesamt zehnmal. Danach bleibt "
                        + "der Eintrag liegen, bis du auf „Erneut versuchen“ tippst."))),

        new HelpQuestion("frage-excel",
            "Der Excel-Import klappt nicht. Was mache ich?",
            List.of(
                new Paragraph("Der Import besteht aus vier Schritten: „Datei wählen“, "
                    + "„Spalten zuordnen“, „Prüfen“ und „Ergebnis“. Wenn etwas nicht "
                    + "klappt, liegt es fast immer im zweiten Schritt — der Zuordnung "
                    + "der Spalten."),
                new StepList(List.of(
                    "Tippe auf „Mehr“ und dann auf „Artikel“ und dort auf „Excel-Import“. "
                        + "Für den Tagesauftrag: „Mehr“ → „Aufträge“ → „Tagesauftrag importieren“.",
                    "Tippe auf „Datei auswählen“ und suche die Datei im Dateifenster des Systems.",
                    "Im Schritt „Spalten zuordnen“ siehst du jedes Feld der App und daneben "
                        + "die Spalte, die die App für richtig hält. Tippe auf ein Feld und "
                        + "wähle die richtige Spalte aus.",
                    "Pflichtfelder sind mit „(Pflicht)“ gekennzeichnet. Fehlt noch eine "
                        + "Zuordnung, steht unten in roter Schrift „Noch zuzuordnen: …“.",
                    "Tippe auf „Datei prüfen“ und sieh dir die Vorschau der ersten Zeilen an.",
                    "Tippe auf „Excel-Datei importieren“.")),
                new CalloutBox(CalloutKind.TIPP,
                    "Du kennst das Format nicht? Hol dir die Mustervorlage",
                    "Tippe in der Karte „Datei wählen“ auf „Mustervorlage holen“. Du "
                        + "bekommst eine leere Excel-Datei mit genau den Kopfzeilen, die "
                        + "die App erwartet. Bau deine Liste darauf auf — beim nächsten "
                        + "Mal stimmt die Zuordnung von selbst."),
                new CalloutBox(CalloutKind.HINWEIS, "Fehlerhafte Zeilen werden einzeln gemeldet",
                    "Die App bricht nicht ab, wenn eine Zeile kaputt ist. In der Karte "
                        + "„Beanstandungen“ steht dann für jede Zeile die Zeilennummer und "
                        + "der Grund. Diese Zeilen werden nicht importiert, der Rest schon."),
                new CalloutBox(CalloutKind.ACHTUNG, "Dubletten werden übersprungen",
                    "Artikel, die es schon gibt, erkennt die App anhand der Artikelnummer. "
                        + "sie stehen in der Vorschau als „Dublette“ und werden **nicht** importiert. "
                        + "Lösche die alte Nummer aus dem Artikelstamm oder ändere die Nummer in der Datei."))),

        new HelpQuestion("frage-master",
            "Das Chef-Gerät wird im WLAN nicht gefunden. Was mache ich?",
            List.of(
                new Paragraph("Die App sucht die Zentrale von selbst — aber nur, wenn "
                    + "beide Geräte wirklich im selben WLAN sind. Das ist die häufigste "
                    + "Ursache: Zwei Geräte, die zwar beide „WLAN“ haben, aber in zwei "
                    + "verschiedenen Netzen hängen (zum Beispiel Gerät im Büro im WLAN "
                    + "des Betriebs, Handy zu Hause im WLAN des Nachbarn)."),
                new StepList(List.of(
                    "Prüfe auf beiden Geräten, ob **dasselbe** WLAN verbunden ist. Der Name "
                        + "des WLANs muss gleich sein.",
                    "Prüfe, ob das Gast-WLAN benutzt wird. In vielen Gast-Netzen werden "
                        + "Geräte voneinander abgeschottet — dann findet die App die "
                        + "Zentrale nie.",
                    "Prüfe auf dem Chef-Gerät in „Mehr“ → „Master-Sync“ in der Karte „Übersicht“ "
                        + "die Zeile „Sync-Server“. Steht dort „läuft nicht“, ist der Master-Modus "
                        + "ausgeschaltet oder der Server läuft noch nicht.",
                    "Schalte auf dem Chef-Gerät in „Mehr“ → „Master-Sync“ in der Karte "
                        + "„Master-Modus“ den Schalter „Dieses Gerät als Zentrale betreiben“ ein.")),
                new CalloutBox(CalloutKind.TIPP,
                    "Du kannst die Adresse von Hand eintragen",
                    "Auf dem Mitarbeiter-Gerät gibt es die Karte „Adresse der Zentrale“. "
                        + "Trag dort die IP-Adresse des Chef-Geräts ein, zum Beispiel "
                        + "„192.168.1.20“. Du findest sie in den Einstellungen des Routers "
                        + "oder auf dem Chef-Gerät in „Mehr“ → „Einstellungen“ in der Karte "
                        + "„Dieses Gerät“ bei „Gerätekennung“. Diese Adresse hat dann Vorrang "
                        + "vor der Suche im WLAN."),
                new CalloutBox(CalloutKind.ACHTUNG, "Die Sperrung von Fremd-Netzwerken",
                    "Manche Router (Gastnetz, „Client-Isolation“, „AP-Isolation“) lassen "
                        + "Geräte im selben WLAN nicht miteinander sprechen. In einem solchen "
                        + "Netz ist die Suche zwangsläufig leer. Dann hilft nur die von Hand "
                        + "eingetragene Adresse — und auch die hilft nur, wenn die Geräte sich "
                        + "grundsätzlich erreichen dürfen."),
                new CalloutBox(CalloutKind.HINWEIS, "Auf dem Mitarbeiter-Gerät heißt die Seite anders",
                    "Der Menüeintrag heißt auf beiden Geräten „Master-Sync“. Auf dem "
                        + "Chef-Gerät öffnet sich darunter die Seite „Synchronisation“, auf "
                        + "dem Mitarbeiter-Gerät die Seite „Geräte-Synchronisation“. Beide "
                        + "sind im Menü „Mehr“."))),

        new HelpQuestion("frage-unterschrift",
            "Der Kunde hat sich beim Unterschreiben vermalt. Was nun?",
            List.of(
                new Paragraph("Solange die Unterschrift **nicht gespeichert** ist, ist alles "
                    + "gut: Du kannst das Feld leeren und neu beginnen. Erst mit "
                    + "„Unterschrift speichern“ wird der Auftrag festgeschrieben."),
                new StepList(List.of(
                    "Tippe in der Karte „Unterschrift“ auf „Feld leeren“. Das weiße Feld "
                        + "ist wieder leer.",
                    "Lass den Kunden noch einmal unterschreiben.",
                    "Tippe auf „Unterschrift speichern“.")),
                new CalloutBox(CalloutKind.ACHTUNG, "Nach dem Speichern ist Schluss",
                    "Ist die Unterschrift einmal gespeichert, ist der Auftrag abgeschlossen. "
                        + "Positionen, Zeiten und Belege lassen sich dann nicht mehr ändern — "
                        + "die App meldet „Der Auftrag ist bereits unterschrieben und darf nicht "
                        + "mehr geändert werden.“ Prüfe deshalb **vor** dem Speichern, ob die "
                        + "Rechnung stimmt."),
                new CalloutBox(CalloutKind.TIPP,
                    "Besser vorher prüfen — der Auftragschein entsteht automatisch",
                    "Beim Unterschreiben erzeugt die App automatisch einen Auftragschein als "
                        + "PDF. Leg das Handy vorher so, dass der Kunde die Daten gut sehen "
                        + "kann, und unterschreibe erst, wenn alles gelesen ist. Im Querformat "
                        + "ist das Unterschriftsfeld am größten."),
                new Paragraph("Ist der Auftrag schon unterschrieben und die Rechnung war "
                    + "tatsächlich falsch, hilft nur ein neuer Auftrag: Leg eine Korrektur an "
                    + "und notiere im Betreff, dass es sich um die Korrektur zu Auftrag "
                    + "RE-2026-MA01-0001 handelt."))),

        new HelpQuestion("frage-pin",
            "Ich habe die Admin-PIN vergessen. Was kann ich tun?",
            List.of(
                new Paragraph("Die Admin-PIN schützt die Verwaltungsbereiche. sie wird "
                    + "nicht im Klartext gespeichert, sondern nur als PBKDF2-Hash — ein "
                    + "Fingerabdruck der PIN. sie kann deshalb nicht nachgelesen werden, "
                    + "sondern nur neu gesetzt."),
                new StepList(List.of(
                    "Tippe auf „Mehr“ und dann auf „Einstellungen“.",
                    "Scrolle zur Karte „Admin-PIN“.",
                    "Trag in „Neue Admin-PIN“ eine neue PIN ein und wiederhole sie in "
                        + "„PIN wiederholen“.",
                    "Tippe auf „PIN setzen“.")),
                new CalloutBox(CalloutKind.HINWEIS, "Du kommst auch ohne PIN in die Einstellungen",
                    "Die Karte „Admin-PIN“ liegt nicht in einem gesperrten Bereich — du "
                        + "kannst die PIN also direkt dort ändern. Du brauchst die alte PIN "
                        + "dafür nicht."),
                new CalloutBox(CalloutKind.TIPP, "Die PIN wegsperren hilft nur bedingt",
                    "Eine gesetzte PIN gilt **nur für die laufende Sitzung**. Startet die "
                        + "App neu, ist der Bildschirm wieder gesperrt. Deshalb ist die PIN "
                        + "kein Ersatz für das Aufbewahren des Geräts."),
                new CalloutBox(CalloutKind.ACHTUNG, "Ohne PIN ist gar nichts gesperrt",
                    "Mit „PIN entfernen“ fällt der Schutz weg: Die Verwaltungsbereiche "
                        + "sind dann für jeden offen, der das Gerät in der Hand hat. Entferne "
                        + "die PIN nur, wenn du das Gerät selbst behältst — etwa beim Wechsel "
                        + "auf ein neues Handy."),
                new Paragraph("Auf einem Mitarbeiter-Gerät steckt die Admin-PIN in der "
                    + "Konfigurationsdatei. Du kannst dort eine neue PIN setzen — die "
                    + "Datei wandert aber nur über den Chef: Er erzeugt in „Mehr“ → "
                    + "„Mitarbeiter-Ausstattung“ eine neue Datei und schickt sie dem "
                    + "Mitarbeiter."))));
}
