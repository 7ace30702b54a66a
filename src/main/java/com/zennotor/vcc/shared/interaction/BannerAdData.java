/*
 * Wraps a downloaded banner image array, which is null when the download response itself was null.
 */
package com.zennotor.vcc.shared.interaction;

import com.zennotor.vcc.android.rest.ImageDownloadResponse;

public class BannerAdData {
    private final ImageDownloadResponse[] images;

    public BannerAdData(ImageDownloadResponse[] images2) {
        this.images = images2;
    }

    public ImageDownloadResponse[] getImageBuffer() {
        return this.images;
    }
}
