/*
 * Contract for a video ad that is initialized with an integer and a VideoResolution and exposes
 * its data, Uri, availability and change listeners.
 */
package com.zennotor.vcc.shared.interaction;

import android.net.Uri;

import com.zennotor.util.Action0;
import com.zennotor.vcc.shared.media.video.VideoResolution;

public interface IVideoAdProvider {
    VideoAdData getVideoAd();

    Uri getVideoAdUri();

    void initialize(int i, VideoResolution videoResolution);

    boolean isVideoAdAvailable();

    void registerForVideoAdChange(Action0 action0);
}
