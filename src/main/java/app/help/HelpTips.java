package app.help;

import kotlin.collections.n_2;

/**
 * Declared abstract and holding only a static field, so it serves as a holder for tipGroup and is
 * never instantiated itself.
 */
public abstract class HelpTips {
    /**
     * The chapter order written here is the order passed to HelpDocument. Every referenced static
     * field is read once, when this class is first initialized.
     */
    public static final HelpDocument tipGroup = new HelpDocument(n_2.i(new Block[]{new CalloutBox(CalloutKind.TIPP, "Neu hier?", "Neu hier? Der Einrichtungsassistent führt dich in 8 Schritten durch alles. Du musst nichts nachlesen."), new Paragraph("Der Einrichtungsassistent steht im Menü „Mehr“ unter „Einrichtung“. Er beginnt mit deinen Firmendaten, fragt nach Logo, Steuernummer und Bankdaten, danach nach dem E-Mail-Versand, deinen Artikeln, deinen Mitarbeitern und dem Koppeln der Geräte. Du kannst jeden Schritt überspringen und später nachholen — der Assistent merkt sich, wo du aufgehört hast, und macht dort weiter."), new Paragraph("Du willst erst einmal nur herumklicken, ohne eigene Daten anzulegen? Dann nimm den „Demo-Modus“ aus dem Menü „Mehr“. Die App füllt sich dann mit Beispiel-Aufträgen, Beispiel-Rechnungen und Beispiel-Fotos, damit du jeden Knopf ausprobieren kannst, ohne dass etwas Echtes entsteht. Die Beispiel-Daten lassen sich jederzeit wieder löschen."), new Paragraph("Du suchst etwas ganz Bestimmtes? Im Menü „Mehr“ steht der Wegweiser „Wo finde ich was?“. Tippe dort deine Aufgabe ein — zum Beispiel „Rechnung“, „Foto“ oder „Backup“ — und du bekommst den fertigen Weg, Button für Button. Und auf jedem Bildschirm oben rechts steht ein Fragezeichen: Das erklärt dir genau diesen Bildschirm in einem Satz.")}), n_2.i(new HelpChapter[]{HelpChapters.quickStart, HelpChapters.glossary, QuickGuideData.quickGuide, SeedCounts.CHAPTER, TechnicianGuide.workdayArticle, OfflineOutboxCase.CHAPTER, EmergencyOrderCase.CHAPTER, TableBlock.CHAPTER, PhotoEntryBlock.CHAPTER, DocumentFactory.CHAPTER, StatisticsHelp.guide}), FaqData.faqSections);
}
