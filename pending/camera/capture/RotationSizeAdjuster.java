/*
 * Sets a new rotation on a use-case config builder. When the change is a quarter turn, it also
 * swaps the width and height of a stored resolution. Both casts require the builder to implement
 * ImageOutputConfig.Builder, and builder.b() to return an ImageOutputConfig.
 */
package camera.capture;

import android.util.Size;

import androidx.camera.core.impl.UseCaseConfig;
import androidx.camera.core.impl.ImageOutputConfig;
import androidx.camera.core.impl.utils.CameraOrientationUtil;

public final class RotationSizeAdjuster {
    public static void applyRotation(UseCaseConfig.Builder<?, ?, ?> builder, int newRotation) {
        ImageOutputConfig imageOutputConfig = (ImageOutputConfig) builder.b();

        // -1 is passed in and checked below as the marker for no stored rotation. In that case
        // c(newRotation) is still called, but no resolution swap follows.
        int oldRotation = imageOutputConfig.B(-1);
        if (oldRotation == -1 || oldRotation != newRotation) {
            ImageOutputConfig.Builder imageOutputConfigBuilder = (ImageOutputConfig.Builder) builder;
            imageOutputConfigBuilder.c(newRotation);
        }

        if (oldRotation == -1 || newRotation == -1 || oldRotation == newRotation) {
            return;
        }

        // Overwrite the target resolution since the dimensions must also be rotated.
        int rotationDirection =
                Math.abs(CameraOrientationUtil.surfaceRotationToDegrees(oldRotation) - CameraOrientationUtil.surfaceRotationToDegrees(newRotation)) % 180;
        // Example: ROTATION_0 (0) to ROTATION_270 (270) gives |0-270| % 180 = 90, so width and
        // height swap. ROTATION_90 to ROTATION_270 gives 180 % 180 = 0 and returns.
        if (rotationDirection != 90) {
            return;
        }

        // A null leaves the size as it is. Otherwise 640x480 becomes 480x640.
        Size originalResolution = imageOutputConfig.q(null);
        if (originalResolution != null) {
            ImageOutputConfig.Builder imageOutputConfigBuilder = (ImageOutputConfig.Builder) builder;
            imageOutputConfigBuilder.a(
                    new Size(originalResolution.getHeight(), originalResolution.getWidth()));
        }
    }
}
