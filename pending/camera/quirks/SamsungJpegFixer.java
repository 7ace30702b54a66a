/*
 * Recovers the JPEG bytes from the first image plane on one listed Samsung device. When no
 * start-of-scan segment can be reached by walking the markers, it cuts everything before the next
 * embedded SOI marker.
 */
package camera.quirks;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.Quirk;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public final class SamsungJpegFixer implements Quirk {

    private static final Set<String> affectedDevices =
            new HashSet<>(Arrays.asList("A24"));

    private boolean hasScanMarker(byte[] data) {
        // The walk starts at offset 2, just past the leading SOI, and follows each segment's
        // length.
        int offset = 2;
        int marker;
        int markerLength;
        while (offset + 4 <= data.length) {
            // A byte other than 0xFF where a marker should be ends the walk with false.
            if (data[offset] != (byte) 0xFF) break;
            marker = data[offset + 1] & 0xFF;
            // start of scan marker
            if (marker == 0xDA) return true;

            // The segment length is big-endian and counts its own two bytes. For example, FF E1 00
            // 10 at offset 2 moves the walk to 2+2+16 = 20.
            markerLength = ((data[offset + 2] & 0xFF) << 8)
                    | (data[offset + 3] & 0xFF);
            offset += 2 + markerLength;
        }
        return false;
    }

    private int findSoiMarker(byte[] data) {
        // Starting at 2 skips a SOI at the very start. The search looks for a later FF D8 pair.
        int offset = 2;
        while (offset + 1 < data.length) {
            if (data[offset] == (byte) 0xFF
                    && data[offset + 1] == (byte) 0xD8) {
                return offset;
            }
            offset++;
        }
        return -1;
    }

    public byte[] trimJpegPrefix(@NonNull ImageProxy image) {
        ImageProxy.PlaneProxy plane = image.getPlanes()[0];
        ByteBuffer buffer = plane.getBuffer();
        // The array is sized by capacity, but the copy below stops at limit.
        byte[] data = new byte[buffer.capacity()];
        ((Buffer) buffer).rewind();
        buffer.get(data);

        int offset = 0;
        // When segments reach a scan marker, offset stays 0 and the data is kept from its start.
        // Otherwise it is trimmed from an embedded SOI.
        if (!hasScanMarker(data)) {
            offset = findSoiMarker(data);
            // With no embedded SOI, the whole array is returned unchanged. This includes data
            // shorter than four bytes.
            if (offset == -1) return data;
        }
        return Arrays.copyOfRange(data, offset, buffer.limit());
    }

    private static boolean isAffectedDevice() {
        // The brand compare ignores case, and the device code is upper-cased with Locale.US before
        // the set lookup.
        return "Samsung".equalsIgnoreCase(Build.BRAND)
                && affectedDevices.contains(Build.DEVICE.toUpperCase(Locale.US));
    }

    static boolean isApplicable() {
        return isAffectedDevice();
    }

}
