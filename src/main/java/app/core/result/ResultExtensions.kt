/*
 * Unwraps a Result2 into its data or error, and pairs two successes with zip.
 */
package app.core.result

fun <T, E> Result2<T, E>.getOrNull(): T? = (this as? Result2.Success)?.data

fun <T, E> Result2<T, E>.getOrThrow(): T {
    // Any Failure throws here, so call only when success is already known.
    if (this !is Result2.Success) throw IllegalStateException("Response must be Success")
    return data
}

/**
 * A Success holding null returns null, not the default.
 */
fun <T, E> Result2<T, E>.getOrDefault(defaultValue: T): T = if (this is Result2.Success) data
    else defaultValue

fun <T, E> Result2<T, E>.errorOrNull(): E? = (this as? Result2.Failure)?.error

// Combines two results; [call] runs only when this result is a success.
fun <T1, T2, E> Result2<T1, E>.zip(call: () -> Result2<T2, E>): Result2<Pair<T1, T2>, E> {
    return if (this is Result2.Failure) {
        failure(error)
    } else {
        val response = call()
        // This result's failure short-circuits before call runs, so the first error wins.
        if (response is Result2.Failure) failure(response.error)
        else success((this as Result2.Success).data to (response as Result2.Success).data)
    }
}
