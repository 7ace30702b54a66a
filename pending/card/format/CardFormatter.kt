package card.format

import com.calnono.one.domain.config.CurrencyFormat
import com.calnono.one.domain.type.cards.CardTypeModel
import com.calnono.one.presentation.extension.TypeFormat
import com.calnono.one.presentation.extension.TypeScale
import com.squareup.anvil.annotations.ContributesBinding
import currency.format.CurrencyFormatConfig
import injection.config.AppScope
import es.landatec.apps.domain.domain_objects.products.card.Card
import javax.inject.Inject
import ui.layout.LayoutProvider

internal interface CardFormatter {

    fun formatAlias(alias: String, name: String): String

    fun getIconRes(card: Card): Int

    fun getMaskedNumber(card: Card): String

    fun getBrandInfo(card: Card): LayoutProvider

    fun getCardType(card: Card): CardTypeModel

    fun isActive(card: Card): Boolean

    /**
     * Implementations that don't override this return an empty string, so callers get blank text
     * rather than an error.
     */
    fun getCardFormatAmountUI(
        card: Card,
        typeFormat: TypeFormat = TypeFormat.DEFAULT,
        currencyFormat: CurrencyFormat = CurrencyFormatConfig.currencyFormat,
        typeScale: TypeScale = TypeScale.THREE_QUARTERS_SCALED,
        millionFormat: Boolean = true
    ): CharSequence = ""

    /**
     * Anvil binds this class as the CardFormatter for AppScope, and the scope annotation keeps one
     * instance per scope component.
     */
    @AppScope
    @ContributesBinding(AppScope::class)
    class CardFormatterImpl @Inject constructor() : CardFormatter
}
