/*
 * Fills a list scope in a fixed order: title, intro, search and handbook entries, a first divider,
 * the chapters, a second divider and then the questions, each fixed entry passed with its own
 * string key. The chapter and question lists each become either one placeholder entry when empty
 * or, through Z.h.p, one entry per element keyed by ItemKeyProvider and drawn by PhotoEntryBlock.
 * chapterState feeds the search entry, both placeholders and both per-element blocks, while
 * listState is handed only to PhotoEntryBlock.
 */
package app.issues

import app.ui.forms.UserListItemLambda
import app.ui.screens.ScreenContentLambda
import app.forms.ScanContentLambda
import app.forms.StartScreenContent
import app.help.HelpDocument
import app.help.HelpChapter
import app.help.HelpQuestion
import app.storage.FileStorage

import androidx.compose.runtime.b0_2

import java.io.File

class ManualLazyListContent(
    val handbook: HelpDocument,
    val navigator: T6.c_2,
    val chapterState: b0_2<String>,
    val questionState: b0_2<String?>,
    val repository: FileStorage,
    val chapters: List<HelpChapter>,
    val questions: List<HelpQuestion>,
    val listState: v0.u_2<String, Boolean>,
    val onSearch: () -> Unit,
    val onShare: (File, String, String, String) -> Unit,
) : (Z.h) -> Unit {
    override fun invoke(scope: Z.h) {
        Z.h.o(scope, "titel", ManualComposables.title)

        Z.h.o(
            scope, "einstieg", t0.a_2(true, -1115084700, UserListItemLambda(handbook, 2))
        )

        // Both lists are read once here, so the search entry and the per-element sections below
        // see the same list instances.
        val renderedChapters = chapters
        val renderedQuestions = questions

        Z.h.o(
            scope, "suche", t0.a_2(true, 1031481765, ScanContentLambda(
                renderedChapters, renderedQuestions, chapterState, 2
            ))
        )

        Z.h.o(
            scope, "handbuch", t0.a_2(
                true, -1116919066, StartScreenContent(
                    onSearch, navigator, repository, onShare, questionState
                )
            )
        )

        Z.h.o(scope, "trennlinie1", ManualComposables.firstDivider)

        val linkState = chapterState
        val destinationMap = listState

        // An empty chapter list yields the single keine-kapitel entry instead of zero per-element
        // entries; ScreenContentLambda gets 6 here and 7 in the question placeholder.
        if (renderedChapters.isEmpty()) {
            Z.h.o(
                scope, "keine-kapitel", t0.a_2(
                    true, 1446969224, ScreenContentLambda(linkState, 6)
                )
            )
        } else {
            // One entry per chapter; ItemKeyProvider and PhotoEntryBlock take 0 here and 1 in the
            // question section, where the same call shape is repeated.
            Z.h.p(
                scope,
                renderedChapters.size,
                ItemKeyProvider(renderedChapters, 0),
                t0.a_2(
                    true, -889724262, PhotoEntryBlock(
                        renderedChapters, destinationMap, linkState, 0
                    )
                ),
                4
            )
        }

        Z.h.o(scope, "trennlinie2", ManualComposables.secondDivider)

        if (renderedQuestions.isEmpty()) {
            Z.h.o(
                scope, "keine-fragen", t0.a_2(
                    true, 1927169215, ScreenContentLambda(linkState, 7)
                )
            )
        } else {
            Z.h.p(
                scope,
                renderedQuestions.size,
                ItemKeyProvider(renderedQuestions, 1),
                t0.a_2(
                    true, -1662342319, PhotoEntryBlock(
                        renderedQuestions, destinationMap, linkState, 1
                    )
                ),
                4
            )
        }
    }
}
