package eu.pelravex.vas.app;

import android.os.Parcelable;

import unnamed.ContextIdHolder;

/**
 * Splash screen settings for a context: two colors plus image and logo URLs.
 */
public interface ShowEmbAppSplashParam extends Parcelable, ContextIdHolder {
	int getBackgroundColor();
	int getTextColor();
	String getImageUrl();
	String getLogoUrl();
}
