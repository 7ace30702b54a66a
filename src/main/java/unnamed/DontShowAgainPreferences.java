package unnamed;

import pl.melsaza.kamil.preffer.annotations.SaveValue;

/**
 * Whether the user asked not to be warned again about a rooted device or unknown sources.
 */
public interface DontShowAgainPreferences {

	String DONT_SHOW_AGAIN_KEY = "DONT_SHOW_AGAIN_KEY";

	@SaveValue(key = DONT_SHOW_AGAIN_KEY)
	void setDontShowAgain(boolean dontShowAgain);
}
