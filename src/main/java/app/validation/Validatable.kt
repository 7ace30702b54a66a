package app.validation

/**
 * Holds a value or model and its validation state.
 */
data class Validatable<T, E>(
    val value: T,
    val error: E? = null,
) {
    /**
     * Overwrites the error rather than merging; the value is left unchanged.
     */
    fun map(transform: (T) -> E?) = copy(error = transform(value))
}
