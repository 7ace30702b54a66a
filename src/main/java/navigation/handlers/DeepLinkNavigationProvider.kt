/*
 * Turns an incoming deep-link Uri into an internal navigation target and that target's input
 * payload. Both resolution steps first ask each injected feature parser and take the first
 * non-null answer. Only when every parser declines does the core fallback run: resolveNavigation
 * looks up the navigation query value through NavigationResolver, and resolveNavigationData maps a
 * fixed set of core destinations to input objects. resolveNavigationData takes the target as a
 * parameter, so it builds data for a navigation that was resolved beforehand.
 */
package navigation.handlers

import android.net.Uri
import app.common.view.normalizeQueryParam
import injection.config.AppScope
import app.navigation.deeplink2.DeepLinkNavigationContract
import app.navigation.deeplink2.DeepLinkNavigationResolver
import app.navigation23.NavigationResolver
import com.calnono.one.domain.common.navigation.CategoryInput
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.ObveViaInput
import com.calnono.one.domain.common.navigation.DeepLinkIntentKeys
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.domain.common.navigation.OfferInput
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject

/**
 * Bound as the app's DeepLinkNavigationResolver, with one instance per AppScope. The parser set
 * holds every contributed DeepLinkNavigationContract.
 */
@AppScope
@ContributesBinding(AppScope::class)
class DeepLinkNavigationProvider @Inject constructor(
    private val navigationFinder: NavigationResolver,
    private val keys: DeepLinkIntentKeys,
    private val featureDeepLinkIntentParsers: @JvmSuppressWildcards Set<DeepLinkNavigationContract>
) : DeepLinkNavigationResolver {

    override fun getKeys(): DeepLinkIntentKeys = keys

    /**
     * When several parsers would match, the one that wins is decided by the set's iteration order.
     */
    override fun resolveNavigationData(
        intentData: Uri,
        navigation: InternalNavigation?
    ): NavigationData? {
        // Feature-specific parsers take precedence over the core mapping.
        val overridenResolvedFunction = featureDeepLinkIntentParsers.firstNotNullOfOrNull { feature ->
            feature.resolveNavigationData(intentData, navigation)
        }
        // A null navigation, or one not listed below, reaches else and yields null.
        return overridenResolvedFunction ?: when (navigation) {
            // Both offer targets build the same input, which holds only the offer id read from the
            // offer query key.
            CoreNavigation.OPEN_OFFER,
            CoreNavigation.PUBLIC_OFFER -> {
                OfferInput(
                    offerId = intentData.normalizeQueryParam(keys.DEEPLINK_OFFER_KEY)
                )
            }

            // Uses the same offer id and adds extra parameters taken from the Uri for the extended
            // offer route.
            CoreNavigation.OFFER_EXT -> {
                OfferInput(
                    offerId = intentData.normalizeQueryParam(keys.DEEPLINK_OFFER_KEY),
                    params = getExtraParameters(intentData)
                )
            }

            CoreNavigation.OPEN_CATEGORY -> {
                CategoryInput(
                    categoryId = intentData.normalizeQueryParam(keys.DEEPLINK_CATEGORY_KEY)
                )
            }

            // Carries the normalised payload query value for the web view target.
            CoreNavigation.CRM_WEBVIEW -> {
                ObveViaInput(
                    payload = intentData.normalizeQueryParam(keys.DEEPLINK_PAYLOAD)
                )
            }

            else -> null
        }
    }

    /**
     * Without a parser match, the value under the navigation query key is looked up by
     * NavigationResolver, and that lookup's result, null included, is returned unchanged.
     */
    override fun resolveNavigation(intentData: Uri): InternalNavigation? {
        val overridenResolvedFunction = featureDeepLinkIntentParsers.firstNotNullOfOrNull { feature ->
            feature.resolveNavigation(intentData)
        }

        return overridenResolvedFunction ?: navigationFinder.findByDeepLink(
            deepLink = intentData.normalizeQueryParam(keys.DEEPLINK_NAVIGATION_KEY)
        )
    }
}
