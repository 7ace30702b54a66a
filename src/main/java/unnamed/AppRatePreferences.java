package unnamed;

import pl.melsaza.kamil.preffer.annotations.SaveValue;

/**
 * Whether the app rating check already ran; the splash clears it on every start.
 */
public interface AppRatePreferences {

	String APP_RATE_CHECKED_KEY = "APP_RATE_CHECKED_KEY";

	@SaveValue(key = APP_RATE_CHECKED_KEY)
	Boolean getAppRateChecked(Boolean defaultValue);

	@SaveValue(key = APP_RATE_CHECKED_KEY)
	void setAppRateChecked(Boolean appRateChecked);
}
