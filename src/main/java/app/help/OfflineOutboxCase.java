/*
 * Holds the German help chapter for the offline case, in which a message is sent without a network
 * connection and waits in the outbox queue, as one static HelpChapter assembled from literal text.
 * Like the emergency case, it combines a key, a title, a teaser and an ordered block list, here
 * built from Summary, Paragraph, Subheading, StepList, CalloutBox and BulletList. The class has no
 * behaviour of its own: the value is built once when the class initializes, and no code in this
 * file checks the statements about retries and queue states.
 */
package app.help;

import kotlin.collections.CollectionsKt;

/**
 * Abstract, with no member other than CHAPTER, so it is never instantiated directly and only gives
 * the constant a named home that callers read as OfflineOutboxCase.CHAPTER. Its key "offline"
 * differs from the "notfall" key used by the emergency case.
 */
public abstract class OfflineOutboxCase {
    /**
     * The retry figures in the callouts, every 15 minutes and ten attempts in total, are literal
     * text, so if the sending schedule changes, these sentences and the HINWEIS title that
     * mentions ten attempts must be updated together by hand. The three state names quoted in the
     * queue step list, „Wartet“, „Fehler“ and „Gesendet“, reappear in the later check steps and
     * the checklist, so renaming one means editing every occurrence. The BulletList gathers three
     * conditions that together mean everything was sent: a zero in the start-screen tile,
     * „Gesendet“ on every entry, and a successful test message.
     */
    public static final HelpChapter CHAPTER = new HelpChapter(
            "offline",
            "Fallbeispiel 3: Funkloch im Heizungskeller",
            "Was passiert, wenn beim Absenden kein Internet da ist — und warum trotzdem nichts verloren geht.",
            CollectionsKt.listOf(
                new Summary(CollectionsKt.listOf(
                    "Worum es geht: Du bist im Keller und hast dort kein Netz.",
                    "Die Rechnung geht trotzdem raus: Die App legt sie in die Warteschlange und verschickt sie, sobald wieder Empfang da ist.",
                    "Nichts geht verloren, und du musst am Ende nichts von Hand nachschicken."
                )),
                new Paragraph(
                    "Du bist im Keller eines Mehrfamilienhauses. Das Handy findet kein Netz. Du hast die Arbeit fertig, der Kunde hat unterschrieben, und jetzt soll die Rechnung raus. Kein Problem: Die App legt die Nachricht in die Warteschlange und schickt sie nach, sobald wieder Empfang da ist."
                ),
                new CalloutBox(
                    app.help.CalloutKind.HINWEIS,
                    "Die App braucht kein Internet",
                    "Alle Bildschirme funktionieren ohne Netz. Du kannst Aufträge anlegen, Zeiten erfassen, Fotos machen, Formulare ausfüllen und unterschreiben. Nur das Verschicken braucht Netz. Deshalb ist die Warteschlange kein Notprogramm, sondern der normale Weg."
                ),
                new Subheading("Was beim Absenden passiert"),
                new Paragraph(
                    "Du bist mit dem Auftrag fertig und tippst auf „PDF teilen“ oder schreibst eine Mail in „Mehr“ → „Versand“. Wenn du dort auf „Sofort senden“ tippst, versucht die App sofort zu senden."
                ),
                new StepList(CollectionsKt.listOf(
                    "Die App merkt, dass kein Internet da ist.",
                    "Die Nachricht wandert in die Warteschlange. sie bleibt dort, versucht wird aber weiter.",
                    "Sobald das Handy wieder Empfang hat, schickt die App die Mail automatisch nach.",
                    "Der Eintrag verschwindet aus der Warteschlange und steht unter „Gesendet“."
                )),
                new CalloutBox(
                    app.help.CalloutKind.TIPP,
                    "Du musst nichts von Hand nachmachen",
                    "Die App versucht es alle 15 Minuten von selbst und insgesamt zehnmal. Du kannst also in den Keller gehen, die Arbeit erledigen und einfach weiterfahren."
                ),
                new Subheading("Die gelbe Warteschlange ansehen"),
                new StepList(CollectionsKt.listOf(
                    "Tippe auf „Mehr“ und dann auf „Versand“.",
                    "Oben siehst du die Zahl der Nachrichten auf diesem Gerät.",
                    "In der Karte „Einträge“ stehen alle Nachrichten. Tippe auf einen Eintrag, um Empfänger, Betreff, Text und Anhang zu sehen.",
                    "Rechts am Eintrag steht der Zustand: „Wartet“ bedeutet, die Nachricht ist noch nicht raus. „Fehler“ bedeutet, es gab einen Fehler. „Gesendet“ bedeutet, sie ist beim Kunden.",
                    "Tippe bei einem Eintrag mit „Fehler“ auf „Erneut versuchen“."
                )),
                new CalloutBox(
                    app.help.CalloutKind.HINWEIS,
                    "Zehn Versuche, dann bleibt der Eintrag liegen",
                    "Nach dem zehnten Fehlversuch hört die App automatisch auf zu probieren. Der Eintrag bleibt aber in der Warteschlange stehen und geht nicht verloren. Sobald du den Fehler behoben hast, tippst du auf „Erneut versuchen“."
                ),
                new Subheading("Prüfen, ob wirklich alles raus ist"),
                new StepList(CollectionsKt.listOf(
                    "Tippe unten auf „Start“.",
                    "Oben in der Kachel „E-Mails in der Warteschlange“ siehst du, wie viele Nachrichten noch warten.",
                    "Ist die Zahl 0, ist alles raus.",
                    "Tippe auf „Mehr“ und dann auf „Versand“ und schau in der Karte „Einträge“ nach. Steht bei jedem Eintrag „Gesendet“, ist alles beim Kunden."
                )),
                new CalloutBox(
                    app.help.CalloutKind.TIPP,
                    "Zwei Stellen, eine Wahrheit",
                    "Auf der Startseite siehst du die Zahl der wartenden Nachrichten und den Zustand des E-Mail-Servers. Beides hilft, wenn du wissen willst, ob der Versand gerade funktioniert."
                ),
                new BulletList(CollectionsKt.listOf(
                    "In der Kachel „E-Mails in der Warteschlange“ steht eine 0.",
                    "In der Karte „Einträge“ steht bei jeder Nachricht „Gesendet“.",
                    "Die Testnachricht in der Karte „Testnachricht“ war erfolgreich."
                )),
                new Subheading("Was mit den Fotos und Videos passiert"),
                new Paragraph(
                    "Deine Fotos und Videos liegen auf dem Gerät. sie werden beim Abschluss des Auftrags als Anhang an die Mail gehängt — und deshalb erst verschickt, wenn die Mail wirklich rausgeht. Auch hier gilt: nichts geht verloren."
                ),
                new CalloutBox(
                    app.help.CalloutKind.ACHTUNG,
                    "Große Videos machen den Versand langsam",
                    "Wenn du im Keller eine Mail mit einem 200-Megabyte-Video versendest, kann das sehr lange dauern — zumal im Keller der Empfang schlecht ist. Kürze lange Videos lieber auf 15 Sekunden."
                ),
                new Subheading("Wenn die Mail gar nicht rausgeht"),
                new StepList(CollectionsKt.listOf(
                    "Tippe auf „Mehr“ und dann auf „Versand“.",
                    "Tippe in der Karte „E-Mail-Server“ auf „Testnachricht senden“.",
                    "Schau in der Karte „Testnachricht“ nach, was das Ergebnis war.",
                    "Steht dort ein Fehler, ist fast immer die E-Mail-Konfiguration schuld. Mehr dazu in der Hilfe unter „Erste Hilfe“."
                )),
                new CalloutBox(
                    app.help.CalloutKind.TIPP,
                    "Du arbeitest im Keller weiter, auch wenn die Mail wartet",
                    "Wartende Mails stehen nicht im Weg. Leg lieber noch einen Auftrag an und arbeite weiter. Die App erledigt den Rest von allein."
                )
            )
    );
}
