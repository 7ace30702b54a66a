package currency.format

/**
 * Combined flag holder for currency formatting.
 */
interface CurrencyFormatFlags : CurrencyFeatureFlags, CurrencyDisplayFlags
