/*
 * Answers the manifest route by having the service build the current change manifest and sending
 * it as the serialized response body.
 */
package sync.server

import de.norvoto.pro.feature.sync.service.MasterSyncService
import io.ktor.server.application.ApplicationCall
import io.ktor.server.application.call
import io.ktor.server.response.respond
import io.ktor.util.pipeline.PipelineContext

class SyncRouteLambda(private val service: MasterSyncService) {

    suspend fun respond(call: PipelineContext<Unit, ApplicationCall>) {
        val manifest = service.buildChangeManifest()

        call.call.respond(manifest)
    }

}
