/*
 * Dagger factory for AccountListSourceImpl, kept as one shared INSTANCE; each get() builds a new
 * implementation through createSource.
 */
package account.home

import account.home.AccountListSource.AccountListSourceImpl
import annotations.MethodMarker
import dagger.internal.Factory

class AccountListSourceFactory private constructor() : Factory<AccountListSourceImpl> {
    /**
     * Nothing is cached, so every call returns a fresh object.
     */
    override fun get() = createSource()

    companion object {
        private val INSTANCE = AccountListSourceFactory()

        @MethodMarker
        fun createSource(): AccountListSourceImpl = AccountListSourceImpl()

        @MethodMarker
        fun instance(): AccountListSourceFactory = INSTANCE
    }
}
