/*
 * Dagger-style factory that builds a RootChecker from a provider of Application. get resolves the
 * provider on every call, so each call creates a new RootChecker with its own RootBeer detector.
 * create only wraps the provider, while newRootChecker builds directly from an Application.
 */
package app.security.keystore

import javax.inject.Provider
import android.app.Application
import annotations.MethodMarker
import dagger.internal.Factory

public class RootCheckerProvider(
    private val context: Provider<Application>
) : Factory<RootChecker> {

    override fun get(): RootChecker {
        return newRootChecker(context.get())
    }

    companion object {

        @MethodMarker
        @JvmStatic
        fun create(
            context: Provider<Application>
        ): RootCheckerProvider =
            RootCheckerProvider(context)

        @MethodMarker
        fun newRootChecker(context: Application): RootChecker =
            RootChecker(
                context = context
            )
    }
}
