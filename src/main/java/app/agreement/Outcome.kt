/*
 * Sealed set of operation states; only Generic carries an optional numeric code and description.
 */
package app.agreement

sealed class Outcome {
    object Initial : Outcome()
    data class Generic(
        val code: Int? = 0,
        val description: String? = "",
    ) : Outcome()
    object Loading : Outcome()
    object Completed : Outcome()
}
