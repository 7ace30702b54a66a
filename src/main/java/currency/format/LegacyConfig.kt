package currency.format

/**
 * Switches between the legacy and the newer presentation of some products of the global
 * position (insurance rows, saving insurance detail, protection adapter, real balance).
 */
interface LegacyConfig {

    fun isEnabled(): Boolean

    fun isLegacyInsurance(): Boolean

    fun isLegacySaving(): Boolean

    fun isInsuranceSavingDetailed(): Boolean

    fun useLegacyProtectionAdapter(): Boolean
}
