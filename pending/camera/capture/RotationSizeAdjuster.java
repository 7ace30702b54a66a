package camera.capture;

import android.util.Size;

import androidx.camera.core.impl.P0_2;
import androidx.camera.core.impl.d0_2;
import androidx.camera.core.impl.utils.c_2;

public final class RotationSizeAdjuster {
    public static void applyRotation(P0_2.a_2<?, ?, ?> builder, int newRotation) {
        d0_2 imageOutputConfig = (d0_2) builder.b();

        // -1 is the default, marking that no previous value was stored.
        int oldRotation = imageOutputConfig.B(-1);
        if (oldRotation == -1 || oldRotation != newRotation) {
            d0_2.a_2 imageOutputConfigBuilder = (d0_2.a_2) builder;
            imageOutputConfigBuilder.c(newRotation);
        }

        // Nothing to swap when either side is unset or the value is unchanged.
        if (oldRotation == -1 || newRotation == -1 || oldRotation == newRotation) {
            return;
        }

        // Overwrite the target resolution since the dimensions must also be rotated.
        int rotationDirection =
                Math.abs(c_2.b(oldRotation) - c_2.b(newRotation)) % 180;
        // For example, b values 0 and 270 give 270 % 180 = 90, so the size is swapped. Values 0
        // and 180 give 0, so it is kept.
        if (rotationDirection != 90) {
            return;
        }

        Size originalResolution = imageOutputConfig.q(null);
        if (originalResolution != null) {
            d0_2.a_2 imageOutputConfigBuilder = (d0_2.a_2) builder;
            // For example, 1920x1080 becomes 1080x1920.
            imageOutputConfigBuilder.a(
                    new Size(originalResolution.getHeight(), originalResolution.getWidth()));
        }
    }
}
