/*
 * Decides whether a sync record belongs to a paired client. A record is in scope when it came from
 * one of the client's devices, is assigned to its employee by name, or is assigned to a user whose
 * prefix equals the employee prefix, checked in that order. The companion's from builds a scope
 * from a client entity and a caller-supplied user-to-prefix map.
 */
package sync

import de.norvoto.pro.core.database.entity.SyncClientEntity
import de.norvoto.pro.core.sync.SyncRecord

data class SyncClientScope(
    val deviceId: String,
    val linkedDeviceId: String,
    val employeeName: String,
    val employeePrefix: String,
    val userPrefixes: Map<String, String>
) {
    /**
     * Blank ids are left out, so the set holds zero to two entries.
     */
    val deviceIds = buildSet {
        if (deviceId.isNotBlank()) add(deviceId)
        if (linkedDeviceId.isNotBlank()) add(linkedDeviceId)
    }

    fun isInScope(record: SyncRecord): Boolean {
        if (record.originDeviceId.isNotBlank() && record.originDeviceId in deviceIds) return true
        val assignedEmployeeName = record.getTextValue("assignedEmployeeName").orEmpty().trim()
        val normalizedEmployee = employeeName.trim()
        if (assignedEmployeeName.isNotEmpty() && normalizedEmployee.isNotEmpty() && assignedEmployeeName.equals(normalizedEmployee, ignoreCase = true)) {
            return true
        }
        // Prefix matching needs a non-blank own prefix and a map entry for the record's
        // assignedUserId; for example, own prefix "ab" and a mapped " AB " match after trimming,
        // ignoring case.
        val normalizedPrefix = employeePrefix.trim()
        if (normalizedPrefix.isNotEmpty()) {
            val assignedPrefix = userPrefixes[record.getTextValue("assignedUserId").orEmpty()]
                ?.trim()
                .orEmpty()
            if (assignedPrefix.isNotEmpty() && assignedPrefix.equals(normalizedPrefix, ignoreCase = true)) {
                return true
            }
        }
        return false
    }

    companion object {
        /** Scope of a paired client; userPrefixes maps user uuids to their employee prefix. */
        fun from(client: SyncClientEntity, userPrefixes: Map<String, String>) = SyncClientScope(
            deviceId = client.deviceId,
            linkedDeviceId = client.linkedDeviceId,
            employeeName = client.employeeName,
            employeePrefix = client.employeePrefix,
            userPrefixes = userPrefixes,
        )
    }
}
