/*
 * Loads setup progress once at construction and keeps it in store.
 */
package app.progress

import androidx.lifecycle.ViewModel
import app.setup.SetupProgress
import app.setup.SetupStore

class ProgressViewModel(fortschrittSpeicher: SetupStore) : ViewModel() {
    val store: SetupProgress = fortschrittSpeicher.load()
}
