/*
 * Decodes JPEG bytes with BitmapFactory and copies the bitmap's pixels into one reused buffer,
 * which is returned as an RGBA Image.
 */
package jpeg;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.zennotor.vcc.android.encoding.jpeg.VccJpegCodecException;
import com.zennotor.vcc.android.encoding.jpeg.common.Image;
import com.zennotor.vcc.android.logging.TraceLog;

import java.nio.ByteBuffer;

public class BitmapJpegDecoder implements JpegDecoder
{
    /**
     * 3 * 1024 * 1024 is 3,145,728 bytes, which at 4 bytes per pixel is enough for 786,432 pixels,
     * for example 1024x768.
     */
    private ByteBuffer buffer = ByteBuffer.allocate(3 * 1024 * 1024);

    @Override
    public Image decode(byte[] buffer, int length) throws VccJpegCodecException
    {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = false;
        TraceLog.trace("Decoding jpeg. Arraylength: %s", length);
        Bitmap bmp = BitmapFactory.decodeByteArray(buffer, 0, length, options);
        TraceLog.trace("Decoded bmp: %sx%s", bmp.getWidth(), bmp.getHeight());
        this.buffer.clear();
        bmp.copyPixelsToBuffer(this.buffer);
        TraceLog.trace("Copied bmp to buffer. outWidth: %s outHeight: %s", options.outWidth, options.outHeight);
        // Every call passes the same backing array to the Image. The dimensions come from the
        // options that the full decode filled in.
        return new Image(options.outWidth, options.outHeight, this.buffer.array(), Image.Formats.RGBA);
    }
}
