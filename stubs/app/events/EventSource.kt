// kotlinx.coroutines' ProducerScope as a field type of the lowered code, under the shrinker name
// app.events.EventSource (the scope side; the value is an EventProducer).
package app.events

interface EventSource
