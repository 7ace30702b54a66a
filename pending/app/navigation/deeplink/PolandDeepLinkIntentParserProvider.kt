/*
 * Builds a PolandDeepLinkIntentParser from three providers, taking one value from each provider on
 * every get call and passing them to the constructor.
 */
package app.navigation.deeplink

import app.config.SettingsStore
import javax.inject.Provider
import app.navigation.deeplink2.DeepLinkNavigationResolver
import dagger.internal.Factory

class PolandDeepLinkIntentParserProvider(
    private val coreDeepLinkIntentParser: Provider<DeepLinkNavigationResolver>,
    private val deepLinkIntentKeys: Provider<PolandDeepLinkIntentKeys>,
    private val staticAppConfig: Provider<SettingsStore>
) : Factory<PolandDeepLinkIntentParser> {

    /**
     * Nothing is cached here: each call constructs a new parser from whatever the three providers
     * return at that moment.
     */
    override fun get(): PolandDeepLinkIntentParser =
        newInstance(coreDeepLinkIntentParser.get(), deepLinkIntentKeys.get(), staticAppConfig.get())

    companion object {

        // Wraps the providers without resolving them; resolution happens only in get.
        @JvmStatic
        fun create(
            coreDeepLinkIntentParser: Provider<DeepLinkNavigationResolver>,
            deepLinkIntentKeys: Provider<PolandDeepLinkIntentKeys>,
            staticAppConfig: Provider<SettingsStore>
        ): PolandDeepLinkIntentParserProvider =
            PolandDeepLinkIntentParserProvider(coreDeepLinkIntentParser, deepLinkIntentKeys, staticAppConfig)

        // Builds a parser directly from already resolved dependencies, bypassing the providers.
        @JvmStatic
        fun newInstance(
            coreDeepLinkIntentParser: DeepLinkNavigationResolver,
            deepLinkIntentKeys: PolandDeepLinkIntentKeys,
            staticAppConfig: SettingsStore
        ): PolandDeepLinkIntentParser =
            PolandDeepLinkIntentParser(coreDeepLinkIntentParser, deepLinkIntentKeys, staticAppConfig)
    }
}
