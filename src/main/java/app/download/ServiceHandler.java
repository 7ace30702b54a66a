/*
 * Single-method contract that processes a Downloadable using an Android Context.
 */
package app.download;

import android.content.Context;

import eu.pelravex.vas.download.Downloadable;

public interface ServiceHandler {
    void handle(Context context, Downloadable downloadable);
}
