package app.formular

/** An event of the form editor: a changed field, or why an entry was refused. */
interface FormEvent

/** The entry was empty. */
object EmptyInput : FormEvent

/** The option is already in the list (case ignored). */
object DuplicateOption : FormEvent
