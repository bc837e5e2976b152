/*
 * Keeps AutoCloseable objects in insertion order so they can be released together, and keeps a
 * separate tagged map alongside them. Once the closed flag is set, addCloseable closes any new
 * entry right away instead of storing it.
 */
package app.common

import java.util.LinkedHashMap
import java.util.LinkedHashSet

public class CloseableRegistry {
  @JvmField
  public val lock: SingletonHolder = SingletonHolder()

  @JvmField
  public val tagged: LinkedHashMap<Any?, AutoCloseable> = LinkedHashMap<Any?, AutoCloseable>()

  @JvmField
  public val closeables: LinkedHashSet<AutoCloseable> = LinkedHashSet<AutoCloseable>()

  @Volatile
  @JvmField
  public var closed: Boolean = false

  public companion object {
    /**
     * Null is ignored; any Exception thrown by close is rethrown wrapped in a RuntimeException.
     */
    @JvmStatic
    public fun closeQuietly(closeable: AutoCloseable?) {
      if (closeable != null) {
        try {
          closeable.close()
        } catch (e: Exception) {
          throw RuntimeException(e)
        }
      }
    }
  }

  public fun addCloseable(closeable: AutoCloseable) {
    // Once closed, anything added late is closed right away.
    if (closed) {
      closeQuietly(closeable)
      return
    }
    // The set is changed only while holding lock; an object that is already present is stored
    // once.
    synchronized(lock) {
      closeables.add(closeable)
    }
  }
}
