/*
 * Contract for banner ads: initialization, current banner data, availability per interaction type,
 * image display time in two units, and change listeners.
 */
package com.zennotor.vcc.shared.interaction;

import com.zennotor.util.Action0;
import com.zennotor.vcc.android.rest.InteractionType;

public interface IBannerAdProvider {
    BannerAdData getBannerAd();

    int getTimeForSingleImageInMilliseconds();

    int getTimeForSingleImageInSeconds();

    void initialize();

    boolean isBannerAdAvailable(InteractionType interactionType);

    void registerForBannerAdChange(Action0 action0);
}
