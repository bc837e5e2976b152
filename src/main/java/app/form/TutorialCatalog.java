package app.form;

import app.core.ValuePair;

import java.util.List;

import kotlin.collections.B_2;
import kotlin.collections.n_2;

/** Eingebaute Anleitungen und die Zuordnung von Bildschirmen zu Anleitungen. */
public abstract class TutorialCatalog {

    /** Links von jedem Bildschirm zur passenden Anleitung; Schlüssel sind Navigations-Routen. */
    public static final Object ROUTE_GUIDES = B_2.e(
            new ValuePair("start", "app-tour"),
            new ValuePair("auftraege", "erster-auftrag"),
            new ValuePair("auftrag/{orderId}", "erster-auftrag"),
            new ValuePair("zeiterfassung", "zeiterfassung"),
            new ValuePair("formulare", "formular-baukasten"),
            new ValuePair("mehr", "app-tour"),
            new ValuePair("einrichtung", "einrichtung"),
            new ValuePair("wo-finde-ich-was", "app-tour"),
            new ValuePair("demo", "app-tour"),
            new ValuePair("firmendaten", "einrichtung"),
            new ValuePair("rechtstexte", "app-tour"),
            new ValuePair("benutzer", "app-tour"),
            new ValuePair("artikel", "app-tour"),
            new ValuePair("berichte", "foto"),
            new ValuePair("dokumente", "pdf"),
            new ValuePair("versand", "outbox"),
            new ValuePair("backup", "backup-sync"),
            new ValuePair("statistik", "app-tour"),
            new ValuePair("sync", "backup-sync"),
            new ValuePair("mitarbeiter-ausstattung", "app-tour"),
            new ValuePair("einstellungen", "app-tour"),
            new ValuePair("hilfe", "app-tour"),
            new ValuePair("handbuch", "app-tour"),
            new ValuePair("artikel-import", "app-tour"),
            new ValuePair("tagesauftrag-import", "app-tour"),
            new ValuePair("barcode-scanner", "app-tour"),
            new ValuePair("medien/aufnahme?orderId={orderId}&reportId={reportId}", "foto"),
            new ValuePair("medien/{mediaId}/beschriftung", "foto"),
            new ValuePair("unterschrift/{orderId}?documentId={documentId}&role={role}", "unterschrift"),
            new ValuePair("anleitung/{anleitungId}", "app-tour")
    );

    /** ROUTE_GUIDES als Map: Route → Kennung der Anleitung. */
    @SuppressWarnings("unchecked")
    public static final java.util.Map<String, String> byRoute = (java.util.Map<String, String>) ROUTE_GUIDES;

