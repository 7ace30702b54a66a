/*
 * A FrameLayout holds an ImageView and a WebView with the ids QrCodeView looks up. It is fed
 * tickets whose properties say whether the code is SVG and carry the code as a Base64
 * EncodedImage. The assertions check which child is visible and, for SVG, the markup the WebView
 * shadow recorded as loaded.
 */
package eu.pelravex.vas.ticket

import android.util.Base64
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.test.core.app.ApplicationProvider
import app.res.StringIds
import eu.pelravex.vas.impl.localitems.LocalItem
import eu.pelravex.vas.localitems.model.EncodedImage
import eu.pelravex.vas.property.SimpleProperty
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Ticket QR code: an SVG code is shown as markup in the web view; otherwise the image view shows it. */
@RunWith(RobolectricTestRunner::class)
class QrCodeViewTest {

    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * The ids are set so QrCodeView can find its two children inside the layout.
     */
    private val image = ImageView(context).apply { id = StringIds.qrCodeImage }
    private val web = WebView(context).apply { id = StringIds.qrCodeWeb }
    /**
     * Fields are rebuilt for each test, so visibility set in one test does not carry into the
     * other.
     */
    private val view = QrCodeView(FrameLayout(context).apply { addView(image); addView(web) })

    /**
     * Both tickets carry the same encoded payload; only IsQrCodeSVG differs, so that flag alone
     * picks the view.
     */
    private fun ticket(svg: Boolean) = LocalItem(1L, null, "Ticket", null, null, null, null, null, null, null,
        listOf(SimpleProperty("IsQrCodeSVG", null, svg),
            SimpleProperty("QrCode", null, EncodedImage(Base64.encodeToString("<svg>code</svg>".toByteArray(), Base64.DEFAULT)))),
        false, 7L, false)

    @Test
    fun anSvgCodeGoesToTheWebView() {
        view.execute(ticket(true))
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(image.visibility, web.visibility))
        // The loaded data holds the decoded markup, not the Base64 text.
        assertTrue(shadowOf(web).lastLoadDataWithBaseURL.data.contains("<svg>code</svg>"))
    }

    @Test
    fun anImageCodeGoesToTheImageView() {
        view.execute(ticket(false))
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(image.visibility, web.visibility))
    }
}
