package app.limits

/**
 * Este contrato agrupa los diferentes tipos de datos de límites
 */
sealed interface LimitsModel
