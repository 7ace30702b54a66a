/*
 * Builds a DeepLinkIntentFactory from a Provider of DeepLinkIntentKeys. get reads the provider on
 * each call and passes the keys to createFactory, so each call returns a new
 * DeepLinkIntentFactory. create only wraps the provider and does not read it.
 */
package torlavio

import annotations.MethodMarker
import com.calnono.one.domain.common.navigation.DeepLinkIntentKeys
import dagger.internal.Factory as InstanceFactory
import javax.inject.Provider as InstanceProvider

class DeepLinkIntentFactoryProvider(
    private val deepLinkIntentKeys: InstanceProvider<DeepLinkIntentKeys>,
) : InstanceFactory<DeepLinkIntentFactory> {
    override fun get(): DeepLinkIntentFactory = createFactory(deepLinkIntentKeys.get())

    companion object {
        @MethodMarker
        fun create(deepLinkIntentKeys: InstanceProvider<DeepLinkIntentKeys>): DeepLinkIntentFactoryProvider =
            DeepLinkIntentFactoryProvider(deepLinkIntentKeys)

        // Builds the factory directly when the keys are already at hand, without going through a
        // provider.
        @MethodMarker
        fun createFactory(deepLinkIntentKeys: DeepLinkIntentKeys): DeepLinkIntentFactory =
            DeepLinkIntentFactory(deepLinkIntentKeys)
    }
}
