/*
 * Decides whether a frame is handled as JPEG. The check is on unless a registered format quirk
 * reports it is unaffected, and the frame's format must equal ImageFormat.JPEG (256).
 */
package app.camera2;

import androidx.camera.core.impl.G_2;
import androidx.camera.core.ImageProxy;

import camera.quirks.FormatQuirk;
import camera.quirks.QuirkRegistry;

public class JpegFormatChecker {
    public boolean isEnabled() {
        FormatQuirk formatQuirk = QuirkRegistry.getQuirk(FormatQuirk.class);
        return formatQuirk == null || formatQuirk.isAffected(G_2.i);
    }

    public boolean isJpegFrame(ImageProxy imageFrame) {
        return isEnabled() && imageFrame.getFormat() == 256;
    }
}
