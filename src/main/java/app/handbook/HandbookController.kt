package app.handbook

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Runs the handbook card's export in the screen's coroutine scope. */
class HandbookController(private val scope: CoroutineScope) {

    /** Hands the written file on as (path, MIME type), or raises [failed] when it could not be saved. */
    fun share(exporter: HandbookExporter, onShare: (String, String) -> Unit, failed: MutableState<Boolean>) {
        scope.launch {
            val file = exporter.export()
            if (file == null) failed.value = true else onShare(file.absolutePath, "text/html")
        }
    }
}
