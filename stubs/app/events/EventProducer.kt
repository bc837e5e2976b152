// kotlinx.coroutines' ProducerScope (callbackFlow's scope) under the shrinker name
// app.events.EventProducer: wraps the real scope and sends into its channel.
package app.events

import kotlinx.coroutines.channels.ProducerScope

class EventProducer(@JvmField val scope: ProducerScope<Any?>) : EventSource, EventSink {
    override fun trySend_JP2dKIU(element: Any?): Any? = scope.trySend(element)
}
