/*
 * A Dagger factory object whose get() and create() return a new AccountSelectionMapper on each
 * call, while getInstance returns the object itself.
 */
package accountselection

import annotations.MethodMarker
import dagger.internal.Factory

object AccountSelectionMapperFactory : Factory<AccountSelectionMapper> {
    @JvmStatic
    @MethodMarker
    fun create(): AccountSelectionMapper = AccountSelectionMapper()

    @JvmStatic
    @MethodMarker
    fun getInstance(): AccountSelectionMapperFactory = this

    override fun get(): AccountSelectionMapper = create()
}
