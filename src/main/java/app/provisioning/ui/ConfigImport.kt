package app.provisioning.ui

import androidx.lifecycle.ViewModel
import app.errors.ErrorMessages
import app.provisioning.DeviceProvisioner
import app.provisioning.ImportSummary
import de.norvoto.pro.core.provisioning.ProvisioningFileCodec
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.coroutines.Continuation

/** The import of a configuration file on an employee device: [step] 3 shows [error], 6 runs the import, 7 shows [summary]. */
data class ConfigImportState(val summary: ImportSummary?, val step: Int, val error: String?, val isBusy: Boolean)

class ConfigImportViewModel(val configImporter: DeviceProvisioner) : ViewModel() {
    val uiState = MutableStateFlow(ConfigImportState(null, 0, null, false))
}

/** Reads the file with the PIN and takes its content over on this device. */
class ImportConfigJob(
    private val data: ByteArray,
    private val pin: String,
    private val viewModel: ConfigImportViewModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.uiState.value = runCatching { viewModel.configImporter.provision(ProvisioningFileCodec.readPayload(pin, data)) }.fold(
            { ConfigImportState(it, 7, null, false) },
            { ConfigImportState(null, 3, ErrorMessages.withHint(it.message.orEmpty(), "Prüfe die Datei und die PIN und versuche es erneut"), false) },
        )
    }
}
