/*
 * Shorthands that return the concrete Success or Failure subtype rather than Result2.
 */
package data.result

internal fun <T> failure(error: T): Result2.Failure<T> = Result2.Failure(error)

internal fun <T> success(data: T): Result2.Success<T> = Result2.Success(data)
