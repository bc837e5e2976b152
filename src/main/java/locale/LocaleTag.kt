package locale

import java.util.Locale

/**
 * Wrapper class for [Locale] as a simplified way to check the equality between two instances using
 * their IETF BCP 47 language tag.
 *
 * @property locale The actual locale instance.
 */
class LocaleTag(
    val locale: Locale,
) {
    /**
     * Hashes the same language tag that equals compares, so equal instances always yield equal
     * hash codes.
     */
    override fun equals(other: Any?): Boolean = when {
        other == null -> false
        other !is LocaleTag -> false
        other === this -> true
        else -> locale.toLanguageTag() == other.locale.toLanguageTag()
    }

    override fun hashCode(): Int = locale.toLanguageTag().hashCode()

    override fun toString(): String = locale.toLanguageTag()
}
