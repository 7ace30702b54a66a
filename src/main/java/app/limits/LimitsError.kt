package app.limits

/**
 * Tipos de errores que se pueden producir
 */
sealed interface LimitsError {

    /**
     * Error genérico
     */
    data object GenericError : LimitsError
}
