/*
 * Dagger factory singleton that builds a new AccountMapper on each get call.
 */
package app.account.mapper

import dagger.internal.Factory

object AccountMapperProvider : Factory<AccountMapper> {
    @JvmStatic
    fun create(): AccountMapperProvider = this

    @JvmStatic
    fun provideAccountMapper(): AccountMapper = AccountMapper()

    override fun get(): AccountMapper = provideAccountMapper()
}
