package app.core.result

/**
 * Receiver forms of [success] and [failure]: `value.success()` wraps the value as a Success,
 * `error.failure()` wraps it as a Failure.
 */
fun <T> T.success(): Result2.Success<T> = Result2.Success(this)

fun <E> E.failure(): Result2.Failure<E> = Result2.Failure(this)

/**
 * Chains a call that runs only on success; a failure passes through. An extension (not a member)
 * so the error type widens to the common type of this result's and the next call's errors.
 */
inline fun <T, R, E> Result2<T, E>.flatMap(transform: (T) -> Result2<R, E>): Result2<R, E> = when (this) {
    is Result2.Success -> transform(data)
    is Result2.Failure -> this
}

// Importable names for the member forms (files import them as app.core.result.map and so on);
// each forwards to the Result2 member of the same name.
@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
inline fun <T, E, R> Result2<T, E>.map(transform: (T) -> R): Result2<R, E> = map(transform)

@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
inline fun <T, E, F> Result2<T, E>.mapError(transform: (E) -> F): Result2<T, F> = mapError(transform)

@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
inline fun <T, E> Result2<T, E>.onSuccess(action: (T) -> Unit): Result2<T, E> = onSuccess(action)

@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
inline fun <T, E> Result2<T, E>.onFailure(action: (E) -> Unit): Result2<T, E> = onFailure(action)

@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
inline fun <T, E, R> Result2<T, E>.fold(onSuccess: (T) -> R, onFailure: (E) -> R): R = fold(onSuccess, onFailure)
