package app.quirks;

import android.os.Build;

import androidx.camera.core.impl.CameraInfoInternal;
import androidx.camera.video.Quality;

/**
 * Quirk for the Positivo Twist 2 Pro.
 */
public class PositivoTwistQuirk implements VideoEncoderQuirk {

  private static boolean checkPositivoTwist() {
    return "positivo".equalsIgnoreCase(Build.BRAND)
        && "twist 2 pro".equalsIgnoreCase(Build.MODEL);
  }

  /**
   * QuirkFactory adds this quirk only when this check passes.
   */
  static boolean isPositivoTwist() {
    return checkPositivoTwist();
  }

  @Override
  public boolean requiresFallback() {
    return false;
  }

  @Override
  public boolean isBlocked(CameraInfoInternal cameraInfo, Quality quality) {
    // The device is checked again here, so this returns false on any other device. It blocks only
    // when a() returns 0 and quality is Quality.a.
    return checkPositivoTwist() && cameraInfo.a() == 0
        && quality == Quality.a;
  }
}
