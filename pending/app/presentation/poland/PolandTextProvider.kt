/*
 * Adapts card texts for Poland. Charge cards (PolandCardTypeModel.CHARGE) take their title, type
 * name and label from dedicated ResourceIds2 entries, while every other card type falls through to
 * the CardDecorator defaults. The injected string loader and currency options are handed back
 * through the getters that the CardDecorator contract declares. Anvil binds the class in app scope
 * instead of CardDecoratorImpl.
 */
package app.presentation.poland

import androidx.compose.ui.text.AnnotatedString
import app.common.kotlin.PairFactory
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import dortenor.DorteNorProductModel
import com.calnono.one.domain.type.cards.CardTypeModel
import com.calnono.one.pl.domain.cards.PolandCardTypeModel
import com.calnono.one.strings.StringReplacement
import com.squareup.anvil.annotations.ContributesBinding
import currency.format.CurrencyFormatOptions
import gp.decorator.CardDecorator
import gp.model.GpCardModel as CardModel
import injection.config.AppScope
@ContributesBinding(AppScope::class, replaces = [CardDecorator.CardDecoratorImpl::class], boundType = CardDecorator::class)
class PolandTextProvider(
    private val stringLoader: LocalizedStrings,
    private val coreConfig: CurrencyFormatOptions,
) : CardDecorator {

    override fun getCurrencyFormatter(): CurrencyFormatOptions {
        return coreConfig
    }

    override fun getStringLoader(): LocalizedStrings {
        return stringLoader
    }

    /**
     * For a charge card, the title is the chargeCardTitle resource with its VALUE placeholder
     * replaced by the card's PAN as annotated text.
     */
    override fun buildCardTitle(card: CardModel): AnnotatedString {
        return if (card.cardType == PolandCardTypeModel.CHARGE) {
            getFormattedAnnotatedText(
                ResourceIds2.chargeCardTitle,
                PairFactory.of(StringReplacement.Placeholder.VALUE, getAnnotatedText(card.pan))
            )
        } else {
            super.buildCardTitle(card)
        }
    }

    override fun getCardTypeName(type: CardTypeModel): String {
        return if (type == PolandCardTypeModel.CHARGE) {
            getStringResource(ResourceIds2.chargeCardTypeName)
        } else {
            super.getCardTypeName(type)
        }
    }

    override fun getCardTypeLabel(type: CardTypeModel): String {
        return if (type == PolandCardTypeModel.CHARGE) {
            getStringResource(ResourceIds2.chargeCardTypeLabel)
        } else {
            super.getCardTypeLabel(type)
        }
    }

    /**
     * Each card item is built from a copy whose status is null, so the default builder never sees
     * a status; the card passed in is not changed.
     */
    override fun buildCardItem(card: CardModel): DorteNorProductModel {
        return super.buildCardItem(card.copy(status = null))
    }

}
