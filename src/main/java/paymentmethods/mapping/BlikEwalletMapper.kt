/*
 * Converts a BLIK e-wallet DTO into the domain PaymentMethodModel.Blik, masking the account number
 * and translating the alias status.
 */
package paymentmethods.mapping

import app.pan.MaskedPanFormatter
import com.calnono.one.pl.contactlesspayment.domain.model.PaymentMethodModel
import com.calnono.one.pl.data.remote.blik.dto.BlikEwalletDto
import com.calnono.one.pl.data.remote.blik.dto.BlikHceStatus

class BlikEwalletMapper(private val maskedPanFormatter: MaskedPanFormatter) {

    private fun mapStatus(dto: BlikEwalletDto) =
        when (dto.aliasHce?.aliasStatus) {
            BlikHceStatus.ACTIVE -> PaymentMethodModel.Blik.Status.ACTIVE
            BlikHceStatus.SUSPENDED -> PaymentMethodModel.Blik.Status.SUSPENDED
            else -> PaymentMethodModel.Blik.Status.REMOVED
        }

    /**
     * A null id or a null account throws IllegalArgumentException; the id is converted to an Int
     * and then back to a string.
     */
    fun map(dto: BlikEwalletDto) = PaymentMethodModel.Blik(
        id = (dto.id ?: throw IllegalArgumentException("id cannot be null")).toInt().toString(),
        maskedPan = maskedPanFormatter.maskPan(
            (dto.account ?: throw IllegalArgumentException("accountName cannot be null")).accountNumber
        ),
        accountName = (dto.account ?: throw IllegalArgumentException("accountName cannot be null")).accountName,
        status = mapStatus(dto)
    )
}
