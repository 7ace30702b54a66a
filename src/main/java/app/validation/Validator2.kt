package app.validation

/**
 * Validates a given value in the provided context. Returns an optional error
 */
fun interface Validator2<Context, Type, Error> {
    /**
     * Validate the value in the given context.
     */
    fun Context.validate(value: Type): Error?

    /**
     * Run a validator on a value, update its error
     */
    fun Context.validateWith(
        validatable: Validatable<Type, Error>,
    ): Validatable<Type, Error> = validatable.map {
        // Replaces any earlier error with this result, so a passing value clears it.
        validate(it)
    }
}
