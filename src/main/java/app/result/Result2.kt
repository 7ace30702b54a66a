/*
 * A sealed result that holds either success data or a failure error.
 */
package app.result

sealed class Result2<out T, out E> {
    data class Success<T>(val data: T) : Result2<T, Nothing>()
    data class Failure<E>(val error: E) : Result2<Nothing, E>()
}
