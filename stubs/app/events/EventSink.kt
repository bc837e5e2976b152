// kotlinx.coroutines' SendChannel under the shrinker name app.events.EventSink: the lowered name of
// trySend (returns the ChannelResult, boxed).
package app.events

interface EventSink {
    fun trySend_JP2dKIU(element: Any?): Any?
}
