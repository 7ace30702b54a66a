/*
 * Finds the offset just past a JPEG's end-of-image marker, so trailing bytes can be dropped.
 * Without a registered trim quirk it returns the full array length unchanged.
 */
package app.camera2;

import camera.quirks.QuirkRegistry;
import camera.quirks.TrimQuirk;

public class JpegTrimmer {
  private final boolean needsTrimming;

  public JpegTrimmer() {
    this.needsTrimming = QuirkRegistry.getQuirk(TrimQuirk.class) != null;
  }

  public int findJpegEnd(byte[] rawJpeg) {
    if (!needsTrimming) {
      return rawJpeg.length;
    }

    // Walk the marker segments up to start-of-scan, then search for the end-of-image marker.
    int seek = 2;

    // Arrays shorter than 6 bytes never enter the loop and return their full length.
    while (seek + 4 <= rawJpeg.length) {
      int markerType = rawJpeg[seek] & 0xFF;
      // A byte other than 0xFF where a marker should start ends the walk and yields the full
      // length.
      if (markerType != 0xFF) {
        break;
      }
      // The big-endian segment length counts its own two bytes but not the marker. For example, at
      // seek 2 with length 16, the next marker sits at 2 + 16 + 2 = 20.
      int length = ((rawJpeg[seek + 2] & 0xFF) << 8) |
          (rawJpeg[seek + 3] & 0xFF);

      if (markerType == 0xFF) {
        int flag = rawJpeg[seek + 1] & 0xFF;
        // Start-of-scan data carries no length, so the code searches byte by byte for 0xFF 0xD9
        // and returns the index after it. If none is found, it returns the whole length.
        if (flag == 0xDA) {

          int index = seek + 2;
          while (index + 2 <= rawJpeg.length) {
            if ((rawJpeg[index] & 0xFF) == 0xFF &&
                (rawJpeg[index + 1] & 0xFF) == 0xD9) {
              return index + 2;
            }
            ++index;
          }
          return rawJpeg.length;
        }
      }
      seek += length + 2;
    }
    return rawJpeg.length;
  }
}
