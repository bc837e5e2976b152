/*
 * Configures the master's HTTP application: JSON content negotiation, a bearer-token check and the
 * sync routes. A bearer token is hashed and matched against the stored sync clients, and a
 * non-revoked match yields a principal named by the client's UUID. /health is open, while
 * /sync/manifest and /sync/delta need that principal. The delta route reads the request and asks
 * the delta handler for a response. It records that response's conflicts and the client's last
 * sync time, then replies, and each failure is turned into an error status with a message.
 */
package sync.server

import de.norvoto.pro.core.sync.SyncDeltaRequest
import de.norvoto.pro.feature.sync.service.ErrorResponse
import de.norvoto.pro.feature.sync.service.HealthResponse
import de.norvoto.pro.feature.sync.service.MasterSyncService
import io.ktor.http.HttpStatusCode
import io.ktor.serialization.kotlinx.json.json
import io.ktor.server.application.Application
import io.ktor.server.application.call
import io.ktor.server.application.install
import io.ktor.server.auth.Authentication
import io.ktor.server.auth.UserIdPrincipal
import io.ktor.server.auth.authenticate
import io.ktor.server.auth.authentication
import io.ktor.server.auth.bearer
import io.ktor.server.plugins.contentnegotiation.ContentNegotiation
import io.ktor.server.request.receive
import io.ktor.server.response.respond
import io.ktor.server.routing.get
import io.ktor.server.routing.post
import io.ktor.server.routing.routing
import kotlinx.serialization.json.Json
import sync.ForbiddenException
import app.security.TokenUtils

/**
 * Extension function to configure the Ktor server module
 */
fun Application.serverModule(service: MasterSyncService, serverName: String) {
    // Install content negotiation
    install(ContentNegotiation) {
        // ignoreUnknownKeys accepts fields this side does not model; encodeDefaults writes fields
        // even when they hold default values.
        json(Json {
            prettyPrint = false
            ignoreUnknownKeys = true
            encodeDefaults = true
        })
    }

    // Authentication for bearer token
    install(Authentication) {
        bearer("sync-bearer") {
            // Returning null fails authentication, so the protected routes answer 401; only the
            // SHA-256 hex of the token is used for the lookup.
            authenticate { credential ->
                val clientToken = credential.token

                // Hash the client-provided token for comparison
                val hashedClientToken = TokenUtils.sha256Hex(clientToken)

                // Look up the active client that owns this token hash
                val client = service.syncClientDao.findActiveByTokenHash(hashedClientToken)

                // Both a missing client and a revoked one are rejected.
                if (client != null && !client.isRevoked) {
                    UserIdPrincipal(client.uuid)
                } else {
                    null
                }
            }
        }
    }

    // Configure routes
    routing {
        // Public health endpoint (no authentication required)
        get("/health") {
            // No token is needed here, so a device can check reachability and read the server's
            // ID, clock and name before authenticating.
            call.respond(
                HealthResponse(
                    deviceId = service.deviceIdentity.getDeviceId(),
                    serverTime = System.currentTimeMillis(),
                    deviceName = serverName
                )
            )
        }

        authenticate("sync-bearer") {
            get("/sync/manifest") {
                SyncRouteLambda(service).respond(this)
            }

            post("/sync/delta") {
                // The principal name is the client UUID set by the bearer check, and it keys both
                // the delta pull and the last-sync update.
                val clientUuid = call.authentication.principal<UserIdPrincipal>()?.name
                if (clientUuid.isNullOrBlank()) {
                    call.respond(
                        HttpStatusCode.Unauthorized,
                        ErrorResponse("Die Anmeldung an der Zentrale ist fehlgeschlagen.")
                    )
                    return@post
                }

                // A body that cannot be read as SyncDeltaRequest gets 400 and never reaches the
                // handler.
                val request = try {
                    call.receive<SyncDeltaRequest>()
                } catch (e: Exception) {
                    call.respond(
                        HttpStatusCode.BadRequest,
                        ErrorResponse("Die Anfrage des Geräts konnte nicht gelesen werden.")
                    )
                    return@post
                }

                try {
                    val response = service.masterDeltaHandler.pullDelta(
                        deviceId = clientUuid,
                        request = request
                    )
                    // Conflicts and the sync time are saved before replying; if either throws, the
                    // client gets 500 instead of the delta.
                    service.recordConflicts(response.conflicts)
                    // masterTime is passed for both timestamp arguments.
                    service.syncClientDao.updateLastSync(clientUuid, response.masterTime, response.masterTime)
                    call.respond(response)
                } catch (e: ForbiddenException) {
                    // Non-positive status codes fall back to 500
                    val statusCode = e.statusCode.takeIf { it > 0 } ?: 500
                    // For example, status 403 is answered as 403, while 0 or -1 become 500; the
                    // exception message is sent as is, or empty.
                    call.respond(
                        HttpStatusCode.fromValue(statusCode),
                        ErrorResponse(e.message ?: "")
                    )
                } catch (e: Exception) {
                    // Any other failure becomes 500 with the exception message appended.
                    call.respond(
                        HttpStatusCode.InternalServerError,
                        ErrorResponse("Die Zentrale konnte die Anfrage nicht bearbeiten: ${e.message ?: ""}")
                    )
                }
            }
        }
    }
}
