/*
 * Holds either a lazily computed value or a sequence of message keys with their arguments,
 * depending on kind. With kind 1 nothing is allocated at construction. The value getter runs the
 * initializer stored in keys only when argsList holds the UNINITIALIZED_VALUE marker, then drops
 * the initializer. With any other kind, addMessage appends a key and its normalized arguments to
 * two parallel lists, and format renders each pair for a locale.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.messages

import app.channel.MessageArguments
import java.io.Serializable
import java.text.MessageFormat
import java.util.Locale
import java.util.MissingResourceException
import java.util.ResourceBundle
import kotlin.UNINITIALIZED_VALUE

/**
 * With kind 1 this acts as a lazy value: keys holds the initializer and argsList the value.
 * Otherwise it collects message keys with their arguments.
 */
class MessageHolder(val kind: Int) : Serializable, Lazy<Any?> {

  var keys: Any? = null
  var argsList: Any? = null

  init {
    when (kind) {
      1 -> {}
      else -> {
        keys = arrayListOf<MessageKey>()
        argsList = arrayListOf<Array<out Any?>>()
        HashMap<Any?, Any?>()
      }
    }
  }

  override fun isInitialized(): Boolean = argsList !== UNINITIALIZED_VALUE

  fun addMessage(
    key: MessageKey,
    vararg args: Any?
  ) {
    (keys as ArrayList<MessageKey>) += key
    (argsList as ArrayList<Array<out Any?>>) += MessageArguments.normalize(args)
  }

  fun format(locale: Locale): String = buildString {
    (keys as ArrayList<MessageKey>).forEachIndexed { i, key ->
      val args = (argsList as ArrayList<Array<out Any?>>)[i]
      // Use the localized pattern only if the bundle matches the requested language
      val pattern = try {
        val bundle = ResourceBundle.getBundle(
          "assets/" + MessageKey::class.java.name.replace(".", "/"),
          locale
        )
        // getBundle may fall back to a bundle for another locale. The language check then uses the
        // key's default pattern rather than text in a different language.
        if (bundle.locale.language == locale.language) {
          bundle.getString(key.toString())
        } else {
          key.defaultPattern
        }
      } catch (e: MissingResourceException) {
        key.defaultPattern
      }
      val formatter = MessageFormat(pattern, locale)
      append(formatter.format(args))
      // Two messages render as "first: second"; no separator follows the last one.
      if (i < (keys as ArrayList<MessageKey>).lastIndex) append(": ")
    }
  }

  override val value: Any?
    get() {
      if (argsList === UNINITIALIZED_VALUE) {
        @Suppress("UNCHECKED_CAST")
        val initializer = keys as (() -> Any?)?
        argsList = initializer!!()
        keys = null
      }
      return argsList
    }

  override fun toString(): String = when (kind) {
    1 -> if (isInitialized()) value.toString() else "Lazy value not initialized yet."
    else -> super.toString()
  }

}
