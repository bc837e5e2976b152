package app.network

import kotlinx.serialization.json.Json

/**
 * Never instantiated directly. defaultValue is a compile-time constant 0.
 */
abstract class ClientDefaults
{
companion object {
    const val defaultValue = 0

      /** Wird beim Laden der Klasse erzeugt, aber nicht weiter verwendet. */
      private val json:Json = Json{allowSpecialFloatingPointValues=true;explicitNulls=false;ignoreUnknownKeys=true}
  }
}
