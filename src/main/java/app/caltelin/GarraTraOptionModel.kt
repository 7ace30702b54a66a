/*
 * Holds one GarraTra option's type, URL, HTTP method, availability, full-screen and loader flags
 * and parameters; data-class copy() shares the same params HashMap.
 */
package app.caltelin

import com.calnono.one.pl.domain.webview.model.HttpMethodType
import com.calnono.one.pl.domain.webview.model.operative.type.GarraTraType

data class GarraTraOptionModel(
    val id: GarraTraType,
    val url: String,
    val isAvailable: Boolean,
    val method: HttpMethodType,
    val isFullScreen: Boolean,
    val params: HashMap<String, String>,
    val nativeLoaderEnabled: Boolean
)
