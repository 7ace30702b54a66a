package currency.format

/**
 * Contract for currency name and locale-specific mappings.
 */
interface CurrencyNameMappings {
    val alias: String
    val pattern: String
    val supportedLocales: List<String>
    /**
     * Defaults to an empty map, so only implementers with overrides need to supply it.
     */
    val symbolOverrides: Map<String, Int> get() = emptyMap()
}
