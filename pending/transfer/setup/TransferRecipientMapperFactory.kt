/*
 * Serves as the Dagger Factory for TransferRecipientMapper. The mapper takes no dependencies, so
 * both get() and create() build a new instance directly.
 */
package transfer.setup

import annotations.MethodMarker
import dagger.internal.Factory

object TransferRecipientMapperFactory : Factory<TransferRecipientMapper> {
    override fun get(): TransferRecipientMapper {
        return create()
    }

    @JvmStatic
    @MethodMarker
    fun getInstance(): TransferRecipientMapperFactory {
        return this
    }

    @JvmStatic
    @MethodMarker
    fun create(): TransferRecipientMapper {
        return TransferRecipientMapper()
    }
}
