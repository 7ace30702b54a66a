/*
 * Describes one configured alert: its id, type, optional activation condition, category, contract
 * and settings, plus an enabled flag kept out of equality.
 */
package alerts.model

data class AlertConfigurationModel(
    val alertConfigurationId: String,
    val typeCode: String,
    val typeDescription: String,
    val activationCondition: ActivationConditionModel?,
    val isEnabled: Boolean,
    val category: CategoryModel?,
    val contract: AlertProductInfo?,
    val settings: SettingsModel?,
) {
    // isEnabled is not part of equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Data classes are final, so this matches only another AlertConfigurationModel; a null
        // other gives a null javaClass and fails the check.
        if (javaClass != other?.javaClass) return false
        other as AlertConfigurationModel
        return alertConfigurationId == other.alertConfigurationId &&
            typeCode == other.typeCode &&
            typeDescription == other.typeDescription &&
            activationCondition == other.activationCondition &&
            category == other.category &&
            settings == other.settings &&
            contract == other.contract
    }
}
