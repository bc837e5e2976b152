package app.calendar

/**
 * Supplies [EmptyValue] as the default value.
 */
object EmptyValueLambda : () -> Any {
    /**
     * Always returns EmptyValue, whatever the caller's type.
     */
    override fun invoke(): Any = EmptyValue
}
