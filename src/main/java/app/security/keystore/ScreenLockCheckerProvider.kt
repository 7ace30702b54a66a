/*
 * Dagger-style factory that builds a ScreenLockChecker from a provider of Context. get resolves
 * the provider on every call, so each call makes a new checker with its own KeyguardManager
 * lookup. create only wraps the provider, and newScreenLockChecker builds from a resolved Context.
 */
package app.security.keystore

import javax.inject.Provider
import android.content.Context
import annotations.MethodMarker
import dagger.internal.Factory

class ScreenLockCheckerProvider(
    private val context: Provider<Context>
) : Factory<ScreenLockChecker> {

    override fun get(): ScreenLockChecker {
        return newScreenLockChecker(context.get())
    }

    companion object {

        @MethodMarker
        @JvmStatic
        fun create(
            context: Provider<Context>
        ): ScreenLockCheckerProvider =
            ScreenLockCheckerProvider(context)

        @MethodMarker
        fun newScreenLockChecker(context: Context): ScreenLockChecker =
            ScreenLockChecker(context)
    }
}
