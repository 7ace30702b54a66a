package currency.format

/**
 * Switches between the legacy and the newer presentation of some products of the global
 * position (insurance rows, saving insurance detail, protection adapter, real balance) and which
 * products and figures it shows.
 */
interface LegacyConfig {

    fun isEnabled(): Boolean

    fun isLegacyInsurance(): Boolean

    fun isLegacySaving(): Boolean

    fun isInsuranceSavingDetailed(): Boolean

    fun useLegacyProtectionAdapter(): Boolean

    fun isPensionEnabled(): Boolean

    fun isInsuranceSavingEnabled(): Boolean

    /** Whether inactive cards offer the activation action. */
    fun isActivationEnabled(): Boolean

    /** Whether the accounts total is the available balance rather than the plain total. */
    fun isBalanceShown(): Boolean

    /** True shows an account as its masked account number, false as its short IBAN. */
    fun accountNumberSetting(): Boolean

    /** True shows an account's available balance, false its plain balance. */
    fun balanceSetting(): Boolean
}
