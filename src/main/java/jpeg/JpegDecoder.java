/*
 * Decodes length bytes of JPEG data from an array into an Image.
 */
package jpeg;

import com.zennotor.vcc.android.encoding.jpeg.VccJpegCodecException;
import com.zennotor.vcc.android.encoding.jpeg.common.Image;

public interface JpegDecoder {
    Image decode(byte[] buffer, int length) throws VccJpegCodecException;
}
