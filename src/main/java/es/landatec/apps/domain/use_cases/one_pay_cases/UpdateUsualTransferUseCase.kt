/*
 * Updates the user's usual-transfer list for one transfer, then records that transfer in the
 * product router. A EUR transfer with an IBAN account type is removed from the usual list, and
 * every other transfer is added. A failed manager response returns its error message right away,
 * so the router is only updated after a successful call.
 */
package es.landatec.apps.domain.use_cases.one_pay_cases

import zenveRo.BsanManagers
import com.calnono.one.domain.usecase.legacy.UseCase as UseCase2
import com.calnono.one.domain.error.model.StringErrorOutput
import com.calnono.one.domain.usecase.legacy.UseCaseResponse
import com.calnono.one.sanlibrary.v3.common.dto.type.CurrencyType
import com.calnono.one.sanlibrary.v3.common.dto.type.UsualTransferType
import com.calnono.one.sanlibrary.v3.common.io.BSANResponse
import es.landatec.apps.domain.domain_objects.one_pay.Transfer
import garnorex.ProductRouter

class UpdateUsualTransferUseCase(private val selectedPayeeRepository: ProductRouter, private val bsanManagersProvider: BsanManagers) : UseCase2<UpdateUsualTransferUseCase.Input, UpdateUsualTransferUseCase.OkOutput, StringErrorOutput>() {

    override fun executeUseCase(requestValues: Input): UseCaseResponse<OkOutput, StringErrorOutput> {
        val transferRepository = bsanManagersProvider.getTransfersManager()

        val transferDto = requestValues.usualTransfer.transferDTO
        val transferDtoCurrency = transferDto.transferAmount.currency.currencyType.name
        val response: BSANResponse<Void?>

        // The enum name is compared with EUR ignoring case. For example, IBAN with EUR takes the
        // removal branch, while IBAN with USD, or any non-IBAN type in EUR, takes the add branch.
        val isUsualNoSepaPayee = transferDto.typeAccount == UsualTransferType.IBAN && transferDtoCurrency.equals(CurrencyType.EUR.name, ignoreCase = true)
        if (isUsualNoSepaPayee) {
            response = transferRepository.removeUsualTransfer(transferDto)
            if (!response.isSuccess) {
                return UseCaseResponse.error(StringErrorOutput(response.errorMessage))
            }
        } else {
            response = transferRepository.addUsualTransfer(transferDto)
            if (!response.isSuccess) {
                return UseCaseResponse.error(StringErrorOutput(response.errorMessage))
            }
        }

        // This runs only on success in either branch, because both failure paths have already
        // returned.
        selectedPayeeRepository.add(requestValues.usualTransfer)

        // The flag is the negation of the branch test: the removal case reports false and the add
        // case reports true.
        return UseCaseResponse.ok(OkOutput(isUsualNoSepaTransfer = !isUsualNoSepaPayee))
    }

    data class Input(val usualTransfer: Transfer)

    data class OkOutput(val isUsualNoSepaTransfer: Boolean)
}
