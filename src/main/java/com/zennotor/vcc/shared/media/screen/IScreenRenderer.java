/*
 * Contract for showing screen-sharing bitmaps with a frame offset and scale, toggling visibility
 * and resetting the image.
 */
package com.zennotor.vcc.shared.media.screen;

import android.graphics.Bitmap;

public interface IScreenRenderer {
    void updateImage(Bitmap bitmap, boolean isBufferInvalid, int frameOffsetX, int frameOffsetY, float frameToReferenceScaleRatio);

    boolean isVisible();

    void setVisibility(boolean isVisible);

    void resetImage();
}
