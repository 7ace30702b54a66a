package unnamed;

import pl.melsaza.kamil.preffer.annotations.SaveValue;

/**
 * How many times the app was started; the splash counts each fresh start.
 */
public interface AppStartPreferences {

	String NUMBER_OF_STARTS_KEY = "NUMBER_OF_STARTS_KEY";

	@SaveValue(key = NUMBER_OF_STARTS_KEY)
	int getNumberOfStarts(int defaultValue);

	@SaveValue(key = NUMBER_OF_STARTS_KEY)
	void setNumberOfStarts(int numberOfStarts);
}
