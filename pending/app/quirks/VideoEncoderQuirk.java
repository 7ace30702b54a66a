/*
 * Quirk contract answering, per camera info and Quality, whether that quality is blocked;
 * requiresFallback is false unless overridden.
 */
package app.quirks;

import androidx.camera.core.impl.Quirk;
import androidx.camera.core.impl.CameraInfoInternal;
import androidx.camera.video.Quality;

public interface VideoEncoderQuirk extends Quirk {

  default boolean requiresFallback() {
    return false;
  }

  boolean isBlocked(CameraInfoInternal cameraInfo,
      Quality quality);
}
