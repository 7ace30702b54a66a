/*
 * Turns a PolandCardDTO into a PaymentMethodModel.GooglePayMethod, with each field mapped by its
 * own small helper.
 */
package paymentmethods.mapping

import app.pan.MaskedPanFormatter
import com.calnono.one.pl.contactlesspayment.domain.model.CardType
import com.calnono.one.pl.contactlesspayment.domain.model.PaymentMethodModel
import com.calnono.one.pl.data.remote.pg.dto.CardType as PgCardType
import com.calnono.one.pl.data.remote.pg.dto.PolandCardDTO

class PolandCardMapper(private val maskedPanFormatter: MaskedPanFormatter) {
    private fun mapCardType(type: PgCardType) = when (type) {
        PgCardType.DEBIT -> CardType.DEBIT
        PgCardType.CHARGE -> CardType.CHARGE
        PgCardType.CREDIT -> CardType.CREDIT
        // CURRENCY cards have no domain card type, so mapping one throws IllegalArgumentException
        // and the whole map call fails.
        PgCardType.CURRENCY -> throw IllegalArgumentException("CURRENCY card type is not supported")
    }

    private fun mapVirtualPan(dto: PolandCardDTO) = dto.virtualPan

    private fun mapMaskedPan(dto: PolandCardDTO) = maskedPanFormatter.maskPan(dto.maskedPan)

    /**
     * A null product name becomes an empty string.
     */
    private fun mapProductName(dto: PolandCardDTO) = dto.cardProductName.orEmpty()

    /**
     * The virtual PAN serves as the model id, and a null token reference list becomes an empty
     * list.
     */
    fun map(dto: PolandCardDTO): PaymentMethodModel.GooglePayMethod = PaymentMethodModel.GooglePayMethod(
        id = mapVirtualPan(dto),
        maskedPan = mapMaskedPan(dto),
        name = mapProductName(dto),
        cardType = mapCardType(dto.type),
        tokenReferenceIds = dto.cardTokenRef ?: emptyList(),
        productCode = dto.productCode
    )

}
