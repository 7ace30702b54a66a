/*
 * Turns a string into a square QR code bitmap. The requested size in dp is converted to pixels,
 * the encoder is given a margin of 1, and each cell of the matrix is painted black or white.
 */
package app.image3

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import qrcode2.QrCodeWriter
import java.util.HashMap

object QrCodeGenerator {

    /**
     * Truncates toward zero; for example, 99 dp at density 1.5 gives 148.5, which becomes 148 px.
     */
    private fun Float.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()

    fun generateQrCode(content: String, size: Int): Bitmap {
        val sizePx = size.toFloat().dpToPx()
        val hints = HashMap<EncodeHintType, Any>()
        hints[EncodeHintType.MARGIN] = 1

        val qrCodeWriter = QrCodeWriter()
        val bitMatrix = qrCodeWriter.encode(content, BarcodeFormat.QR_CODE, sizePx, sizePx, hints)

        // RGB_565 stores no alpha channel, which is enough for an image that is only black and
        // white.
        val bmp = Bitmap.createBitmap(sizePx, sizePx, Bitmap.Config.RGB_565)

        for (x in 0 until sizePx) {
            for (y in 0 until sizePx) {
                bmp.setPixel(x, y, if (bitMatrix[x, y]) Color.BLACK else Color.WHITE)
            }
        }
        return bmp
    }
}
