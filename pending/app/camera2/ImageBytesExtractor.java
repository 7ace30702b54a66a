/*
 * Copies a captured image's encoded bytes into an array. When the config supplies a fixer, the
 * fixer produces the bytes. Otherwise the whole buffer taken from the image is copied.
 */
package app.camera2;

import camera.quirks.SamsungJpegFixer;

import androidx.camera.core.impl.y0_2;
import androidx.camera.core.ImageProxy;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class ImageBytesExtractor {
    private final SamsungJpegFixer imageProcessor;

    public ImageBytesExtractor(y0_2 config) {
        this.imageProcessor = config.b(SamsungJpegFixer.class);
    }

    public byte[] extractBytes(ImageProxy image) {
        if (this.imageProcessor == null) {
            ByteBuffer buffer = image.D1()[0].g();
            // The array is sized by capacity rather than remaining, so the full buffer is copied.
            // The rewind sets the position to 0 first, so get fills the array from offset 0.
            byte[] bytes = new byte[buffer.capacity()];
            ((Buffer) buffer).rewind();
            buffer.get(bytes);
            return bytes;
        }

        return this.imageProcessor.trimJpegPrefix(image);
    }
}
