package com.calnono.one.domain.common.gartaza

import com.calnono.one.domain.common.webviewdatahandler.WebViewOfferData
import javax.inject.Inject

/**
 * Lets a market adjust the data a web-view offer opens with for its location (for example the
 * session token). Stub is the default binding, which leaves the data as it is.
 */
interface GartaZaLocationHandler {

    fun overrideLocation(location: GartaZaLocation, data: WebViewOfferData): WebViewOfferData

    class Stub @Inject constructor() : GartaZaLocationHandler {
        override fun overrideLocation(location: GartaZaLocation, data: WebViewOfferData) = data
    }
}
