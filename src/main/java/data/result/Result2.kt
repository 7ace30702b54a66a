/*
 * Holds either a success value or an error, with Nothing typing the side that is not used.
 */
package data.result

sealed class Result2<out T, out E> {
    data class Success<out T>(val data: T) : Result2<T, Nothing>()

    data class Failure<out E>(val error: E) : Result2<Nothing, E>()

}
