/*
 * Resolves the logo image URL for a contactless payment method by turning the method into a
 * product code and asking the card image provider for that code at the requested size.
 */
package app.cards.paymentlogo

import com.calnono.one.domain.type.cards.CardImageSizeModel
import com.calnono.one.pl.contactlesspayment.domain.model.PaymentMethodModel
import com.squareup.anvil.annotations.ContributesBinding
import contactless.api.CardImageResolver
import app.images.CardImageProvider

@injection.config.AppScope
@ContributesBinding(
    injection.config.AppScope::class
)
class CardLogoMapper(
    private val productLogoProvider: CardImageProvider,
) : CardImageResolver {
    /**
     * Google Pay uses the card's own product code, while Blik always uses one fixed code. Because
     * this when is an expression, any new PaymentMethodModel subtype needs a branch here before it
     * compiles.
     */
    override fun getPaymentMethodImage(model: PaymentMethodModel, cardImageSizeModel: CardImageSizeModel) =
        when(model) {
            is PaymentMethodModel.GooglePayMethod -> getLogo(model.productCode, cardImageSizeModel)
            is PaymentMethodModel.Blik -> getLogo("BLIK-CONTACTLESS", cardImageSizeModel)
        }

    private fun getLogo(productCode: String, cardImageSizeModel: CardImageSizeModel) =
        productLogoProvider.getCardImageUrl(productCode, cardImageSizeModel)

}
