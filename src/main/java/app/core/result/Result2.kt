package app.core.result

/**
 * Small functional result monad: either [Success] carrying data or [Failure] carrying an error.
 */
sealed class Result2<out T, out E> {
    /**
     * Nothing in the unused slot lets covariance place Success and Failure in any Result2.
     */
    data class Success<out T>(val data: T) : Result2<T, Nothing>()
    data class Failure<out E>(val error: E) : Result2<Nothing, E>()
}
