/*
 * Declares how a payment method and an image size are turned into one String for that method's
 * image.
 */
package contactless.api

import com.calnono.one.domain.type.cards.CardImageSizeModel
import com.calnono.one.pl.contactlesspayment.domain.model.PaymentMethodModel

interface CardImageResolver {
	fun getPaymentMethodImage(
		model: PaymentMethodModel,
		cardImageSizeModel: CardImageSizeModel
	): String
}
