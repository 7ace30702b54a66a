package app.lanvodex

import com.calnono.one.lanvodex.domain.model.types.HttpMethodType

/**
 * What a real-time offer's banner, button or close control does when tapped (mapped from its
 * RenderingTypeActionDTO). Each action may also carry an operational action to report.
 */
sealed class OfferAction2 {

    abstract val operationalAction: OperationalAction?

    data class FeatureAction(
        val url: String,
        override val operationalAction: OperationalAction?
    ) : OfferAction2()

    data class WebViewAction(
        val toolbarTitle: String,
        val openUrl: String,
        val closeUrl: String,
        val pdfName: String,
        val method: HttpMethodType,
        val headers: Map<String, String>,
        val parameters: Map<String, String>,
        override val operationalAction: OperationalAction?,
        val webViewVersion: String?,
        val defaultHttpMethod: HttpMethodType
    ) : OfferAction2()

    data class BrowserAction(
        val url: String,
        override val operationalAction: OperationalAction?
    ) : OfferAction2()

    data class EmptyAction(
        override val operationalAction: OperationalAction?
    ) : OfferAction2()

    data class ShowInterstitialAction(
        val offerId: String,
        override val operationalAction: OperationalAction?
    ) : OfferAction2()

    data class UserPreferencesAction(
        override val operationalAction: OperationalAction?,
        val editGlobalPositionSetting: String,
        val pfmSubcategoryTitle: String
    ) : OfferAction2()

    data class UnknownAction(
        override val operationalAction: OperationalAction?
    ) : OfferAction2()

    /**
     * The use case and type an action reports when it runs.
     */
    data class OperationalAction(
        val useCase: String,
        val type: String
    )
}
