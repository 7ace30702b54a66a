/*
 * Dagger factory object where create returns the object itself and each get or newInstance call
 * builds a new AccountDetailMapper, with nothing cached.
 */
package app.accounts.mapping3

import annotations.MethodMarker
import dagger.internal.Factory

object AccountDetailMapperFactory :
    Factory<AccountDetailMapper>
{
    @MethodMarker
    @JvmStatic
    fun create(): AccountDetailMapperFactory = this

    @MethodMarker
    @JvmStatic
    fun newInstance(): AccountDetailMapper = AccountDetailMapper()

    override fun get(): AccountDetailMapper = newInstance()
}
