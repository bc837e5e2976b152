/*
 * Holding ScreenFlash.lock, reports a null pendingListener through c_2.g and then calls commit()
 * whether or not a listener is pending.
 */
package app.screenflash

import androidx.camera.core.N_2
import androidx.camera.core.c_2

class ScreenFlashApplier(
	val ScreenFlash: SeedContinuation,
) : N_2 {
	override fun a() {
		synchronized(ScreenFlash.lock) {
			if (ScreenFlash.pendingListener == null) {
				c_2.g("ScreenFlashWrapper", "apply: pendingListener is null!")
			}
			ScreenFlash.commit()
		}
	}
}
