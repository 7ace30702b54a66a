/*
 * Applies special-price and recipient-validation responses to the transfer model kept in shared
 * data, which it reaches through StoreHolder and ResponseInfoWrapperDelegate. Each callback reads
 * the stored model once and does nothing when none is stored. It sets fields directly on the
 * returned object and never writes it back through the delegate. onUpdate copies recipient, bank,
 * rate and currency data into the model; for a PolandValidateTransferResponse it also copies the
 * IBAN, display name and trust flag.
 */
package transfer.di

import com.calnono.one.domain.model.accounts.IbanModel
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.pl.sendmoney.domain.model.transfer.FinalFeeServiceIdTypeModel
import com.calnono.one.pl.sendmoney.ui.feature.operative.transfer.model.PolishDiacriticsRemover
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferOperativeModel as TransferOneInfoWrapper
import com.squareup.anvil.annotations.ContributesBinding
import app.transfer.model.SpecialPricesInfo
import app.transfer.model.TransferInfoMarker
import injection.config.AppScope
import java.math.BigDecimal
import javax.inject.Inject
import poland.transfer.PolandSpecialPricesInfoModel
import poland.transfer.PolandSpecialPricesListCasesModel
import poland.transfer.PolandValidateTransferResponse
import poland.transfer.SpecialPricesResponse
import poland.transfer.TransferModel
import poland.transfer.ValidateNewRecipientData
import poland.transfer.ValidateSpecialPricesResponse
import ui.state.ResponseCallback
import store.SharedData
import app.store.StoreHolder
import app.transfers2.PolandPayeeModel

@AppScope
@ContributesBinding(scope = AppScope::class, boundType = ResponseCallback::class)
class TransferResponseHandler @Inject constructor(
    private val sharedDataInterface: SharedData,
    private val diacriticsMapper: PolishDiacriticsRemover,
) : ResponseCallback, StoreHolder {

    override val store get() = sharedDataInterface

    private val wrapper: TransferOneInfoWrapper? by ResponseInfoWrapperDelegate()

    override fun onSuccess(response: SpecialPricesInfo) {
        wrapper?.let { model ->
            if (model.currencyInfo.code != model.defaultCurrency.code && model.isExchangeActive) {
                model.displayName = diacriticsMapper.removeDiacritics(model.displayName)
            }
            model.exchangeInfo = response
        }
    }

    override fun onFailure(response: SpecialPricesInfo) {
        wrapper?.let { model ->
            when (response) {
                is SpecialPricesResponse -> {
                    model.exchangeInfo = response
                }
                is ValidateSpecialPricesResponse -> {
                    // A failed validation stores a placeholder with a zero amount in the default
                    // currency and the response's price type; other SpecialPricesInfo subtypes
                    // leave the model untouched.
                    model.extraData = PolandSpecialPricesInfoModel(
                        listCases = PolandSpecialPricesListCasesModel(FinalFeeServiceIdTypeModel.INTERNAL_CASE_0).`case`,
                        amount = AmountModel(BigDecimal.ZERO, CurrencyModel.of(model.defaultCurrency.code, "")),
                        priceType = response.specialPricesType,
                    )
                }
            }
        }
    }

    override fun onUpdate(response: TransferInfoMarker) {
        wrapper?.let { model ->
            val polishResponse = response as ValidateNewRecipientData
            val recipientData = polishResponse.recipientData

            val isInternal = recipientData.isInternalBankAccount
            model.apply {
                // A null countryDetail stays null, and transferCountry must already be a
                // TransferModel or the cast on the next line throws.
                countryDetail = countryDetail?.copy(holder = recipientData.holderName)
                transferCountry = (transferCountry as TransferModel).copy(internalBankAccount = isInternal)
                // Without bank details, the previous validation state and recipient note are kept.
                validationState = recipientData.bankDetails?.bankDataModel ?: validationState
                recipientNote = recipientData.bankDetails?.bicSwift ?: recipientNote

                quoteInfo = polishResponse.exchangeRateList
                currentSepaType = polishResponse.transferSepaType
                transferSepaType = polishResponse.transferSepaType
                // For a PolandValidateTransferResponse, isEnabledFlag later becomes the trust
                // flag, and isBicRequired is reset only when a payee is selected.
                isBicRequired = true
                isEnabledFlag = false

                // The currency switches only when none is forced and the response's currency
                // differs from the current one.
                if (!isCurrencyForced && currencyInfo != polishResponse.currencyInfo) {
                    updateCurrency(polishResponse.currencyInfo, false)
                }
            }

            if (response is PolandValidateTransferResponse) {
                val rawIban = response.recipientData.rawIban.orEmpty()
                val displayName = response.recipientData.displayName

                model.apply {
                    this.rawIban = rawIban
                    this.displayName = displayName
                    destinationCountry = response.countryInfo
                    recipientIban = IbanModel.createFromString(rawIban)
                    isEnabledFlag = response.isRecipientTrusted

                    // For a PolandPayeeModel, name "Name" with address "Street 1" gives "Name,
                    // Street 1", and a null or empty address keeps the bare name.
                    selectedPayee?.let { payee ->
                        when (payee) {
                            is PolandPayeeModel -> {
                                // Appends the payee address to the name when one is set
                                this.displayName = displayName.takeIf { payee.address.isNullOrEmpty() }
                                    ?: "$displayName, ${payee.address}"
                            }
                            else -> Unit
                        }
                        // Runs for any selected payee, not only a PolandPayeeModel.
                        this.isBicRequired = response.recipientData.isInternalBankAccount
                    }
                }
            }
        }
    }
}
