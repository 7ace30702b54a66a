/*
 * Forwards an image result's drawable to the target's onSuccess or onError by result type, and
 * supplies the factory that ResultAction uses as its default.
 */
package app.image.request

import coil.request.ErrorResult
import coil.request.ImageResult
import coil.request.SuccessResult

/** An action to dispatch the [result] to the [target]. */
class ResultDispatcher(
    private val target: Target2,
    private val result: ImageResult,
) : ResultAction {

    override fun execute() {
        when (result) {
            is SuccessResult -> target.onSuccess(result.drawable)
            is ErrorResult -> target.onError(result.drawable)
        }
    }

    class Factory : ResultAction.ActionFactory {
        override fun create(target: Target2, result: ImageResult): ResultAction = ResultDispatcher(target, result)
        /**
         * Every Factory equals every other and shares one hash, so separately created factories
         * compare equal.
         */
        override fun equals(other: Any?) = other is Factory
        override fun hashCode() = Factory::class.java.hashCode()
    }
}
