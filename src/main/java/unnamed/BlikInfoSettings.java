package unnamed;

import pl.melsaza.kamil.preffer.annotations.SaveValue;

/**
 * Whether the BLIK information window has been shown; the window records it when it opens.
 */
public interface BlikInfoSettings {

	String BLIK_INFO_SHOWN_KEY = "BLIK_INFO_SHOWN_KEY";

	@SaveValue(key = BLIK_INFO_SHOWN_KEY)
	void setBlikInfoShown(boolean shown);
}
