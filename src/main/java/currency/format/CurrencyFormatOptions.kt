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
    CurrencyModelHolder
