package eu.pelravex.vas.embapp;

import android.os.Parcelable;

import eu.pelravex.vas.context.Scope;

public interface EmbAppSplashParam extends Scope, Parcelable {
    /**
     * The splash is never shown unless this is above zero.
     */
    int getMaxShowCount();

    int getCurrentShowCount();

    String getEmbAppName();

    String getEmbAppId();
}
