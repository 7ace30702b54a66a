package card.format

import com.calnono.one.domain.config.CurrencyFormat
import app.resources5.ResourceIds2
import com.calnono.one.domain.type.cards.CardTypeModel
import com.calnono.one.domain.type.cards.CoreCardTypeModel
import com.calnono.one.presentation.extension.TypeFormat
import com.calnono.one.presentation.extension.TypeScale
import com.squareup.anvil.annotations.ContributesBinding
import currency.format.CurrencyFormatConfig
import injection.config.AppScope
import es.landatec.apps.domain.domain_objects.products.card.Card
import es.landatec.apps.domain.domain_objects.products.card.DebitCard
import javax.inject.Inject
import ui.layout.LayoutProvider

interface CardFormatter {

    fun formatAlias(alias: String?, name: String?): String?

    fun getIconRes(card: Card): Int

    fun getMaskedNumber(card: Card): String

    fun getBrandInfo(card: Card): LayoutProvider?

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
     * instance per scope component. It gives the default, debit-style values that the market's
     * formatter (CardInfoResolver, which replaces it) gives every card it does not single out.
     */
    @AppScope
    @ContributesBinding(AppScope::class)
    class CardFormatterImpl @Inject constructor() : CardFormatter {
        override fun formatAlias(alias: String?, name: String?): String? = alias ?: name

        override fun getIconRes(card: Card): Int = ResourceIds2.defaultCardIcon

        override fun getMaskedNumber(card: Card): String = ""

        override fun getBrandInfo(card: Card): LayoutProvider? = null

        override fun getCardType(card: Card): CardTypeModel = CoreCardTypeModel.DEBIT

        override fun isActive(card: Card): Boolean = card !is DebitCard
    }
}
