/*
 * Dagger factory for PurchaseMapperImpl, kept as one shared INSTANCE; each get() builds a new
 * mapper.
 */
package account.home

import account.home.PurchaseMapper.PurchaseMapperImpl
import annotations.MethodMarker
import dagger.internal.Factory

class PurchaseMapperFactory private constructor() : Factory<PurchaseMapperImpl> {
    /**
     * Companion is named explicitly, and each call goes through createMapper for a fresh
     * PurchaseMapperImpl.
     */
    override fun get(): PurchaseMapperImpl = Companion.createMapper()

    companion object {
        private val INSTANCE = PurchaseMapperFactory()

        @MethodMarker
        fun createMapper(): PurchaseMapperImpl = PurchaseMapperImpl()

        @MethodMarker
        fun getInstance() = INSTANCE
    }
}
