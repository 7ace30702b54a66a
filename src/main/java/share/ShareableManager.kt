/*
 * Declares the sharing operations: plain text, joined item texts, images from a fragment, an image
 * to one package, and files.
 */
package share

import android.graphics.Bitmap
import androidx.fragment.app.Fragment
import java.io.File

interface ShareableManager {
    fun shareText(text: String)
    fun shareItems(vararg shareable: ShareableItem)
    fun shareImage(fragment: Fragment, bitmap: Bitmap)
    fun shareImageToWhatsApp(fragment: Fragment, bitmap: Bitmap, phoneNumber: String?)
    fun shareFile(file: File)
}
