/*
 * Shows a local item's QR code, either as SVG markup in a WebView or as a drawable in an
 * ImageView, depending on the item's IsQrCodeSVG flag. On each execute the two converters read the
 * QrCode and IsQrCodeSVG properties from the item, then exactly one of the two views is shown.
 */
package eu.pelravex.vas.ticket

import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import com.dorrebex.android.base.interfaces.ValueAction
import com.dorrebex.android.toolkit.decodeFromBase64
import com.dorrebex.android.toolkit.view.showOrHide
import eu.pelravex.vas.impl.localitems.LocalItem
import eu.pelravex.vas.property.PropertyFunctions
import eu.pelravex.vas.property.PropertySource
import eu.pelravex.vas.localitems.model.EncodedImage
import app.collect.Converter
import app.text6.bytesToString
import app.res.StringIds

class QrCodeView(view: View) : ValueAction<LocalItem> {

    private val imageView = view.findViewById<ImageView>(StringIds.qrCodeImage)
    private val webView = view.findViewById<WebView>(StringIds.qrCodeWeb)
    private val qrCodeProvider: Converter<PropertySource, EncodedImage?> =
        PropertyFunctions.valueOf("QrCode", EncodedImage::class.java)
    private val isSvgFlag: Converter<PropertySource, Boolean> = PropertyFunctions.booleanValue("IsQrCodeSVG", false)

    /**
     * Turns off file access, JavaScript and all zooming, and uses a wide viewport so the viewport
     * meta tag from wrapInHtml controls the scale.
     */
    init {
        with(webView.settings) {
            allowFileAccess = false
            javaScriptEnabled = false
            setSupportZoom(false)
            builtInZoomControls = false
            displayZoomControls = false
            loadWithOverviewMode = false
            useWideViewPort = true
        }
    }

    override fun execute(item: LocalItem) {
        val qrCode = qrCodeProvider.convert(item)
        val isSvgQrCode = isSvgFlag.convert(item)

        // The flag alone decides visibility, so exactly one view is visible even when no image is
        // present.
        imageView.showOrHide(isSvgQrCode.not())
        webView.showOrHide(isSvgQrCode)

        val internalData = qrCode?.encodedImage

        // An SVG item with no encoded data falls through to the ImageView branch.
        if (isSvgQrCode && null != internalData) {
            // The Base64 data is decoded to bytes, turned into a string and wrapped in an HTML
            // page.
            val adjustedHtml = wrapInHtml(internalData!!.decodeFromBase64().bytesToString())
            webView.loadDataWithBaseURL(null, adjustedHtml, "text/html", "utf-8", null)
        } else {
            imageView.setImageDrawable(qrCode?.load(imageView.context))
        }
    }

    companion object {

        @JvmStatic
        fun wrapInHtml(content: String) = """
        <html>
        <meta name="viewport" content="width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no" />
            <body>
                <div>
                $content
                </div>
            </body>
        </html>
    """.trimIndent()
    }
}
