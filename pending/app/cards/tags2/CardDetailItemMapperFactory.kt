/*
 * Dagger-style factory that builds a CardDetailItemMapper from providers of its two dependencies.
 * create wraps the providers in a factory; newInstance calls the mapper constructor directly with
 * resolved values.
 */
package app.cards.tags2

import annotations.MethodMarker
import com.calnono.one.cards.ui.feature.detail.CardDetailMapper
import app.resources5.LocalizedStrings
import dagger.internal.Factory
import javax.inject.Provider

class CardDetailItemMapperFactory(
    private val cardDecorator: Provider<CardDetailMapper>,
    private val stringLoader: Provider<LocalizedStrings>
) : Factory<CardDetailItemMapper> {
    /**
     * Each call resolves both providers again and constructs a new mapper from their current
     * values.
     */
    override fun get(): app.cards.tags2.CardDetailItemMapper =
        newInstance(cardDecorator.get(), stringLoader.get())

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(
            cardDecorator: Provider<CardDetailMapper>,
            stringLoader: Provider<LocalizedStrings>
        ): app.cards.tags2.CardDetailItemMapperFactory =
            CardDetailItemMapperFactory(cardDecorator, stringLoader)

        @MethodMarker
        fun newInstance(
            cardDecorator: CardDetailMapper,
            stringLoader: LocalizedStrings
        ): app.cards.tags2.CardDetailItemMapper =
            app.cards.tags2.CardDetailItemMapper(cardDecorator, stringLoader)
    }
}
