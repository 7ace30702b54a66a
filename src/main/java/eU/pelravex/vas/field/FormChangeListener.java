package eu.pelravex.vas.field;

/**
 * The callback carries no data, so listeners must read the form state themselves.
 */
public interface FormChangeListener
{

	/**
	 * Called on form change
	 */
	void onChanged();
}
