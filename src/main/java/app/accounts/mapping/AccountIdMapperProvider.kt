/*
 * Dagger factory for AccountIdMapper: each get() builds a new mapper through createMapper, while
 * create() returns this single object.
 */
package app.accounts.mapping

import annotations.MethodMarker
import dagger.internal.Factory

internal object AccountIdMapperProvider : Factory<AccountIdMapper> {
    override fun get(): AccountIdMapper = createMapper()

    @MethodMarker
    @JvmStatic
    fun create(): AccountIdMapperProvider = this

    @MethodMarker
    @JvmStatic
    fun createMapper(): AccountIdMapper = AccountIdMapper()
}
