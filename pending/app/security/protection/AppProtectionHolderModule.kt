/*
 * Dagger factory object: each get() builds a new AppProtectionHolder, and create() returns this
 * object.
 */
package app.security.protection

import dagger.internal.Factory

object AppProtectionHolderModule : Factory<AppProtectionHolder> {

    @JvmStatic
    fun create(): AppProtectionHolderModule {
        return this
    }

    @JvmStatic
    fun provideAppProtection(): AppProtectionHolder {
        return AppProtectionHolder()
    }

    override fun get(): AppProtectionHolder {
        return provideAppProtection()
    }

}
