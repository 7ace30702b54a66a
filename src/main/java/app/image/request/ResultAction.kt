package app.image.request

import coil.request.ImageResult

/** An action that is run when a request completes. */
fun interface ResultAction {

    /** Applies the request's result to its target. */
    fun execute()

    fun interface ActionFactory {
        fun create(target: Target2, result: ImageResult): ResultAction

        // A shared default that wraps each target and result in a new ResultDispatcher; @JvmField
        // exposes it to Java as a plain field.
        companion object {
            @JvmField
            val defaultFactory: ActionFactory = ResultDispatcher.Factory()
        }
    }
}
