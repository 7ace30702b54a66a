/*
 * Factory producing PermissionRequester from a Context provider. get reads the provider on each
 * call and returns a new requester every time, so instances never share a pending callback; create
 * wraps a provider, and createRequester builds straight from a Context.
 */
package permission

import android.content.Context
import annotations.MethodMarker
import javax.inject.Provider
import dagger.internal.Factory

class PermissionRequesterFactory(
    private val contextProvider: Provider<Context>
) : Factory<PermissionRequester> {
    override fun get(): PermissionRequester =
        createRequester(
            context = contextProvider.get(),
        )

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(
            contextProvider: Provider<Context>
        ) = PermissionRequesterFactory(
            contextProvider = contextProvider,
        )

        @JvmStatic
        @MethodMarker
        fun createRequester(
            context: Context
        ) = PermissionRequester(
            context = context,
        )
    }
}
