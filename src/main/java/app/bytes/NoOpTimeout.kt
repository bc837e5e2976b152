/*
 * A Timeout that ignores every deadline and timeout request, returning itself so chained calls
 * keep working.
 */
package app.bytes

import java.util.concurrent.TimeUnit

class NoOpTimeout : Timeout() {
  override fun deadline(time: Long): Timeout {
    return this
  }

  override fun clearDeadline() {
// Intentually empty
  }

  override fun timeout(duration: Long, unit: TimeUnit): Timeout {
    return this
  }
}
