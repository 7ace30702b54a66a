/*
 * Shorthand constructors that wrap a value as a Result2 Success or Failure.
 */
package app.result

fun <T> success(data: T) = Result2.Success(data)
fun <T> failure(error: T) = Result2.Failure(error)
