/*
 * Generates a 120-pixel QR bitmap for a text and decodes it with ZXing's QRCodeReader, so the test
 * checks the round trip rather than individual pixels.
 */
package app.image3

import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class QrCodeGeneratorTest {

    @Test
    fun `the generated bitmap reads back as the content`() {
        val bitmap = QrCodeGenerator.generateQrCode("PL61109010140000071219812874", 120)
        // Copies the ARGB pixels row by row, with a stride of one row width, into the layout
        // RGBLuminanceSource expects.
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)

        // HybridBinarizer turns luminance into black and white before the reader looks for the
        // code.
        val result = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source)))

        assertEquals("PL61109010140000071219812874", result.text)
    }
}
