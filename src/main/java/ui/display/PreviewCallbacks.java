/*
 * Camera preview event hooks with empty default bodies, so subclasses override only the events
 * they handle.
 */
package ui.display;

import android.media.Image;
import android.view.View;

public abstract class PreviewCallbacks
{
    public void onViewShown(View cameraPreview)
    {}

    public void onViewFlagChanged(View cameraPreview, Boolean autofocuscomplete)
    {}

    public void onViewFrame(View cameraPreview, byte[] bytes)
    {}

    public void onImageCaptured(Image image)
    {}
}
