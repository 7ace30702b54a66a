package app.quirks;

import android.os.Build;

import androidx.camera.core.impl.y_2;
import androidx.camera.video.k_2;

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
  public boolean isBlocked(y_2 cameraInfo, k_2 quality) {
    // The device is checked again here, so this returns false on any other device. It blocks only
    // when a() returns 0 and quality is k_2.a.
    return checkPositivoTwist() && cameraInfo.a() == 0
        && quality == k_2.a;
  }
}
