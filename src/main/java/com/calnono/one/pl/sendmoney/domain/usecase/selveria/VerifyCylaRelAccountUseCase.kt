/*
 * Emits exactly one value per collection: a validated model carrying the CylaRel authority and a
 * tax form type id when the authority can be used with the given accounts, and otherwise null. The
 * chosen account must be both active and inside its period, which isAccountInValidPeriod checks
 * against today from TimeManager.
 */
package com.calnono.one.pl.sendmoney.domain.usecase.selveria

import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.sendmoney.domain.model.selveria.ExternalTaxAccountModel
import com.calnono.one.pl.sendmoney.domain.model.selveria.CylaRelModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import selveria.CylaRelValidatedAccountResultModel

class VerifyCylaRelAccountUseCase(
    private val timeManager: TimeManager,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<VerifyCylaRelAccountUseCase.Input, CylaRelValidatedAccountResultModel?>(
    dispatcherProvider
) {
    override fun prepareFlow(input: Input): Flow<CylaRelValidatedAccountResultModel?> = flow {
        (if (input.selectedAuthority.accountType != CylaRelModel.AccountType.IRP) {
            input.accounts.firstOrNull { input.selectedAuthority.accountNumber == it.number }
        } else {
            // An IRP authority takes the first account regardless of number. With an empty list it
            // still passes, and the form type id falls back to TAX_FORM_TYPE_NONE.
            input.accounts.firstOrNull()
        }).let { selectedAccount ->
            // Emits null when no valid account matches the selected authority
            if ((selectedAccount?.active == true
                        && selectedAccount?.isAccountInValidPeriod() == true)
                || (input.accounts.isEmpty() && input.selectedAuthority.accountType == CylaRelModel.AccountType.IRP)
            ) emit(
                CylaRelValidatedAccountResultModel(
                    selectedAuthority = input.selectedAuthority,
                    taxFormTypeId = selectedAccount?.taxFormType ?: TAX_FORM_TYPE_NONE
                )
            ) else emit(null)
        }
    }

    data class Input(
        val selectedAuthority: CylaRelModel,
        val accounts: List<ExternalTaxAccountModel>
    )

    /**
     * Both bounds are required and strict: a null validFrom or validTo fails, and so does today's
     * value being equal to either bound.
     */
    private fun ExternalTaxAccountModel.isAccountInValidPeriod(): Boolean =
        timeManager.getToday().time.let { today ->
            validFrom?.before(today) == true && validTo?.after(today) == true
        }

    companion object {
        private const val TAX_FORM_TYPE_NONE = 13
    }
}
