/*
 * Dagger factory singleton in which get() delegates to create(), so each call builds a new mapper
 * and nothing is cached.
 */
package zus.accounts

import annotations.MethodMarker
import dagger.internal.Factory

object AccountItemMapperProvider : Factory<AccountItemMapper> {

    @JvmStatic
    @MethodMarker
    fun create() = AccountItemMapper()

    @JvmStatic
    @MethodMarker
    fun getInstance() = this

    override fun get(): AccountItemMapper {
        return create()
    }
}
