package calrinex

import com.calnono.one.domain.common.webviewdatahandler.WebViewDataHandler
import com.calnono.one.domain.common.webviewdatahandler.WebViewOfferData
import injection.config.AppScope
import com.squareup.anvil.annotations.ContributesBinding

/**
 * Default web view data handler.
 *
 * This implementation provides no headers and no parameters.
 */
@AppScope
@ContributesBinding(
    scope = AppScope::class,
    boundType = WebViewDataHandler::class
)
/**
 * Both methods ignore data, which the suppression covers. Callers always get no headers and an
 * empty parameter string.
 */
@Suppress("UnusedParameter")
class DefaultWebViewDataHandler : WebViewDataHandler {
    override fun generateHeaders(data: WebViewOfferData) = emptyMap<String, String>()

    override fun generateParameters(data: WebViewOfferData) = ""
}
