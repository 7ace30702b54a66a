/*
 * Wraps a libvpx VP8 decoder. Construction and decodeFrame log any LibVpxException and rethrow it
 * as VccSystemException, which the signatures do not declare, so callers see an unchecked failure.
 */
package media;

import com.google.libvpx.Frame;
import com.google.libvpx.LibVpxDec;
import com.google.libvpx.LibVpxException;
import com.zennotor.vcc.android.VccSystemException;
import com.zennotor.vcc.shared.media.video.Resolution;

import timber.log.Timber;

public class Vp8Decoder {
    final LibVpxDec decoder;

    public Vp8Decoder(final int width, final int height) {
        try {
            decoder = new LibVpxDec(width, height, 3, false, true);
        } catch (final LibVpxException e) {
            Timber.e(e, "Couldn't create vp8 decoder");
            throw new VccSystemException("Couldn't create vp8 decoder. Cause: ", e);
        }
    }

    /**
     * Delegates straight to libvpx without wrapping exceptions, unlike the other calls.
     */
    public void decodeToBuffer(final int decodedWidth, final int decodedHeight, final byte[] y, final byte[] u, final byte[] v,
                               final int[] strides, final byte[] dest) {
        decoder.decodeFrameToBuffer(decodedWidth, decodedHeight, y, u, v, strides, dest);
    }

    public long getFrameSize(final Resolution resolution) {
        // Counts one full-resolution luma plane plus two quarter-size chroma planes (YUV 4:2:0).
        // For 640x480 that is 307200 * 3 / 2 = 460800. Widening to long first keeps large
        // resolutions from overflowing int.
        return ((long) resolution.width) * resolution.height * 3 / 2;
    }

    public Frame decodeFrame(final byte[] packet, final int size) {
        try {
            return decoder.getFrameResolution(packet, size);
        } catch (final LibVpxException e) {
            Timber.e(e, "Couldn't decode video frame");
            throw new VccSystemException("Couldn't decode video frame. Cause:", e);
        }
    }
}
