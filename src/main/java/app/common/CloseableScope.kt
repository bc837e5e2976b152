/*
 * Adapts a context to AutoCloseable: closing passes coroutineContext to F_2.i.
 */
package app.common

import O6.D_2
import O6.F_2
import m5.i_2

public class CloseableScope(
  override val coroutineContext: i_2,
) : AutoCloseable, D_2 {
  override fun close(): Unit = F_2.i(coroutineContext)
}
