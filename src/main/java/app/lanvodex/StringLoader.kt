/*
 * Defines a closed set of action variants that callers can match exhaustively with when. Each
 * variant is a plain data holder. Every variant exposes an optional OperationalAction holding a
 * pair of use-case and type strings.
 */
package app.lanvodex

import com.calnono.one.lanvodex.domain.model.types.HttpMethodType

sealed interface StringLoader {
    val operationalAction: OperationalAction?

    data class EmptyAction(
        override val operationalAction: OperationalAction? = null
    ) : StringLoader
    /**
     * Carries both method and httpMethodType. Only httpMethodType has a default, which is POST,
     * while method has no default and may be null.
     */
    data class WebViewAction(
        val toolbarTitle: CharSequence,
        val url: String,
        val closeUrl: String,
        val pdfName: String,
        val method: HttpMethodType?,
        val headers: MutableMap<String, String?>,
        val parameters: MutableMap<String, String?>,
        val webViewVersion: String? = null,
        val httpMethodType: HttpMethodType? = HttpMethodType.POST,
        override val operationalAction: OperationalAction? = null
    ) : StringLoader

    data class BrowserAction(val url: String, override val operationalAction: OperationalAction? = null) : StringLoader

    /**
     * Unlike the other variants, its fields are var, so an instance, including its
     * operationalAction, can be changed after creation.
     */
    data class MainOperationalAction(
        var useCaseToLaunch: String,
        var type: String,
        override var operationalAction: OperationalAction?
    ) : StringLoader

    data class FeatureAction(
        val destination: String,
        override val operationalAction: OperationalAction?) : StringLoader

    data class UnknownAction(override val operationalAction: OperationalAction? = null) : StringLoader
    /**
     * operationalAction comes first here and has no default, so callers must always pass it.
     */
    data class UserPreferencesAction(override val operationalAction: OperationalAction?,
                                     val globalPositionTypeCode: String,
                                     val globalPositionColour: String) : StringLoader
    data class ShowInterstitialAction(
        val offerId: String,
        override val operationalAction: OperationalAction? =  null
    ) : StringLoader
    data class OperationalAction(
        val useCaseToLaunch:String, val type: String
    )
}
