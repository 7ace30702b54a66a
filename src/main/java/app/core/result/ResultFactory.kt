/*
 * Builders that keep the narrow Success or Failure return type for callers.
 */
package app.core.result

fun successUnit(): Result2.Success<Unit> {
    return Result2.Success(Unit)
}

fun <T> failure(error: T): Result2.Failure<T> {
    return Result2.Failure(error)
}

fun <T> success(data: T): Result2.Success<T> {
    return Result2.Success(data)
}
