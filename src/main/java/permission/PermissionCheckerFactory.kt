/*
 * Factory producing PermissionChecker from a Context provider. get reads the provider on each call
 * and returns a new checker every time; create wraps a provider in a factory, and createChecker
 * builds a checker straight from a Context.
 */
package permission

import android.content.Context
import annotations.MethodMarker
import javax.inject.Provider
import dagger.internal.Factory

class PermissionCheckerFactory(
    private val contextProvider: Provider<Context>
) : Factory<PermissionChecker> {
    override fun get(): PermissionChecker =
        createChecker(
            context = contextProvider.get(),
        )

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(
            contextProvider: Provider<Context>
        ) = PermissionCheckerFactory(
            contextProvider = contextProvider,
        )

        @JvmStatic
        @MethodMarker
        fun createChecker(
            context: Context
        ) = PermissionChecker(
            context = context,
        )
    }
}
