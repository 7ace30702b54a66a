/*
 * Builds ActivityDeepLinkHandler instances from three providers. get resolves every provider and
 * delegates to newInstance, create only wraps providers into a new factory, and newInstance builds
 * a handler directly from already resolved values.
 */
package navigation.deeplink

import android.content.Context
import annotations.MethodMarker
import com.calnono.one.domain.common.navigation.DeepLinkIntentKeys
import com.calnono.one.presentation.navigation.ActivityProvider2
import dagger.internal.Factory
import javax.inject.Provider

public class ActivityDeepLinkHandlerFactory(
    private val deepLinkIntentKeys: Provider<DeepLinkIntentKeys>,
    private val context: Provider<Context>,
    private val coreActivityProvider: Provider<ActivityProvider2>,
) : Factory<ActivityDeepLinkHandler> {
    /**
     * Each call resolves the providers again and returns a new handler, so any reuse or scoping is
     * left to whatever component holds this factory.
     */
    override fun get(): ActivityDeepLinkHandler {
        return newInstance(deepLinkIntentKeys.get(), context.get(), coreActivityProvider.get())
    }

    public companion object {
        @MethodMarker
        @JvmStatic
        public fun create(
            deepLinkIntentKeys: Provider<DeepLinkIntentKeys>,
            context: Provider<Context>,
            coreActivityProvider: Provider<ActivityProvider2>,
        ): ActivityDeepLinkHandlerFactory = ActivityDeepLinkHandlerFactory(deepLinkIntentKeys,
                context, coreActivityProvider)

        /**
         * Plain constructor call, usable without any providers.
         */
        @MethodMarker
        @JvmStatic
        public fun newInstance(
            deepLinkIntentKeys: DeepLinkIntentKeys,
            context: Context,
            coreActivityProvider: ActivityProvider2,
        ): ActivityDeepLinkHandler = ActivityDeepLinkHandler(deepLinkIntentKeys, context,
                coreActivityProvider)
    }
}
