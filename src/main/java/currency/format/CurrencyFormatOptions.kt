package currency.format

/**
 * Combines the currency formatting contracts.
 */
interface CurrencyFormatOptions : 
    SymbolVisibility, 
    SymbolPlacement, 
    CurrencyDigitsSpec, 
    CurrencyLocaleInfo, 
    CurrencyNameMappings, 
    CurrencyPrecision,
    CurrencyModelHolder {

    /**
     * The bank's entity code, used in the paths of card and bank images.
     */
    fun entityCode(): String

    /**
     * Whether a selected card is kept by its PFM id rather than by the card itself.
     */
    fun isPfmIdEnabled(): Boolean

    /**
     * The app language code used when the device's language is not one of supportedLocales.
     */
    val defLocale: String

    /**
     * The bank's own country code (the prefix of its domestic IBANs).
     */
    val countryCode: String

    /**
     * Set by the implementation only. While true, a session that expired in the background
     * shows no logout message.
     */
    val isEnabled: Boolean
}
