/*
 * Stateless Dagger factory object for PgSettingsImageProviderImpl: create hands back the object
 * itself, while get and newInstance build a new instance on every call.
 */
package app.settings.images

import annotations.MethodMarker
import dagger.internal.Factory

object PgSettingsImageProviderFactory : Factory<PgSettingsImageProviderImpl> {
    override fun get(): PgSettingsImageProviderImpl = newInstance()

    @MethodMarker
    @JvmStatic
    fun create(): PgSettingsImageProviderFactory = this

    @MethodMarker
    @JvmStatic
    fun newInstance(): PgSettingsImageProviderImpl = PgSettingsImageProviderImpl()

}
