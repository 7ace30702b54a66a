package app.text11

/**
 * Holds an optional close callback.
 */
internal data class Callbacks<T>(
    val onClose: Function1<T, Unit>? = null,
)
