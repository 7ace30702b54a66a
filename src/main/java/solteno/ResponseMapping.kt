package solteno

import app.core.result.Result2
import app.network.result.PolandResponse

/**
 * Maps the body of a successful executor result and leaves a failure as it is. The block reads
 * the response body as `data` (a Success holding optData); what it returns becomes the new
 * success value.
 */
@Suppress("UNCHECKED_CAST")
internal inline fun <T, E, R> Result2<PolandResponse<T>, E>.withoutError(
    transform: Result2.Success<T>.() -> R
): Result2<R, E> = when (this) {
    is Result2.Success -> Result2.Success(Result2.Success(data.optData as T).transform())
    is Result2.Failure -> this
}
