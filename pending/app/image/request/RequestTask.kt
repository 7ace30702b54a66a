/*
 * Packs the stored image result, the target's current drawable, the retry count and the enabled
 * flag into a RequestData and hands it to the target's success or error callback, chosen by result
 * type.
 */
package app.image.request

import coil.request.ErrorResult
import coil.request.ImageResult
import coil.request.SuccessResult
import drawable.RequestData

class RequestTask : ResultAction {

    private lateinit var dispatch: Target2

    private var enabled = false

    private lateinit var result: ImageResult

    private var retries = 0

    fun isEnabled(): Boolean {
        return enabled
    }

    fun getRetries(): Int {
        return retries
    }

    public override fun execute() {
        val r = result
        // The fifth argument is true for any error result and for a success whose d() is false.
        val state = RequestData(
            dispatch.drawable,
            r.a(),
            r.b().J(),
            retries,
            r !is SuccessResult || !r.d(),
            isEnabled(),
        )
        when (r) {
            is SuccessResult -> dispatch.onSuccess(state)
            is ErrorResult -> dispatch.onError(state)
        }
    }
}
