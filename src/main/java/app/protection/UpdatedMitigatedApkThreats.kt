package app.protection

/**
 * Mitigated apk threats after an online update.
 *
 * @property onlineUpdateSucceeded a flag if updating online was successful.
 * @property threats updated information regarding mitigated apk threats.
 */
data class UpdatedMitigatedApkThreats(
    val onlineUpdateSucceeded: Boolean,
    val threats: ArrayList<*>
)
