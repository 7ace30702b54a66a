/*
 * Turns a TransferOperativeModel into the request objects each transfer step asks for, as the
 * TransferRequestFactory implementation. Most methods hand the model to a TransferModelMapper
 * function; the rest call the interface default through super. The class holds no fields, so each
 * call depends only on its arguments. Three methods choose their result: payee requests are
 * narrowed by SEPA type, the final request takes a flag derived from the SCA scenario, and the
 * amount request picks a mapper by recipient group.
 */
package transfer.setup

import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.pl.domain.oap.PolandPelmeVoModel
import com.calnono.one.pl.sendmoney.domain.model.PayeeRecipientTypeModel
import com.calnono.one.sendmoney.domain.model.operative.transfer.TransferSepaTypeModel
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferOperativeModel
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferRecipientGroupType
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import sendmoney.transfer.mapper.TransferModelMapper
import app.markers.PayeesRequest
import poland.transfer.PolandPayeesRequest
import app.markers2.ConfirmationRequest
import requests.OperationRequest
import requests.OtpRequest
import requests.RecipientRequest
import app.markers2.TransferRequest
import app.transfer.steps.TransferRequestFactory

/**
 * Anvil binds this class as the TransferRequestFactory for AppScope.
 */
@AppScope
@ContributesBinding(AppScope::class)
class TransferRecipientMapper : TransferRequestFactory {
    override fun buildPayeeRequest(infoWrapper: TransferOperativeModel): OperationRequest {
        return TransferModelMapper.toSummaryModel(infoWrapper)
    }

    /**
     * Overrides that only call super keep the interface's default mapping for that step.
     */
    override fun buildFeeRequest(infoWrapper: TransferOperativeModel): RecipientRequest {
        return super.buildFeeRequest(infoWrapper)
    }

    /**
     * buildConfirmationRequest uses the same toCreditCardModel mapping, returned there as a
     * TransferRequest.
     */
    override fun buildPrimaryRequest(infoWrapper: TransferOperativeModel): ConfirmationRequest {
        return TransferModelMapper.toCreditCardModel(infoWrapper)
    }

    override fun buildSecondaryRequest(infoWrapper: TransferOperativeModel): RecipientRequest {
        return super.buildSecondaryRequest(infoWrapper)
    }

    /**
     * The second argument here is the model's own isEnabledFlag, while buildFinalRequest fills the
     * same argument from the SCA scenario.
     */
    override fun buildLimitRequest(infoWrapper: TransferOperativeModel): TransferRequest {
        return TransferModelMapper.toTransferModel(infoWrapper, infoWrapper.isEnabledFlag)
    }

    override fun buildDestinationRequest(infoWrapper: TransferOperativeModel): OperationRequest {
        return TransferModelMapper.toOperationModel(infoWrapper)
    }

    override fun getPayeeTransferRequest(sepaType: TransferSepaTypeModel?): PayeesRequest {
        // Without a known transfer type both kinds of payee are accepted
        val recipientType = when (sepaType) {
            // For example, NATIONAL_TRANSFER yields a list with only DOMESTIC_BENEFICIARY, and
            // either international type yields only FOREIGN_BENEFICIARY.
            TransferSepaTypeModel.NATIONAL_TRANSFER -> listOf(
                PayeeRecipientTypeModel.DOMESTIC_BENEFICIARY
            )
            TransferSepaTypeModel.INTERNATIONAL_SEPA_TRANSFER, TransferSepaTypeModel.INTERNATIONAL_NO_SEPA_TRANSFER -> listOf(
                PayeeRecipientTypeModel.FOREIGN_BENEFICIARY
            )
            else -> listOf(
                PayeeRecipientTypeModel.DOMESTIC_BENEFICIARY,
                PayeeRecipientTypeModel.FOREIGN_BENEFICIARY
            )
        }
        // The chosen list of recipient types is wrapped in the Poland-specific payees request.
        return PolandPayeesRequest(recipientType)
    }

    override fun buildFinalRequest(infoWrapper: TransferOperativeModel): ConfirmationRequest {
        // True only for an PelmeVo scenario whose model is a PolandPelmeVoModel with
        // highSecurityRequired false; any other scenario, another model type or a null value gives
        // false.
        val isHighSecurity = (infoWrapper.scaScenario as? ScaScenarioModel.PelmeVo)
            ?.pelmeVoModel
            ?.let { it as? PolandPelmeVoModel }
            ?.highSecurityRequired
            ?.not()
            ?: false
        // Worked case: a PelmeVo scenario holding a PolandPelmeVoModel with highSecurityRequired =
        // true gives false here, and the same model with false gives true.
        return TransferModelMapper.toTransferModel(infoWrapper, isHighSecurity)
    }

    override fun buildNotificationRequest(infoWrapper: TransferOperativeModel): TransferRequest {
        return super.buildNotificationRequest(infoWrapper)
    }

    override fun buildOtpRequest(infoWrapper: TransferOperativeModel, otp: String): OtpRequest {
        return super.buildOtpRequest(infoWrapper, otp)
    }

    override fun buildOtpConfirmRequest(infoWrapper: TransferOperativeModel, otp: String): OtpRequest {
        return super.buildOtpConfirmRequest(infoWrapper, otp)
    }


    override fun buildConfirmationRequest(infoWrapper: TransferOperativeModel): TransferRequest {
        return TransferModelMapper.toCreditCardModel(infoWrapper)
    }

    /**
     * A NEW_RECIPIENT group in buildAmountRequest maps through this same toRecipientModel call.
     */
    override fun buildSummaryRequest(infoWrapper: TransferOperativeModel): RecipientRequest {
        return TransferModelMapper.toRecipientModel(infoWrapper)
    }

    override fun buildAmountRequest(infoWrapper: TransferOperativeModel): RecipientRequest {
        // The when is used as an expression with no else branch, so it must cover every
        // TransferRecipientGroupType. A new group type needs its own branch here before the code
        // compiles.
        return when (infoWrapper.recipientGroup) {
            TransferRecipientGroupType.RECENT -> TransferModelMapper.toRecentTransferModel(infoWrapper)
            TransferRecipientGroupType.FAVOURITE -> TransferModelMapper.toAccountSummary(infoWrapper)
            TransferRecipientGroupType.NEW_RECIPIENT -> TransferModelMapper.toRecipientModel(infoWrapper)
        }
    }
}
