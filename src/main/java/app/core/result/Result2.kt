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

    // Mapping and side-effect forms the callers use on a result; a failure (or a success) passes
    // through the other branch's mapping untouched.
    inline fun <R> map(transform: (T) -> R): Result2<R, E> = when (this) {
        is Success -> Success(transform(data))
        is Failure -> this
    }

    inline fun <F> mapFailure(transform: (E) -> F): Result2<T, F> = when (this) {
        is Success -> this
        is Failure -> Failure(transform(error))
    }

    inline fun <F> mapError(transform: (E) -> F): Result2<T, F> = mapFailure(transform)

    inline fun <R> fold(onSuccess: (T) -> R, onFailure: (E) -> R): R = when (this) {
        is Success -> onSuccess(data)
        is Failure -> onFailure(error)
    }

    inline fun onSuccess(action: (T) -> Unit): Result2<T, E> {
        if (this is Success) action(data)
        return this
    }

    inline fun onFailure(action: (E) -> Unit): Result2<T, E> {
        if (this is Failure) action(error)
        return this
    }
}
