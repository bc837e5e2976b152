/*
 * Serves as a DisposableEffect body: it ignores the scope and returns a DisposeHandle for owner,
 * passing 0 when kind is 0 and 1 for any other kind.
 */
package app.ui.screens

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

class DisposableEffectFactory(
    val owner: app.files.CameraController,
    val kind: Int,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult =
        when (kind) {
            0 -> DisposeHandle(owner, 0)
            else -> DisposeHandle(owner, 1)
        }
}
