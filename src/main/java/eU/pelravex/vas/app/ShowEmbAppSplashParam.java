package eu.pelravex.vas.app;

import android.os.Parcelable;

import unnamed.ContextIdProvider;

/**
 * Splash screen settings for a context: two colors plus image and logo URLs.
 */
public interface ShowEmbAppSplashParam extends Parcelable, ContextIdProvider {
	int getBackgroundColor();
	int getTextColor();
	String getImageUrl();
	String getLogoUrl();
}
