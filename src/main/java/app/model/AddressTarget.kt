/*
 * Holds an address with a label and renders it as one line from street, postal code and city.
 * Equality and hashing cover all five fields, including country and label, even though format()
 * ignores them.
 */
package app.model

class AddressTarget(
    val street: String,
    val postalCode: String,
    val city: String,
    val country: String,
    val label: String,
) {
    /**
     * Each part is trimmed and empty parts are dropped at both levels. For example, street " Main
     * 1 ", postal "" and city "Bonn" give "Main 1, Bonn", and all-blank fields give "".
     */
    fun format(): String = listOf(
        street.trim(),
        listOf(postalCode.trim(), city.trim()).filter { it.length > 0 }.joinToString(" "),
    ).filter { it.length > 0 }.joinToString(", ")

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddressTarget) return false

        if (street != other.street) return false
        if (postalCode != other.postalCode) return false
        if (city != other.city) return false
        if (country != other.country) return false
        if (label != other.label) return false

        return true
    }

    override fun hashCode(): Int {
        var result = street.hashCode()
        result = 31 * result + postalCode.hashCode()
        result = 31 * result + city.hashCode()
        result = 31 * result + country.hashCode()
        result = 31 * result + label.hashCode()
        return result
    }

    override fun toString(): String =
        "AddressTarget(street=$street, postalCode=$postalCode, city=$city, country=$country, label=$label)"
}
