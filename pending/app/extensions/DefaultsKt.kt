package app.extensions

/**
 * Returns the default [ErrorHandler] instance.
 */
internal fun StringLoader.app(): ErrorHandler{
    // The receiver is ignored; every call returns ErrorHandler.default().
    return ErrorHandler.default()
}
