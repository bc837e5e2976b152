/*
 * Hands back the one PreviewView it was built with, whatever the kind and the given context.
 */
package app.ui.screens

import android.content.Context
import androidx.camera.view.PreviewView

class ContextProvider(
    val previewView: PreviewView,
    val kind: Int,
) : (Context) -> PreviewView {
    override fun invoke(context: Context): PreviewView =
        when (kind) {
            0 -> previewView
            1 -> previewView
            else -> previewView
        }
}
