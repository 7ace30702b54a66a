package eu.pelravex.vas.money;

/**
 * MoneyFormats passes these codes to Currency.getInstance, which throws for null or unknown codes.
 */
public interface HasCurrency {
	/**
	 * @return ISO4217 currency code
	 */
	String getCurrencyCode();
}
