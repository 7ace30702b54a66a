package unnamed;

/**
 * Text checks of form values.
 */
public class StringChecks {

	/**
	 * True for null and for a value whose text is empty.
	 */
	public static boolean isEmpty(Object value) {
		return value == null || value.toString().length() == 0;
	}
}
