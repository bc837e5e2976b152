/*
 * Defines one German help chapter, a worked case of creating an unplanned emergency order, as a
 * single static HelpChapter built entirely from literal text. The chapter pairs a short key and a
 * title with a teaser and an ordered list of content blocks: a Summary first, then Paragraph,
 * Subheading, StepList and CalloutBox entries in reading order. No method runs. The whole value is
 * assembled once during class initialization through Kotlin's listOf, and callers only read the
 * CHAPTER field.
 */
package app.help;

import kotlin.collections.CollectionsKt;

/**
 * Declared abstract and given no constructor logic, so it cannot be instantiated directly and
 * serves purely as a holder for the CHAPTER constant, which code reaches through the class name.
 * Because the content is a final static field, the blocks are built at most once per class loader,
 * the first time the class is initialized, and every reader gets that same HelpChapter reference.
 */
public abstract class EmergencyOrderCase {
    /**
     * The first argument is a short lowercase key, separate from the display title that follows,
     * and the third is a one-sentence teaser. Block order carries the workflow's dependencies: the
     * material steps come before the delivery-note steps because the ACHTUNG callout states that a
     * delivery note needs at least one position, and the signature steps follow the saving step
     * for the reason given in the final callout. Button and field names appear in German quotes as
     * the labels a user looks for, so renaming a label means editing the matching strings here
     * too.
     */
    public static final HelpChapter CHAPTER = new HelpChapter(
            "notfall",
            "Fallbeispiel 4: Der spontane Notfall-Auftrag",
            "Der Kunde ruft an und steht nicht auf der Liste. In 60 Sekunden ist trotzdem ein Auftrag da — mit Material, Lieferschein und Unterschrift.",
            CollectionsKt.listOf(
                new Summary(CollectionsKt.listOf(
                    "Worum es geht: Der Kunde ruft an und steht nicht auf deiner Tagesliste.",
                    "Du legst den Auftrag in einer Minute von Hand an, gibst Material und Arbeitszeit dazu und lässt den Kunden unterschreiben.",
                    "Nach 60 Sekunden hast du einen fertigen Auftrag mit Lieferschein und Unterschrift."
                )),
                new Paragraph(
                    "Du sitzt im Auto, der Kunde ruft an: „Meine Heizung ist ausgefallen, kommst du heute noch?“ Der Auftrag steht nicht in deiner Tagesliste. Kein Problem: Du legst ihn in einer Minute von Hand an — alles, was du brauchst, ist schon auf dem Gerät."
                ),
                new CalloutBox(
                    app.help.CalloutKind.TIPP,
                    "Die Stunde vorbereiten",
                    "Der Notfall-Auftrag ist nur schnell, wenn der Artikelstamm voll ist. Lad deine Preisliste am besten am Morgen in den Artikelstamm — dann musst du unterwegs nichts suchen."
                ),
                new Subheading("Die 60 Sekunden"),
                new StepList(CollectionsKt.listOf(
                    "Tippe unten auf „Aufträge“.",
                    "Tippe oben rechts auf „Neuer Auftrag“.",
                    "Tippe auf das Feld „Titel“ und schreibe zum Beispiel „Heizung ausgefallen“ hinein.",
                    "Tippe auf das Feld „Priorität“ und wähle „Notfall“.",
                    "Tippe auf „Kunde auswählen“ und wähle den Kunden. Wenn er noch nicht im Stamm ist, trag in der Karte „Anschrift und Kontakt“ Straße, PLZ, Ort und Telefon von Hand ein.",
                    "Tippe ganz unten auf „Auftrag anlegen“. Der Auftrag ist jetzt da und hat eine Nummer."
                )),
                new CalloutBox(
                    app.help.CalloutKind.HINWEIS,
                    "Du musst nicht auf den Kunden warten",
                    "Ein Auftrag darf auch ohne Kunde angelegt werden. Die Anschrift trägst du später nach, wenn du beim Kunden stehst und die Tür aufmachst."
                ),
                new Subheading("Das Material eintragen"),
                new StepList(CollectionsKt.listOf(
                    "Tippe auf „Position aus dem Artikelstamm“.",
                    "Wähle oben im Feld „Artikel“ das Ersatzteil.",
                    "Tippe auf „Menge“ und trag die Menge ein.",
                    "Tippe auf „Position aus dem Artikelstamm“. Die Position erscheint in der Liste.",
                    "Für ein Teil, das nicht im Artikelstamm steht, tippe auf „Freitextposition hinzufügen“ und trag Bezeichnung, Menge, Einheit, Nettopreis und Umsatzsteuer von Hand ein."
                )),
                new CalloutBox(
                    app.help.CalloutKind.TIPP,
                    "Fährst du ohne Teil los?",
                    "Lass die Position weg und trag sie später nach. Ein Auftrag ohne Position ist zwar möglich, aber für einen Lieferschein braucht er mindestens eine Position."
                ),
                new Subheading("Den Lieferschein ausdrucken"),
                new StepList(CollectionsKt.listOf(
                    "Tippe auf die Karte „Lieferschein“.",
                    "Tippe auf „Lieferschein erstellen“. Die App erzeugt den Lieferschein mit einer Nummer aus dem Nummernkreis.",
                    "Tippe in der Karte „Belege und Unterschriften“ auf „PDF teilen“, um den Lieferschein zu verschicken oder zu drucken."
                )),
                new CalloutBox(
                    app.help.CalloutKind.ACHTUNG,
                    "Ein Lieferschein braucht mindestens eine Position",
                    "Ohne Position sagt der Lieferschein nichts aus. Leg deshalb zuerst das Material an und erzeuge den Lieferschein danach."
                ),
                new Subheading("Die Arbeit vor Ort"),
                new StepList(CollectionsKt.listOf(
                    "Tippe unten auf „Zeit“.",
                    "Wähle „Anfahrt“ und tippe auf „Timer starten“.",
                    "Wenn du an der Tür bist: wähle „Arbeitszeit“ und tippe erneut auf „Timer starten“.",
                    "Öffne den Auftrag und tippe in der Karte „Arbeitszeit“ auf „Zeiten übernehmen“. Die Zeiten werden als Position in die Rechnung übernommen.",
                    "Tippe auf „Auftrag speichern“."
                )),
                new Subheading("Der Kunde unterschreibt"),
                new StepList(CollectionsKt.listOf(
                    "Tippe in der Karte „Belege und Unterschriften“ auf „Kunde unterschreiben“.",
                    "Lass den Kunden mit dem Finger in das weiße Feld unterschreiben.",
                    "Tippe auf „Unterschrift speichern“.",
                    "Tippe auf „Mehr“ und dann auf „Versand“, um die Rechnung per E-Mail zu schicken. Tippe dort auf „Neue E-Mail“, wähle den Kunden, tippe auf „Auftrag als Bezug“ und hänge den Beleg an."
                )),
                new CalloutBox(
                    app.help.CalloutKind.ACHTUNG,
                    "Vor der Unterschrift muss der Auftrag gespeichert sein",
                    "Die Unterschrift braucht einen echten Beleg. Deshalb muss der Auftrag vorher mit „Auftrag anlegen“ gespeichert worden sein. Mach das gleich beim Anlegen — dann kann im Keller nichts mehr verloren gehen."
                )
            )
    );
}
