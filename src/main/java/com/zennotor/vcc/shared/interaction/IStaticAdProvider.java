/*
 * Contract for a static ad: setup, its data or a Bitmap built with a Context, availability, and
 * change listeners.
 */
package com.zennotor.vcc.shared.interaction;

import android.content.Context;
import android.graphics.Bitmap;

import com.zennotor.util.Action0;

public interface IStaticAdProvider {
    StaticAdData getStaticAd();

    Bitmap getStaticAdBitmap(Context context);

    void initialize();

    boolean isStaticAdAvailable();

    void registerForStaticAdChange(Action0 action0);
}
