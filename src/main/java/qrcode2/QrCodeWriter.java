/*
 * Turns a non-empty string into a QR code BitMatrix. encode checks the format and sizes, reads the
 * error correction level and margin from the hints, and lets the ZXing Encoder build the module
 * matrix. renderResult then scales that matrix by a whole factor onto an output at least as large
 * as the code plus its margin on each side.
 */
package qrcode2;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.encoder.ByteMatrix;
import com.google.zxing.qrcode.encoder.QRCode;
import com.google.zxing.qrcode.encoder.Encoder;

import java.util.Map;

public final class QrCodeWriter {
    // scales the code matrix up and centres it inside the requested size
    private static BitMatrix renderResult(QRCode qrCode, int requestedWidth, int requestedHeight, int margin) {
        ByteMatrix matrix = qrCode.getMatrix();
        if (matrix != null) {
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            int quietZone = margin * 2;
            int paddedWidth = width + quietZone;
            int paddedHeight = height + quietZone;
            int outputWidth = Math.max(requestedWidth, paddedWidth);
            int outputHeight = Math.max(requestedHeight, paddedHeight);
            // Scale is a whole number: a 21-module code with margin 4 at 100x100 gives a padded
            // size of 29, scale 100/29 = 3 and padding (100 - 63)/2 = 18 on each side; at 0x0 the
            // output is 29x29 with scale 1 and padding 4.
            int scale = Math.min(outputWidth / paddedWidth, outputHeight / paddedHeight);
            int leftPadding = (outputWidth - (width * scale)) / 2;
            int topPadding = (outputHeight - (height * scale)) / 2;
            BitMatrix bitMatrix = new BitMatrix(outputWidth, outputHeight);
            int y = 0;
            while (true) {
                // outputX restarts at the left padding on each row, while topPadding grows by
                // scale per row and so acts as the current output y.
                int outputX = leftPadding;
                if (y >= height) {
                    return bitMatrix;
                }
                int x = 0;
                while (x < width) {
                    if (matrix.get(x, y) == 1) {
                        bitMatrix.setRegion(outputX, topPadding, scale, scale);
                    }
                    x++;
                    outputX += scale;
                }
                topPadding += scale;
                y++;
            }
        } else {
            // A QRCode without a matrix cannot be rendered.
            throw new IllegalStateException();
        }
    }

    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints) throws WriterException {
        ErrorCorrectionLevel level = ErrorCorrectionLevel.L;
        if (contents.isEmpty()) {
            throw new IllegalArgumentException("Found empty contents");
        }
        if (format == BarcodeFormat.QR_CODE) {
            if (width >= 0 && height >= 0) {
                int margin = 4;
                if (hints != null) {
                    EncodeHintType encodeHintType = EncodeHintType.ERROR_CORRECTION;
                    if (hints.containsKey(encodeHintType)) {
                        // Hint values go through toString, so either an ErrorCorrectionLevel or
                        // its name as a string works; an unknown name makes valueOf throw
                        // IllegalArgumentException.
                        level = ErrorCorrectionLevel.valueOf(hints.get(encodeHintType).toString());
                    }
                    EncodeHintType encodeHintType2 = EncodeHintType.MARGIN;
                    if (hints.containsKey(encodeHintType2)) {
                        // Likewise an Integer or a numeric string works, and a non-numeric value
                        // throws NumberFormatException.
                        margin = Integer.parseInt(hints.get(encodeHintType2).toString());
                    }
                }
                return renderResult(Encoder.encode(contents, level, hints), width, height, margin);
            }
            throw new IllegalArgumentException("Requested dimensions are too small: " + width + "x" + height);
        }
        throw new IllegalArgumentException("Can only encode QR_CODE, but got ".concat(String.valueOf(format)));
    }
}
