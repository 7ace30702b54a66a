/*
 * A Dagger factory that builds ShareableManagerImpl from a Context provider. create wraps the
 * provider, and newInstance calls the constructor.
 */
package share

import android.content.Context
import annotations.MethodMarker
import javax.inject.Provider
import dagger.internal.Factory

class ShareHandlerFactory(
    private val contextProvider: Provider<Context>
) : Factory<ShareableManagerImpl> {

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(
            contextProvider: Provider<Context>
        ): ShareHandlerFactory = ShareHandlerFactory(contextProvider)

        @MethodMarker
        fun newInstance(applicationContext: Context): ShareableManagerImpl =
            ShareableManagerImpl(applicationContext)
    }

    /**
     * Each get call reads the provider and constructs a fresh instance; this factory keeps none
     * itself.
     */
    override fun `get`(): ShareableManagerImpl = ShareHandlerFactory
        .newInstance(contextProvider.`get`())
}
