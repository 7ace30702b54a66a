/*
 * Parcelable splash-screen input: a context plus the emb app's id, name and show counters.
 */
package eu.pelravex.vas.embapp;

import android.os.Parcelable;

import eu.pelravex.vas.context.ContextProvider2;

public interface EmbAppSplashParam extends ContextProvider2, Parcelable {
    int getMaxShowCount();

    int getCurrentShowCount();

    String getEmbAppName();

    String getEmbAppId();
}
