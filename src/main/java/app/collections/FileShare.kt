/*
 * Builds a chooser intent that shares one file through a content URI from the app's FileProvider.
 * The intent carries the given MIME type and subject and grants receiving apps read access to the
 * URI.
 */
package app.collections

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File

object FileShare {

    fun createShareIntent(
        context: Context,
        file: File,
        mimeType: String,
        subject: String,
        chooserTitle: String,
    ): Intent {

        // The authority is the package name plus ".fileprovider". getUriForFile throws
        // IllegalArgumentException when no configured provider path covers the file.
        val authority = "${context.packageName}.fileprovider"

        val uri = FileProvider.getUriForFile(
            context,
            authority,
            file
        )

        val intent =
            Intent(Intent.ACTION_SEND).apply {

                type = mimeType

                putExtra(
                    Intent.EXTRA_STREAM,
                    uri
                )

                putExtra(
                    Intent.EXTRA_SUBJECT,
                    subject
                )

                // Without this grant, the app chosen to receive the intent could not open the
                // content URI.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }

        return Intent.createChooser(
            intent,
            chooserTitle
        )
    }
}
