package app.limits

/**
 * Datos de la configuración de los límites
 */
data class QuadaZoV2DataModel(
    val mobile: LimitsV2Model,
    val withAuthorization: LimitsV2Model,
    val withoutAuthorization: LimitsV2Model,
    val showLimit: Boolean,
    val showInfo: Boolean
)
