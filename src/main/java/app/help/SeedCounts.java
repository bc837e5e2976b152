/*
 * Defines one help chapter as a single static constant: a German walkthrough in which an owner
 * sets up company data, logo, bank and tax details, legal texts, mail sending, an article import,
 * staff accounts and an admin PIN, then exports an encrypted configuration file for an employee's
 * phone. The chapter is built from a fixed array of content blocks (summary, paragraphs, bullet
 * and step lists, subheadings and callout boxes) that is passed to the HelpChapter constructor
 * together with three leading strings. No methods run here, and nothing is shared beyond the one
 * constant, which is created once when the class is initialized.
 */
package app.help;

/**
 * Declared abstract and given no members except the constant, so it is never instantiated and
 * serves only as a holder for CHAPTER.
 */
public abstract class SeedCounts {

    /**
     * The block array is literal and positional, so its order is the order in which the
     * walkthrough is laid out. Each of the ten sections is a Subheading titled "Schritt 1" to
     * "Schritt 10", normally followed by its StepList and sometimes a Paragraph or CalloutBox.
     * Because the step numbers are baked into the heading strings, inserting or removing a section
     * means renumbering every later heading by hand. Each CalloutBox takes a CalloutKind (HINWEIS,
     * TIPP or ACHTUNG), then a title, then a body. Figures quoted in the text, such as 19 and 7
     * percent VAT, the 512 KB logo limit and the six-digit minimum PIN, are plain strings that
     * read no setting, so they change only when this array is edited. Some strings keep double
     * asterisks around a word such as "nur" or "überall" as part of the stored text.
     */
    public static final HelpChapter CHAPTER = new HelpChapter(
            "einrichtung",
            "Fallbeispiel 1: Der Chef richtet alles ein",
            "Einmal Stammdaten, Preise, E-Mail und PIN — danach ist das Handy eines Mitarbeiters in zwei Minuten startklar.",
            kotlin.collections.n_2.i(new Block[]{
        new Summary(kotlin.collections.n_2.i(new String[]{
                "Worum es geht: Du bist der Chef und willst deinem Techniker Max ein fertiges Handy in die Hand geben.",
                "Du trägst einmal die Stammdaten ein, importierst die Preisliste und erzeugst am Ende eine Datei, die Max nur noch auf sein Gerät legen muss.",
                "Max muss danach nichts einstellen und kann sofort mit der Arbeit am Kunden beginnen."
        })),
        new Paragraph("Du bist der Chef eines kleinen Betriebs und möchtest, dass deine Techniker mit dem Handy arbeiten können. Du richtest die App einmal auf deinem eigenen Gerät ein und gibst Max dann eine Datei. Max muss an den Einstellungen nichts anfassen — er kann an den Preisen, den Bankdaten und an den Mitarbeitern nichts ändern."),
        new BulletList(kotlin.collections.n_2.i(new String[]{
                "Die Stammdaten deiner Firma: Name, Anschrift, Bankdaten und Steuernummer.",
                "Ein Logo — oder ein Foto deines Briefkopfes.",
                "Deine Preisliste als Excel-Datei, falls du schon eine hast.",
                "Die Zugangsdaten deines E-Mail-Postfachs und ein App-Passwort.",
                "Eine Admin-PIN, die du dir merken kannst."
        })),
        new CalloutBox(CalloutKind.HINWEIS,
                "Du brauchst für die Einrichtung etwa 30 Minuten",
                "Am längsten ist der Import der Artikelliste. Wenn du die Liste schon als Excel-Datei hast, geht der Rest schnell. Alles, was du hier einstellst, gilt nur für dein Gerät — bis du es über die Datei an die Mitarbeiter weitergibst."),

        new Subheading("Schritt 1: Firmendaten anlegen"),
        new StepList(kotlin.collections.n_2.i(new String[]{
                "Tippe unten auf „Mehr“ und dann auf „Firmendaten“.",
                "Trag im Abschnitt „Firma“ den Firmennamen und die Rechtsform ein.",
                "Fülle im Abschnitt „Anschrift“ Straße, PLZ, Ort und Land aus.",
                "Trag im Abschnitt „Kontakt“ Telefon, E-Mail und Website ein.",
                "Tippe ganz unten auf „Firmendaten speichern“."
        })),
        new Paragraph("Diese Angaben stehen später auf jedem Auftragschein, auf jeder Rechnung und in jeder E-Mail an den Kunden."),

        new Subheading("Schritt 2: Logo einfügen"),
        new StepList(kotlin.collections.n_2.i(new String[]{
                "Bleib in den Firmendaten und scrolle zur Karte „Logo“.",
                "Tippe auf „Logo auswählen“ und suche ein Bild in der Galerie aus. Am besten ein Rechteck quer, etwa 600 × 200 Pixel.",
                "Tippe wieder auf „Firmendaten speichern“."
        })),
        new CalloutBox(CalloutKind.TIPP,
                "Das Logo muss nicht groß sein",
                "Bilder über 512 KB werden abgewiesen. Ein Screenshot deines Briefkopfes reicht völlig — die App verkleinert ihn von selbst."),

        new Subheading("Schritt 3: Bankdaten und Steuersätze eintragen"),
        new StepList(kotlin.collections.n_2.i(new String[]{
                "Scrolle in den Firmendaten zur Karte „Finanzen und Steuern“.",
                "Trag Bankname, IBAN und BIC ein.",
                "Trag deine Steuernummer und, falls vorhanden, deine USt-IdNr. ein.",
                "Lass „MwSt. normal“ bei 19 und „MwSt. ermäßigt“ bei 7. Das sind die deutschen Standardsätze.",
                "Schalte „Kleinunternehmerregelung (§ 19 UStG)“ **nur** ein, wenn du nach § 19 UStG kein Umsatzsteuer ausweist.",
                "Tippe auf „Firmendaten speichern“."
        })),
        new CalloutBox(CalloutKind.ACHTUNG,
                "Die Kleinunternehmerregelung gilt für den ganzen Betrieb",
                "Ist der Schalter eingeschaltet, rechnet die App **überall** ohne Umsatzsteuer. Das ist keine Einstellung pro Auftrag. Wenn du normalerweise Umsatzsteuer ausweist, lässt du den Schalter aus."),

        new Subheading("Schritt 4: Rechtstexte pflegen"),
        new StepList(kotlin.collections.n_2.i(new String[]{
                "Tippe auf „Mehr“ und dann auf „Rechtstexte“.",
                "Trag deine AGB, deine Datenschutzerklärung und dein Impressum ein — oder importiere die Texte aus einer Datei.",
                "Entscheide, ob die Texte an die Dokumente und E-Mails angehängt werden sollen.",
                "Tippe auf „Rechtstexte speichern“."
        })),

        new Subheading("Schritt 5: E-Mail-Versand einrichten und testen"),
        new StepList(kotlin.collections.n_2.i(new String[]{
                "Tippe auf „Mehr“ und dann auf „Versand“.",
                "Öffne die Karte „E-Mail-Server“. sie ist für Mitarbeiter gesperrt, du öffnest sie also als Chef ohne Umweg.",
                "Trag Server, Port, Benutzername und Passwort ein. Der Server ist der **SMTP-Server** deines E-Mail-Anbieters — also das Postamt, über das die App deine Nachrichten verschickt. Typische Werte sind: Gmail smtp.gmail.com mit Port 465, IONOS smtp.ionos.de mit Port 465, Strato smtp.strato.de mit Port 465.",
                "Wähle als Verschlüsselung „SSL/TLS“.",
                "Tippe auf „E-Mail-Server speichern“.",
                "Tippe auf „Testnachricht senden“ und schau dir das Ergebnis unten in der Karte „Testnachricht“ an."
        })),
        new CalloutBox(CalloutKind.TIPP,
                "Gmail, IONOS und Strato verlangen ein App-Passwort",
                "Das normale Passwort deines Postfachs funktioniert bei diesen Anbietern nicht. Lege im Postfach ein „App-Passwort“ an und trag dieses ein. Bei Gmail muss außerdem zweistufige Anmeldung aktiv sein."),
        new CalloutBox(CalloutKind.HINWEIS,
                "Ohne E-Mail-Server läuft alles weiter",
                "Die App funktioniert auch ohne E-Mail. Die Nachrichten landen dann in der Warteschlange und gehen raus, sobald der Server eingerichtet ist und Netz da ist."),

        new Subheading("Schritt 6: Artikelliste aus Excel einlesen"),
        new StepList(kotlin.collections.n_2.i(new String[]{
                "Tippe auf „Mehr“ und dann auf „Artikel“.",
                "Tippe auf „Excel-Import“.",
                "Wähle die Datei aus. Du kannst auch auf „Mustervorlage“ tippen, um zuerst eine Vorlage mit der richtigen Kopfzeile zu bekommen.",
                "Ordne die Spalten zu. Die App schlägt die Zuordnung meistens schon richtig vor — prüfe trotzdem nach.",
                "Tippe auf „Datei prüfen“ und sieh dir die Vorschau an.",
                "Tippe auf „Excel-Datei importieren“."
        })),
        new CalloutBox(CalloutKind.ACHTUNG,
                "Artikel, die schon existieren, werden nicht überschrieben",
                "Die App erkennt Dubletten anhand der Artikelnummer. Diese Zeilen werden in der Vorschau als „Dublette“ ausgewiesen und **nicht** importiert. Lösche die Dublette vorher aus dem Artikelstamm oder ändere die Nummer in der Datei."),

        new Subheading("Schritt 7: Benutzerverwaltung einschalten und Mitarbeiter anlegen"),
        new StepList(kotlin.collections.n_2.i(new String[]{
                "Tippe auf „Mehr“ und dann auf „Einstellungen“.",
                "Schalte in der Karte „Benutzerverwaltung“ den Schalter „Rollenverwaltung einschalten“ ein.",
                "Tippe auf „Mehr“ und dann auf „Benutzer“.",
                "Tippe auf „Neuer Mitarbeiter“ und trag den Namen von Max ein.",
                "Wähle die Rolle „Techniker“.",
                "Tippe auf „PIN setzen“ und gib eine PIN ein, die Max kennt. sie wird für die Anmeldung auf dem Handy gebraucht.",
                "Trag das Kürzel „MA01“ ein — damit heißen seine Aufträge später RE-2026-MA01-0001."
        })),

        new Subheading("Schritt 8: Admin-PIN setzen"),
        new StepList(kotlin.collections.n_2.i(new String[]{
                "Bleib in den „Einstellungen“ und scrolle zur Karte „Admin-PIN“.",
                "Trag „Neue Admin-PIN“ ein und wiederhole sie.",
                "Tippe auf „PIN setzen“."
        })),
        new Paragraph("Die Admin-PIN ist deine Geheimzahl als Chef. Mit ihr öffnest du die Verwaltungsbereiche auf einem Mitarbeiter-Handy. sie wird nicht im Klartext gespeichert, sondern nur als Fingerabdruck — du kannst sie also nicht nachlesen, sondern nur neu setzen."),

        new Subheading("Schritt 9: Die Konfigurationsdatei für Max erzeugen"),
        new StepList(kotlin.collections.n_2.i(new String[]{
                "Tippe auf „Mehr“ und dann auf „Mitarbeiter-Ausstattung“. Dort erzeugst du die Konfigurationsdatei für Max. sie heißt „.fsconfig“ und enthält alles, was Max braucht.",
                "Tippe in der Karte „Mitarbeiter wählen“ neben Max auf „Mitarbeiter übernehmen“.",
                "Hake in der Karte „Inhalt der Datei“ an, was Max bekommen soll: Firmendaten, Logo, E-Mail-Versand, Artikelstamm, Formularvorlagen, Rechtstexte, Nummernkreise, Adresse des Chef-Geräts, Sicherheits-Token und Admin-PIN.",
                "Trag bei „PIN und Datei erzeugen“ eine PIN mit mindestens sechs Ziffern ein und wiederhole sie. Das ist die PIN, mit der Max die Datei öffnet.",
                "Tippe auf „Konfigurationsdatei erstellen“.",
                "In der Karte „Datei erstellt“ tippst du auf „Teilen“ und schickst die Datei an Max — oder auf „Gerätedatei speichern“, um sie auf einem Stick zu legen."
        })),
        new CalloutBox(CalloutKind.ACHTUNG,
                "Die PIN für die Datei nirgends hinschreiben, wo Max sie findet",
                "Die Datei ist verschlüsselt. Ohne die richtige PIN ist sie wertlos — aber die PIN steht nirgends in der App. Schreib sie dir auf und gib Max persönlich Bescheid."),
        new CalloutBox(CalloutKind.HINWEIS,
                "Der Sicherheits-Token entsteht automatisch",
                "Für die Kopplung mit deinem Gerät wird bei jedem Export ein neuer Token erzeugt. Auf deinem Gerät wird nur sein Fingerabdruck gespeichert, nicht der Token selbst. Im Fenster „Gerät koppeln“ siehst du deshalb die letzten Zeichen des Tokens und den Fingerabdruck — den echten Token bekommt Max über die Datei."),

        new Subheading("Schritt 10: Max liest die Datei ein"),
        new StepList(kotlin.collections.n_2.i(new String[]{
                "Max installiert die App auf seinem Handy und öffnet sie.",
                "Er tippt auf „Mehr“ und dann auf „Mitarbeiter-Ausstattung“.",
                "In der Karte „Konfigurationsdatei einlesen“ tippt er auf „Datei wählen“ und sucht die Datei in seinem Download-Ordner, in der Galerie oder im Messenger.",
                "Er trägt die PIN ein und tippt auf „Konfiguration übernehmen“.",
                "In der Karte „Übernommen“ steht, was übernommen wurde: Firmendaten, E-Mail-Konfiguration, Artikel, Formulare, Rechtstexte, Nummernkreise, Max, der Sicherheits-Token und die Adresse deines Geräts."
        })),
        new Paragraph("Max ist jetzt startklar. Er muss nichts weiter einstellen: Die Preise, die Firmendaten und das Passwort für den E-Mail-Versand sind schon da. Die Verwaltungsbereiche sind gesperrt, weil die Admin-PIN mitgekommen ist — Max kann an Preisen und Stammdaten nichts ändern."),
        new CalloutBox(CalloutKind.TIPP,
                "Was danach noch fehlt",
                "Max sollte als Erstes in „Mehr“ → „Einstellungen“ prüfen, ob sein Kürzel und sein Gerätename stimmen. Und er sollte einmal testen, ob eine E-Mail rausgeht: Der E-Mail-Versand ist der Bereich, in dem Fehler am auffälligsten sind.")
    })
    );
}
