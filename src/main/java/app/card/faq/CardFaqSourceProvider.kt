/*
 * Supplies CardFaqSourceImpl to Dagger as a Factory singleton; get and provideCardFaqSource both
 * construct a new instance on each call.
 */
package app.card.faq

import dagger.internal.Factory as e_2
import annotations.MethodMarker
import app.card.faq.CardFaqSource.CardFaqSourceImpl

public object CardFaqSourceProvider : e_2<CardFaqSourceImpl> {
    /**
     * Delegates to provideCardFaqSource, so every get returns a new CardFaqSourceImpl and no
     * instance is cached here.
     */
    public override fun get(): app.card.faq.CardFaqSource.CardFaqSourceImpl {
        return provideCardFaqSource()
    }

    @MethodMarker
    public fun create(): CardFaqSourceProvider {
        return this
    }

    @MethodMarker
    public fun provideCardFaqSource(): app.card.faq.CardFaqSource.CardFaqSourceImpl {
        return CardFaqSourceImpl()
    }
}
