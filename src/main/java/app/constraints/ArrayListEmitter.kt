package app.constraints

import kotlinx.coroutines.flow.FlowCollector

class ArrayListEmitter(private val kind: Int) {
    // kind 0: emits the first state that is not BackupUiState, or BackupUiState if there is none;
    // any other kind: emits all given lists joined into one
    suspend fun emit(channel: FlowCollector<Any?>, items: Array<Any?>) = when (kind) {
        0 -> (items.firstOrNull { it != BackupUiState } ?: BackupUiState).let { channel.emit(it) }
        else -> channel.emit(ArrayList(items.flatMap { it as List<*> }))
    }
}
