package eu.pelravex.vas.money;

/**
 * SeparatedSuffixFormatter calls join only with a non-null amount and a non-null suffix.
 */
public interface Joiner {
	/**
	 * Joins string representation of an amount
	 *
	 * @param amount amount to display
	 * @param suffix text to join with amount
	 * @return value to display
	 */
	CharSequence join(CharSequence amount, final String suffix);
}
