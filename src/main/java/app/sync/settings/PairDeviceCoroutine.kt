/*
 * Pairs a new device by generating a random token and storing a client row that keeps only the
 * token's hash and hint. It then logs a success status and hands the plain token to the form state
 * for a single display. The busy flag and message are set before the suspending insert.
 */
package app.sync.settings

import app.security.TokenUtils
import de.norvoto.pro.core.database.entity.SyncClientEntity
import de.norvoto.pro.core.database.model.Ids
import de.norvoto.pro.core.database.model.SyncStatus

class PairDeviceCoroutine(
    private val viewModel: DeviceSyncViewModel,
    private val pairingName: String,
    private val newClient: NewClientState,
) {
    suspend fun run() {
    viewModel.isBusy.value = true
    viewModel.message.value = ""
    // 32 zufällige Bytes, URL-sicher und ohne Padding kodiert
    val token = ByteArray(32).also { TokenUtils.random.nextBytes(it) }
        .let { java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(it) }
    // One timestamp feeds both createdAt and updatedAt, so a fresh row has equal values.
    val now = System.currentTimeMillis()
    // 32 bytes encode to 43 Base64 characters without padding; only their SHA-256 hex and prefix
    // are persisted.
    val client = SyncClientEntity(
        uuid = Ids.newUuid(),
        deviceId = "GERAET-${Ids.shortId()}",
        employeeName = pairingName,
        employeePrefix = newClient.employeePrefix.trim().uppercase(),
        tokenHash = TokenUtils.sha256Hex(token),
        tokenHint = TokenUtils.tokenPrefix(token),
        isRevoked = false,
        lastSyncAt = null,
        deviceName = newClient.deviceName.trim(),
        role = newClient.role,
        createdAt = now,
        updatedAt = now,
        originDeviceId = viewModel.deviceInfo.getDeviceId()
    )
    viewModel.syncClientDao.insert(client)
    viewModel.reportStatus(
        "sync_clients",
        SyncStatus.SUCCESS,
        "Das Gerät \"${client.deviceName.ifBlank { client.employeeName }}\" wurde gekoppelt.",
        1
    )
    // Clears the form but keeps the chosen role, placing the token where the UI can show it.
    viewModel.newClient.value = NewClientState(role = newClient.role, createdToken = token)
    viewModel.message.value =
        "Das Gerät wurde gekoppelt. Notiere den Token - er wird nur noch einmal angezeigt."
    viewModel.isBusy.value = false
    }
}
