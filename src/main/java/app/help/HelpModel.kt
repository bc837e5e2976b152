package app.help

/**
 * The handbook's building blocks, as the chapter holders in this package write them: a chapter is
 * an id, a title, a one-line summary and its blocks in reading order; a question of the FAQ is an
 * id, the question and the blocks of its answer.
 */
sealed interface Block

/** A plain paragraph; words in double asterisks are meant bold. */
class Paragraph(@JvmField val text: String) : Block

/** A heading inside a chapter, e.g. "Schritt 1: …". */
class Subheading(@JvmField val text: String) : Block

/** "Worum es geht": the three sentences at the top of a case study. */
class Summary(@JvmField val points: List<String>) : Block

/** Numbered steps, one tap each. */
class StepList(@JvmField val steps: List<String>) : Block

/** Unnumbered points. */
class BulletList(@JvmField val items: List<String>) : Block

/** A table: the header cells and the rows, each row as many cells as the header. */
class Table(@JvmField val header: List<String>, @JvmField val rows: List<List<String>>) : Block

/** The three kinds of boxes and the label each one shows. */
enum class CalloutKind(@JvmField val label: String) {
    TIPP("Tipp"),
    HINWEIS("Hinweis"),
    ACHTUNG("Achtung"),
}

/** A framed box with a title and a text. */
class CalloutBox(@JvmField val kind: CalloutKind, @JvmField val title: String, @JvmField val text: String) : Block

class HelpChapter(
    @JvmField val id: String,
    @JvmField val title: String,
    @JvmField val summary: String,
    @JvmField val blocks: List<Block>,
)

class HelpQuestion(
    @JvmField val id: String,
    @JvmField val title: String,
    @JvmField val blocks: List<Block>,
)

/** The whole handbook: the blocks of its introduction, the chapters and the questions. */
class HelpDocument(
    @JvmField val blocks: List<Block>,
    @JvmField val chapters: List<HelpChapter>,
    @JvmField val questions: List<HelpQuestion>,
)

/** The help of one screen: one sentence and three short tips. */
class ScreenHelp(@JvmField val summary: String, @JvmField val tips: List<String>)

/** Every text of a block, for the search. */
fun Block.texts(): List<String> = when (this) {
    is Paragraph -> listOf(text)
    is Subheading -> listOf(text)
    is Summary -> points
    is StepList -> steps
    is BulletList -> items
    is Table -> header + rows.flatten()
    is CalloutBox -> listOf(title, text)
}
