package app.handlers

/** Text callback of a read-only field (mode 20: the dropdown field of DropdownField): typed text is ignored. */
class ValueHandler(private val mode: Int) : (String) -> Unit {
    override fun invoke(value: String) {}
}
