/*
 * Groups the inputs for a non-SEPA pre-confirmation: branch, origin IBAN and currency, amount,
 * destination account as text, special-price inputs and a transaction date that may be null.
 */
package poland.transfer

import app.markers2.MarkerAlpha
import com.calnono.one.domain.model.accounts.IbanModel
import com.calnono.one.domain.model.common.AmountModel
import java.util.Date

data class PolandPreConfirmNoSepaRequest(
    val branchId: Int,
    val originAccount: IbanModel,
    val originCurrency: String,
    val amount: AmountModel,
    val destinationAccount: String,
    val specialPricesRequest: SpecialPricesRequest,
    val trnDate: Date?
) : MarkerAlpha
