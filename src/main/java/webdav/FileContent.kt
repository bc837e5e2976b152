/*
 * Streams a file's bytes into a Ktor write channel as a response body, with length and content
 * type taken from the file.
 */
package webdav

import io.ktor.http.ContentType
import io.ktor.http.defaultForFilePath
import io.ktor.http.content.OutgoingContent
import io.ktor.utils.io.ByteWriteChannel
import java.io.File
import java.io.FileInputStream

class FileContent(val file: File) : OutgoingContent.WriteChannelContent() {

    override val contentLength: Long? get() = file.length()
    override val contentType: ContentType? get() = ContentType.defaultForFilePath(file.name)
    override suspend fun writeTo(channel: ByteWriteChannel){
        FileInputStream(file).use {
            val buffer = ByteArray(8192)
            while(true){
                val bytesRead = it.read(buffer)
                // Read returns -1 at end of file, and a zero count also ends the loop.
                if(bytesRead <= 0) break
                // Only the bytes filled by this read are written, since the final chunk is often
                // shorter than 8192.
                channel.writeFully(buffer,0,bytesRead)
            }
        }
    }

}
