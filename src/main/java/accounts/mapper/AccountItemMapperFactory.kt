/*
 * Dagger factory object for AccountItemMapper: create returns this same object, and get builds a
 * new mapper on every call through newInstance.
 */
package accounts.mapper

import annotations.MethodMarker
import dagger.internal.Factory

object AccountItemMapperFactory : Factory<AccountItemMapper> {
    @MethodMarker
    @JvmStatic
    fun create(): AccountItemMapperFactory {
        return this
    }

    @MethodMarker
    @JvmStatic
    fun newInstance(): AccountItemMapper {
        return AccountItemMapper()
    }

    override fun get(): AccountItemMapper {
        return newInstance()
    }
}