    /** Alle eingebauten Anleitungen in ihrer festen Reihenfolge. */
    public static final List<TutorialDefinition> CATALOG = n_2.i(
            new TutorialDefinition(
                    "app-tour",
                    "Die App in f\u00fcnf Minuten",
                    "Ein kurzer Rundgang: Auftrag, Zeit, Beleg, Rechnung.",
                    75,
                    n_2.i(
                            new TutorialStep("Unten findest du die f\u00fcnf Hauptbereiche", "Unten siehst du f\u00fcnf Kn\u00f6pfe: Start, Auftr\u00e4ge, Zeit, Formulare und Mehr. \u00dcber Start kommst du immer zur\u00fcck.", "Start, Auftr\u00e4ge, Zeit, Formulare, Mehr"),
                            new TutorialStep("Ein neuer Auftrag", "Tippe unten auf Auftr\u00e4ge und dann oben rechts auf Neuer Auftrag. Trage Kunde und Auftragsnummer ein und speichere den Auftrag.", "Neuer Auftrag"),
                            new TutorialStep("Die Zeit l\u00e4uft mit", "Tippe unten auf Zeit und dann auf Timer starten. W\u00e4hle vorher die Kategorie, damit deine Zeit sp\u00e4ter auf dem Beleg richtig steht.", "Timer starten"),
                            new TutorialStep("Der Kunde unterschreibt", "\u00d6ffne den Auftrag und tippe auf Unterschrift. Der Kunde schreibt mit dem Finger auf den Bildschirm, und der Beleg ist danach unterschrieben.", "Unterschrift"),
                            new TutorialStep("Die Rechnung geht raus", "Tippe im Auftrag auf Rechnung. Der Beleg wird als PDF erzeugt und kann von dir verschickt werden.", "Rechnung"),
                            new TutorialStep("Abends sichern", "Tippe auf Mehr und dann auf Backup. Sichere deine Daten abends auf das Ger\u00e4t oder per E-Mail.", "Backup")
                    )
            ),
            new TutorialDefinition(
                    "erster-auftrag",
                    "Der erste Auftrag",
                    "Auftrag \u00f6ffnen, Positionen sehen und den Status \u00e4ndern.",
                    70,
                    n_2.i(
                            new TutorialStep("Die Liste der Auftr\u00e4ge", "Tippe unten auf Auftr\u00e4ge. Oben siehst du, wie viele Auftr\u00e4ge offen sind, in Arbeit sind und schon fertig sind.", "Auftr\u00e4ge"),
                            new TutorialStep("Einen Auftrag \u00f6ffnen", "Tippe auf einen Auftrag in der Liste. Du landest in der Detailansicht mit allen Positionen.", "Auftrag antippen"),
                            new TutorialStep("Die Positionen lesen", "Unter den Daten stehen die Positionen. Jede Position ist eine Zeile: Menge, Bezeichnung und Preis.", "Positionen"),
                            new TutorialStep("Den Status \u00e4ndern", "Tippe oben auf den Status. W\u00e4hle, wo du gerade bist: offen, in Arbeit, pausiert oder abgeschlossen.", "Status \u00e4ndern"),
                            new TutorialStep("Als erledigt abhaken", "Wenn alles fertig ist, tippe auf Abgeschlossen. Der Auftrag wandert dann in die Liste der erledigten Auftr\u00e4ge.", "Abgeschlossen")
                    )
            ),
            new TutorialDefinition(
                    "zeiterfassung",
                    "Die Zeiterfassung",
                    "Timer starten, Kategorie w\u00e4hlen und die Zeit \u00fcbernehmen.",
                    65,
                    n_2.i(
                            new TutorialStep("Zum Bereich Zeit", "Tippe unten auf Zeit. Dort findest du den Timer und alle Zeiten, die du heute schon erfasst hast.", "Zeit"),
                            new TutorialStep("Die Kategorie w\u00e4hlen", "W\u00e4hle oben die Kategorie, zum Beispiel Arbeit oder Fahrt. So steht auf dem Beleg sp\u00e4ter genau, was du abgerechnet hast.", "Kategorie"),
                            new TutorialStep("Die Uhr starten", "Tippe auf Timer starten. Die Uhr l\u00e4uft, auch wenn du das Handy in die Tasche steckst.", "Timer starten"),
                            new TutorialStep("Die Uhr anhalten", "Tippe noch einmal auf denselben Knopf. Die Zeit wird in deine Tages\u00fcbersicht \u00fcbernommen.", "Timer stoppen"),
                            new TutorialStep("Eine Zeit nachtr\u00e4glich \u00e4ndern", "Unter der Uhr stehen die erfassten Zeiten. Tippe auf eine Zeit, um sie zu \u00e4ndern oder zu l\u00f6schen.", "Erfasste Zeiten")
                    )
            ),
            new TutorialDefinition(
                    "foto",
                    "Ein Foto machen",
                    "Foto aufnehmen, Kreis um die Stelle zeichnen, an den Bericht h\u00e4ngen.",
                    80,
                    n_2.i(
                            new TutorialStep("Den Bericht \u00f6ffnen", "Tippe auf Mehr und dann auf Berichte. W\u00e4hle den Bericht, zu dem das Foto geh\u00f6ren soll.", "Berichte"),
                            new TutorialStep("Die Kamera \u00f6ffnen", "Tippe auf den Knopf mit der Kamera. Die Kamera geht auf, und das Bild landet automatisch im Bericht.", "Foto aufnehmen"),
                            new TutorialStep("Das Bild pr\u00fcfen", "Schau dir das Bild an. Ist es unscharf, mach es einfach noch einmal.", "Bild pr\u00fcfen"),
                            new TutorialStep("Die Stelle markieren", "Tippe auf das Bild, um es zu beschriften. Ziehe einen roten Kreis um die Stelle, die wichtig ist, und tippe dann auf Speichern.", "Kreis zeichnen"),
                            new TutorialStep("Das Original bleibt", "Dein beschriftetes Bild wird als zweite Datei gespeichert. Das Original bleibt unver\u00e4ndert erhalten.", "Speichern")
                    )
            ),
            new TutorialDefinition(
                    "unterschrift",
                    "Die Unterschrift",
                    "Ger\u00e4t quer halten und den Kunden unterschreiben lassen.",
                    60,
                    n_2.i(
                            new TutorialStep("Die Unterschriftsseite \u00f6ffnen", "\u00d6ffne den Auftrag und tippe auf Unterschrift. Der Beleg \u00f6ffnet sich zum Unterschreiben.", "Unterschrift"),
                            new TutorialStep("Das Ger\u00e4t quer halten", "Drehe das Handy quer. Die Fl\u00e4che zum Unterschreiben wird dann gr\u00f6\u00dfer und ist leichter zu treffen.", "Handy quer halten"),
                            new TutorialStep("Unterschreiben lassen", "Bitte den Kunden, mit dem Finger in das Feld zu schreiben. Der Kunde kann auch den Namen mit dem Finger schreiben.", "Hier unterschreiben"),
                            new TutorialStep("Die Unterschrift best\u00e4tigen", "Tippe auf Unterschrift best\u00e4tigen. Die Unterschrift landet direkt auf dem PDF-Beleg.", "Unterschrift best\u00e4tigen"),
                            new TutorialStep("Der Beleg ist fertig", "In der Liste der Dokumente steht der Beleg jetzt mit dem Vermerk unterschrieben.", "unterschrieben")
                    )
            ),
            new TutorialDefinition(
                    "pdf",
                    "Das PDF-Beleg",
                    "Rechnung oder Lieferschein erzeugen, ansehen und verschicken.",
                    75,
                    n_2.i(
                            new TutorialStep("In den Auftrag gehen", "Tippe unten auf Auftr\u00e4ge und dann auf den Auftrag, f\u00fcr den du einen Beleg brauchst.", "Auftrag \u00f6ffnen"),
                            new TutorialStep("Die Rechnung erzeugen", "Tippe auf Rechnung. Die App rechnet die Positionen, die Mehrwertsteuer und die Summe aus und erzeugt daraus eine PDF-Datei.", "Rechnung"),
                            new TutorialStep("Den Beleg ansehen", "Tippe auf Dokumente und dann auf den Beleg. Die PDF-Datei \u00f6ffnet sich, damit du alles noch einmal pr\u00fcfen kannst.", "Dokumente"),
                            new TutorialStep("Den Beleg verschicken", "Tippe auf Teilen und w\u00e4hle E-Mail oder einen anderen Weg. Der Beleg wandert dabei in die Warteschlange.", "Teilen"),
                            new TutorialStep("Nummernkreis pr\u00fcfen", "Jeder Beleg hat seine eigene Nummer. Die Nummer folgt automatisch dem Nummernkreis, den du in den Firmendaten festgelegt hast.", "Belegnummer")
                    )
            ),
            new TutorialDefinition(
                    "outbox",
                    "Die Warteschlange",
                    "Was ohne Internet passiert und wie die Mail sp\u00e4ter rausgeht.",
                    70,
                    n_2.i(
                            new TutorialStep("Zur Warteschlange", "Tippe auf Mehr und dann auf Versand. Hier stehen alle E-Mails, die noch auf Versand warten.", "Versand"),
                            new TutorialStep("Der Beleg liegt in der Schlange", "Sobald du einen Beleg zum Verschicken ausw\u00e4hlst, legt die App ihn hier ab. Er ist damit sicher und geht nicht verloren.", " wartet auf Versand"),
                            new TutorialStep("Ohne Netz ist das kein Problem", "Deine Daten bleiben auf dem Ger\u00e4t. Auch ohne Empfang kannst du weiterarbeiten - die Warteschlange wartet auf dich.", "wartet"),
                            new TutorialStep("Die Mail geht raus", "Sobald das Ger\u00e4t wieder Empfang hat, verschickt die App die wartenden Mails von selbst.", "gesendet"),
                            new TutorialStep("E-Mails selbst verschicken", "Du kannst auch selbst verschicken. Tippe dazu auf den Beleg in der Liste und dann auf E-Mail senden.", "E-Mail senden")
                    )
            ),
            new TutorialDefinition(
                    "formular-baukasten",
                    "Der Formular-Baukasten",
                    "Ein eigenes Formular in zwei Minuten bauen und ausf\u00fcllen.",
                    90,
                    n_2.i(
                            new TutorialStep("Zum Bereich Formulare", "Tippe unten auf Formulare. Hier liegen deine eigenen Formulare, zum Beispiel ein \u00dcbergabeprotokoll.", "Formulare"),
                            new TutorialStep("Ein neues Formular anlegen", "Tippe unten rechts auf Neues Formular. Gib ihm einen Namen, zum Beispiel Protokoll.", "Neues Formular"),
                            new TutorialStep("Die Felder festlegen", "F\u00fcge die Felder hinzu, die du brauchst. Jedes Feld bekommt einen Namen und einen Typ, zum Beispiel Text oder Zahl.", "Feld hinzuf\u00fcgen"),
                            new TutorialStep("Das Formular ausf\u00fcllen", "Tippe auf dein Formular und dann auf Ausf\u00fcllen. Gib die Werte ein, die der Kunde genannt hat.", "Ausf\u00fcllen"),
                            new TutorialStep("Weitergeben", "Das ausgef\u00fcllte Formular kannst du als PDF oder Bild weitergeben - so wie einen Lieferschein.", "Als PDF exportieren")
                    )
            ),
            new TutorialDefinition(
                    "backup-sync",
                    "Sicherung und Ger\u00e4te-Abgleich",
                    "Abends sichern und mit einem zweiten Ger\u00e4t abgleichen.",
                    85,
                    n_2.i(
                            new TutorialStep("Zur Sicherung", "Tippe auf Mehr und dann auf Backup. Hier sicherst du deine Daten und holst sie bei Bedarf wieder zur\u00fcck.", "Backup"),
                            new TutorialStep("Die Daten sichern", "Tippe auf Sicherung erstellen. Die App legt eine Datei mit allen Auftr\u00e4gen, Artikeln und Zeiten an.", "Sicherung erstellen"),
                            new TutorialStep("Die Sicherung wegschicken", "Du kannst die Datei auf dem Ger\u00e4t ablegen oder per E-Mail verschicken. So hast du sie an zwei Orten.", "Sicherung teilen"),
                            new TutorialStep("Zwei Ger\u00e4te verbinden", "Tippe auf Mehr und dann auf Master-Sync. Ein Ger\u00e4t ist Master, das andere Partner. Beide m\u00fcssen im selben WLAN sein.", "Master-Sync"),
                            new TutorialStep("Daten abgleichen", "Tippe auf Abgleichen. Beide Ger\u00e4te tauschen ihre Daten aus, ohne dass etwas doppelt angelegt wird.", "Abgleichen")
                    )
            ),
            new TutorialDefinition(
                    "einrichtung",
                    "Der Einrichtungsassistent",
                    "In acht Schritten von der leeren App zur fertigen Firma.",
                    95,
                    n_2.i(
                            new TutorialStep("Der Assistent", "Der Einrichtungsassistent f\u00fchrt dich in acht Schritten durch alles: Firma, Steuernummer, Bank, E-Mail, Logo und Mitarbeiter.", "Einrichtung"),
                            new TutorialStep("Deinen Fortschritt sehen", "Oben siehst du immer, bei welchem Schritt du bist, zum Beispiel Schritt drei von acht.", "Schritt 3 von 8"),
                            new TutorialStep("Sp\u00e4ter weitermachen", "Du kannst die App schlie\u00dfen und sp\u00e4ter zur\u00fcckkommen. Der Assistent macht an der gleichen Stelle weiter.", "Fortsetzen"),
                            new TutorialStep("Schritte \u00fcberspringen", "Optionale Schritte kannst du \u00fcberspringen und sp\u00e4ter im Men\u00fc Mehr nachholen. Pflichtschritte braucht die App, damit sie g\u00fcltige Belege erzeugen kann.", "\u00dcberspringen"),
                            new TutorialStep("Fertig", "Am Ende kommst du zur\u00fcck auf die Startseite. Deine Daten stehen in der Sicherung und in jedem Beleg.", "Fertig")
                    )
            )
    );
}
