/*
 * Turns a deep-link URI and an already resolved navigation target into the navigation data that
 * target needs, reading named query parameters through the keys object. Targets listed in the when
 * get Poland-specific data types. Every other target, and resolving the target itself, are passed
 * to the injected core resolver. One settings flag decides whether the generic webview target
 * carries all query parameters.
 */
package app.navigation.deeplink

import android.net.Uri
import app.codec2.decodeBase64
import app.common.view.normalizeQueryParam
import app.config.SettingsStore
import injection.config.AppScope
import app.logging4.Logger2
import app.navigation.deeplink2.DeepLinkNavigationResolver
import app.navigation20.parseQueryParameters
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.domain.common.navigation.WebviewData
import com.calnono.one.oap.common.navigation.OapNavigation
import com.calnono.one.pl.domain.oap.PolandPelmeVoModel
import com.calnono.one.pl.valsarex.common.ValsarexNavigation
import com.calnono.one.pl.navigation.common.PolandNavigation
import com.calnono.one.pl.navigation.domain.ValsarexDeeplinkData
import com.calnono.one.pl.navigation.domain.OfferBottomSheetData
import com.calnono.one.pl.navigation.domain.OpenZenredexData
import com.calnono.one.pl.navigation.domain.PriceAdvisorAccountData
import com.calnono.one.pl.navigation.domain.PriceAdvisorCardData
import com.calnono.one.pl.navigation.domain.VasRetailData
import com.calnono.one.pl.navigation.domain.VpanDeeplinkData
import com.calnono.one.pl.galdator.common.GaldaTorNavigation
import com.calnono.one.pl.webview.common.PolandWebViewNavigation
import com.squareup.anvil.annotations.ContributesBinding
import util.extensions.logTag
import java.nio.charset.StandardCharsets

@AppScope
@ContributesBinding(AppScope::class)
class PolandDeepLinkIntentParser(
    private val coreDeepLinkIntentParser: DeepLinkNavigationResolver,
    private val deepLinkIntentKeys: PolandDeepLinkIntentKeys,
    private val staticAppConfig: SettingsStore
) : DeepLinkNavigationResolver {

    /**
     * Each branch reads only the parameters its data type needs, so a missing parameter ends up as
     * whatever normalizeQueryParam returns for it.
     */
    override fun resolveNavigationData(
        intentData: Uri,
        navigation: InternalNavigation
    ): NavigationData = when (navigation) {
        OapNavigation.OAP_AUTHORIZE_OPERATION -> {
            val id = normalizeQueryParam(intentData, deepLinkIntentKeys.idKey)
            val scope = normalizeQueryParam(intentData, deepLinkIntentKeys.scopeKey)
            PolandPelmeVoModel(id, scope)
        }
        // The offer parameter goes into the first argument of WebviewData, while the two suffix
        // branches below pass theirs as the second argument and leave the first empty.
        GaldaTorNavigation.NOTIFICATION_DETAILS -> {
            val data =
                normalizeQueryParam(intentData, deepLinkIntentKeys.DEEPLINK_OFFER_KEY)
            WebviewData(data, "")
        }
        PolandWebViewNavigation.HELPFUL_SOLUTION -> {
            // suffixKey1, suffixKey2 and suffixKey3 all hold "suffix", so this branch, the next
            // one and OPEN_ZENREDEX read the same query parameter.
            val data = normalizeQueryParam(intentData, deepLinkIntentKeys.suffixKey1)
            WebviewData("", data)
        }
        PolandWebViewNavigation.NEW_BBC_OFFER_WITH_SUFFIX -> {
            val data = normalizeQueryParam(intentData, deepLinkIntentKeys.suffixKey2)
            WebviewData("", data)
        }
        // Title and text arrive Base64-encoded and are decoded as UTF-8. An
        // IllegalArgumentException from either step is logged and replaced by a sheet with empty
        // title and text, so navigation still gets data instead of failing.
        PolandNavigation.NEW_BBC_OFFER_BOTTOM_SHEET -> try {
            val title = normalizeQueryParam(intentData, deepLinkIntentKeys.titleKey)
            val text = normalizeQueryParam(intentData, deepLinkIntentKeys.textKey)
            val decodedTitle = String(decodeBase64(title, 0), StandardCharsets.UTF_8)
            val decodedText = String(decodeBase64(text, 0), StandardCharsets.UTF_8)
            OfferBottomSheetData(decodedTitle, decodedText)
        } catch (e: IllegalArgumentException) {
            Logger2.logError(
                logTag(),
                "Exception thrown during bottom sheet deeplink params decode",
                e
            )
            OfferBottomSheetData("", "")
        }
        PolandNavigation.OPEN_ZENREDEX -> {
            val urlSuffix = normalizeQueryParam(intentData, deepLinkIntentKeys.suffixKey3)
            OpenZenredexData(urlSuffix)
        }
        ValsarexNavigation.TRANSPORT -> {
            ValsarexDeeplinkData(normalizeQueryParam(intentData, deepLinkIntentKeys.serviceKey))
        }
        PolandWebViewNavigation.SHORTCUT_PRICEADVISOR -> {
            val accountNumber = normalizeQueryParam(intentData, deepLinkIntentKeys.accountNumberKey)
            PriceAdvisorAccountData(accountNumber)
        }
        PolandWebViewNavigation.PRICE_ADVISOR_CARD -> {
            val cardNumber = normalizeQueryParam(intentData, deepLinkIntentKeys.cardNumberKey)
            PriceAdvisorCardData(cardNumber)
        }
        PolandWebViewNavigation.WEBVIEW -> {
            val id = normalizeQueryParam(intentData, deepLinkIntentKeys.idKey)

            val params = mutableMapOf<String, String>()

                // The flag defaults to false, so unless settings enable it the webview receives
                // only the id.
                val config = staticAppConfig.getBoolean(
                    "enableDeepLinksParameters",
                    default = false
                )

                if (config) {
                    // Copies whatever parseQueryParameters yields for the URI into the map.
                    val queryParams = intentData.parseQueryParameters()
                    params.putAll(queryParams)
                }

                // An empty map becomes null, so WebviewData never gets an empty map. With the flag
                // off the result is always null, and with it on a URI whose parse yields nothing
                // also gives null.
                val finalParams = params.ifEmpty { null }
                WebviewData("", id, queryParams = finalParams)

        }
        PolandWebViewNavigation.CARD_USING_ABROAD -> {
            val vpan = normalizeQueryParam(intentData, deepLinkIntentKeys.vpanKey)
            VpanDeeplinkData(vpan)
        }
        PolandWebViewNavigation.SHORTCUT_INTERNATIONALEXPERIENCE -> {
            val tabName = normalizeQueryParam(intentData, deepLinkIntentKeys.tabNameKey)
            VasRetailData(tabName)
        }
        else -> coreDeepLinkIntentParser.resolveNavigationData(intentData, navigation)
    }

    /**
     * Exposes the concrete Poland keys, so callers get the extra parameter names as well as the
     * interface ones.
     */
    override fun getKeys(): PolandDeepLinkIntentKeys = deepLinkIntentKeys

    /**
     * Picking the target is left wholly to the core resolver; only data extraction is specialised
     * here.
     */
    override fun resolveNavigation(intentData: Uri): InternalNavigation =
        coreDeepLinkIntentParser.resolveNavigation(intentData)
}
