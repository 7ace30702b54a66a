package app.core.result

/**
 * Receiver forms of [success] and [failure]: `value.success()` wraps the value as a Success,
 * `error.failure()` wraps it as a Failure.
 */
fun <T> T.success(): Result2.Success<T> = Result2.Success(this)

fun <E> E.failure(): Result2.Failure<E> = Result2.Failure(this)
