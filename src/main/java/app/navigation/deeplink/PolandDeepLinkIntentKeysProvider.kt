/*
 * Builds PolandDeepLinkIntentKeys from a Context provider, creating a new keys object, and so
 * re-reading the string resources, on every get call.
 */
package app.navigation.deeplink

import android.content.Context
import javax.inject.Provider
import dagger.internal.Factory

class PolandDeepLinkIntentKeysProvider(
    private val context: Provider<Context>
) : Factory<PolandDeepLinkIntentKeys> {

    override fun get(): PolandDeepLinkIntentKeys = newInstance(context.get())

    companion object {

        @JvmStatic
        fun create(
            context: Provider<Context>
        ): PolandDeepLinkIntentKeysProvider = PolandDeepLinkIntentKeysProvider(context)

        @JvmStatic
        fun newInstance(context: Context): PolandDeepLinkIntentKeys = PolandDeepLinkIntentKeys(context)
    }
}
