package app.quirks;

import androidx.camera.core.impl.Quirk;
import androidx.camera.core.impl.y_2;
import androidx.camera.video.k_2;

public interface VideoEncoderQuirk extends Quirk {

  /**
   * Returns false unless an implementation overrides it.
   */
  default boolean requiresFallback() {
    return false;
  }

  boolean isBlocked(y_2 cameraInfo,
      k_2 quality);
}
