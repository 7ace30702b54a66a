/*
 * Dagger factory for AccountTransactionSourceImpl, kept as one shared INSTANCE; each get() builds
 * a new implementation through createSource.
 */
package account.home

import account.home.AccountTransactionSource.AccountTransactionSourceImpl
import annotations.MethodMarker
import dagger.internal.Factory

class AccountTransactionSourceFactory private constructor() : Factory<AccountTransactionSourceImpl> {
    /**
     * Nothing is cached, so every call returns a fresh object.
     */
    override fun get() = createSource()

    companion object {
        private val INSTANCE = AccountTransactionSourceFactory()

        @MethodMarker
        fun createSource(): AccountTransactionSourceImpl = AccountTransactionSourceImpl()

        @MethodMarker
        fun instance(): AccountTransactionSourceFactory = INSTANCE
    }
}
