package es.landatec.apps.domain.domain_objects.products.account

import com.calnono.one.domain.model.accounts.IbanModel
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.sanlibrary.v3.common.dto.AccountDTO
import com.calnono.one.sanlibrary.v3.common.dto.IBANDTO
import es.landatec.apps.domain.extensions.toAmountModel
import gp.model.GpAccountModel

/**
 * Global-position model of an account DTO. The id is the contract key (as Account.getId), the
 * display id the plain IBAN; the real balance is the available amount (as Account.getAvailableAmount).
 * A missing current balance becomes a zero amount. The DTO carries no savings marker, so
 * isSavingsAccount stays false.
 */
fun AccountDTO.toGpAccountModel(): GpAccountModel {
    val ibanModel = iban.toIbanModel()
    return GpAccountModel(
        id = contract?.contratoPK.orEmpty(),
        displayId = ibanModel.noFormattedIban,
        iban = ibanModel,
        alias = alias.orEmpty(),
        currentBalance = currentBalance?.toAmountModel() ?: AmountModel(),
        balanceIncludingPending = balanceIncludingPending?.toAmountModel(),
        overdraftBalance = overdraftBalance?.toAmountModel(),
        realBalance = availableNoAutAmount?.toAmountModel(),
        isSavingsAccount = false,
    )
}

private fun IBANDTO?.toIbanModel(): IbanModel =
    if (this == null) IbanModel()
    else IbanModel(
        countryCode = countryCode.orEmpty(),
        checkDigits = checkDigits.orEmpty(),
        codBban = codBban,
        noFormattedIban = ibanString.orEmpty(),
    )
