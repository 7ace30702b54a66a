/*
 * Dagger factory object whose get and create each return a new AccountSelectableMapper, while
 * getInstance returns the object itself.
 */
package app.transfer.accounts

import annotations.MethodMarker
import dagger.internal.Factory

object AccountMapperProvider : Factory<AccountSelectableMapper> {
    override fun get(): AccountSelectableMapper = create()

    @JvmStatic
    @MethodMarker
    fun getInstance(): AccountMapperProvider = this

    @JvmStatic
    @MethodMarker
    fun create(): AccountSelectableMapper = AccountSelectableMapper()
}
