/*
 * A Dagger Factory for CardNextSettlementSourceImpl, exposed as one stateless INSTANCE. get and
 * provideSource build a new Impl on each call, and this factory caches nothing.
 */
package card.settlement

import annotations.MethodMarker
import dagger.internal.Factory

public class CardNextSettlementSourceFactory private constructor() :
        Factory<CardNextSettlementSource.CardNextSettlementSourceImpl> {
    override fun `get`(): CardNextSettlementSource.CardNextSettlementSourceImpl =
            provideSource()

    public companion object {
        @JvmField
        public val INSTANCE: CardNextSettlementSourceFactory = CardNextSettlementSourceFactory()

        @MethodMarker
        @JvmStatic
        public fun create(): CardNextSettlementSourceFactory = INSTANCE

        @MethodMarker
        @JvmStatic
        public fun provideSource(): CardNextSettlementSource.CardNextSettlementSourceImpl =
                CardNextSettlementSource.CardNextSettlementSourceImpl()
    }
}
