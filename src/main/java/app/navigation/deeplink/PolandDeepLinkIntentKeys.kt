/*
 * Supplies the query-parameter names used for Poland deep links, plus the scheme, host and
 * navigation keys read from string resources when the object is built.
 */
package app.navigation.deeplink

import android.content.Context
import injection.config.AppScope
import com.calnono.one.domain.common.navigation.DeepLinkIntentKeys
import com.squareup.anvil.annotations.ContributesBinding

@AppScope
@ContributesBinding(AppScope::class)
class PolandDeepLinkIntentKeys(context: Context) : DeepLinkIntentKeys {

    private val schemeKey: String
    private val hostKey: String
    private val navigationKey: String
    /**
     * The three suffix keys share one value, so changing one of them splits branches that
     * currently read the same parameter.
     */
    val suffixKey1 = "suffix"
    val suffixKey2 = "suffix"
    val titleKey = "title"
    val suffixKey3 = "suffix"
    val accountNumberKey = "accountNumber"
    val cardNumberKey = "cardNumber"
    val textKey = "text"
    val idKey = "id"
    val serviceKey = "service"
    val scopeKey = "scope"
    val vpanKey = "vpan"
    val tabNameKey = "tabName"

    /**
     * Resources are read once at construction, so the interface getters below return these stored
     * values rather than re-reading the Context.
     */
    init {
        schemeKey = context.getString(StringIds.deeplinkScheme)
        hostKey = context.getString(StringIds.deeplinkHost)
        navigationKey = context.getString(StringIds.deeplinkNavigation)
    }

    override val DEEPLINK_HOST_KEY: String
        get() = hostKey
    override val DEEPLINK_NAVIGATION_KEY: String
        get() = navigationKey
    override val DEEPLINK_SCHEME_KEY: String
        get() = schemeKey
}
