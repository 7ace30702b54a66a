/*
 * Decides whether the payee form's create and edit actions are enabled, using the form snapshot
 * held in the shared store. The snapshot is read through a property delegate, so each check sees
 * whatever was last put in the store under the wrapper's class name. Both public checks return
 * false when the wrapper, a Poland country info or an IBAN model is missing. Otherwise they choose
 * a domestic or a foreign rule set. Edit needs only complete, validated fields. Create also needs
 * at least one field to differ from the payee detail the form was opened with.
 */
package payee.validation

import injection.config.AppScope
import app.sca.otp.PayeeOperativeInfoWrapper
import app.poland.payee.PolandPayeeDetailModel
import app.poland.payee2.PolandPayeeOperativeCountryInfoModel
import app.store.Store
import app.store.StoreHolder
import com.calnono.one.domain.model.accounts.IbanModel
import com.calnono.one.sendmoneyone.ui.feature.operative.payee.common.view.input.PayeeOperativeInputDelegate
import com.squareup.anvil.annotations.ContributesBinding
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Anvil binds this class as the PayeeOperativeInputDelegate in AppScope, in place of the binding
 * listed in replaces.
 */
@ContributesBinding(
    scope = AppScope::class,
    boundType = PayeeOperativeInputDelegate::class,
    replaces = [PayeeOperativeInputDelegate.PayeeOperativeInputBinding::class]
)
class PayeeOperativeValidator(
    override val store: Store
) : StoreHolder, PayeeOperativeInputDelegate {

    /**
     * There is no backing field: every read goes to the store, so two reads can return different
     * wrappers if the store changes between them.
     */
    private val infoWrapper: PayeeOperativeInfoWrapper? by InfoWrapperDelegate()

    /**
     * Domestic edit rule: alias, holder name, BBAN and check digits must be non-empty, and the
     * IBAN, NIP, recipient, title and address flags must all pass; bank data is not required.
     */
    private fun isCompleteIbanWithoutReference(
        infoWrapper: PayeeOperativeInfoWrapper,
        iban: IbanModel,
        countryInfoModel: PolandPayeeOperativeCountryInfoModel
    ): Boolean =
        with(infoWrapper) {
            // The `!= false` tests let null through, so a favourite or ibanValid that was never
            // set does not block the action; only an explicit false does.
            !alias.isNullOrEmpty() &&
                !holderName.isNullOrEmpty() &&
                favourite != false && ibanValid != false &&
                !iban.codBban.isNullOrEmpty() &&
                iban.checkDigits.isNotEmpty() &&
                !countryInfoModel.isIbanInvalid &&
                countryInfoModel.isValidatedNip &&
                countryInfoModel.isValidatedRecipient &&
                countryInfoModel.isTitleValid &&
                countryInfoModel.isAddressValid
        }

    /**
     * Foreign edit rule: the same as the domestic one, except that bank data must be non-empty and
     * the NIP validation flag is not checked.
     */
    private fun isCompleteIbanWithReference(
        infoWrapper: PayeeOperativeInfoWrapper,
        iban: IbanModel,
        countryInfoModel: PolandPayeeOperativeCountryInfoModel
    ): Boolean =
        with(infoWrapper) {
            !alias.isNullOrEmpty() &&
                !holderName.isNullOrEmpty() &&
                favourite != false &&
                ibanValid != false &&
                !iban.codBban.isNullOrEmpty() &&
                iban.checkDigits.isNotEmpty() &&
                !bankData.isNullOrEmpty() &&
                !countryInfoModel.isIbanInvalid &&
                countryInfoModel.isValidatedRecipient &&
                countryInfoModel.isTitleValid &&
                countryInfoModel.isAddressValid
        }

    /**
     * Domestic create rule: the domestic completeness checks plus at least one of seven fields
     * differing from the stored payee; for example, changing only the holder name gives true,
     * while a complete form identical to the payee gives false.
     */
    private fun hasChangedFields(
        infoWrapper: PayeeOperativeInfoWrapper,
        iban: IbanModel,
        countryInfoModel: PolandPayeeOperativeCountryInfoModel
    ): Boolean {
        // sendMoneyStep must be a PolandPayeeDetailModel; any other value makes this cast throw
        // instead of returning false.
        val payee = infoWrapper.sendMoneyStep as PolandPayeeDetailModel
        return !infoWrapper.alias.isNullOrEmpty() &&
            infoWrapper.favourite != false && infoWrapper.ibanValid != false &&
            !infoWrapper.holderName.isNullOrEmpty() &&
            !iban.codBban.isNullOrEmpty() && iban.checkDigits.isNotEmpty() &&
            !countryInfoModel.isIbanInvalid && countryInfoModel.isValidatedNip &&
            countryInfoModel.isValidatedRecipient && countryInfoModel.isTitleValid &&
            countryInfoModel.isAddressValid && (
            infoWrapper.alias != payee.bankName ||
                infoWrapper.holderName != payee.userName ||
                infoWrapper.formattedIban != payee.iban ||
                countryInfoModel.payeeAddress != payee.street ||
                countryInfoModel.payeeTitle != payee.companyName ||
                countryInfoModel.payeeNip != payee.nip ||
                infoWrapper.isTrustedHolder != payee.isTrustedHolder
            )
    }

    /**
     * Foreign create rule: the foreign completeness checks plus a difference in alias, holder,
     * IBAN, currency code, address, title, or bank data compared against the payee's BIC/SWIFT;
     * NIP and trusted holder are not compared here.
     */
    private fun hasUnchangedFieldsOnly(
        infoWrapper: PayeeOperativeInfoWrapper,
        iban: IbanModel,
        countryInfoModel: PolandPayeeOperativeCountryInfoModel
    ): Boolean {
        val payee = infoWrapper.sendMoneyStep as PolandPayeeDetailModel
        return !infoWrapper.alias.isNullOrEmpty() &&
            infoWrapper.favourite != false && infoWrapper.ibanValid != false &&
            !infoWrapper.holderName.isNullOrEmpty() &&
            !iban.codBban.isNullOrEmpty() &&
            iban.checkDigits.isNotEmpty() &&
            !infoWrapper.bankData.isNullOrEmpty() &&
            !countryInfoModel.isIbanInvalid && countryInfoModel.isValidatedRecipient &&
            countryInfoModel.isTitleValid && countryInfoModel.isAddressValid &&
            (
                infoWrapper.alias != payee.bankName ||
                    infoWrapper.holderName != payee.userName ||
                    infoWrapper.formattedIban != payee.iban ||
                    infoWrapper.currencyInfoModel.code != payee.currency.code ||
                    countryInfoModel.payeeAddress != payee.street ||
                    countryInfoModel.payeeTitle != payee.companyName ||
                    infoWrapper.bankData != payee.bankDetails?.bicSwift
                )
    }

    override fun isCreateEnabled(): Boolean {
        val wrapper = infoWrapper ?: return false
        // The `as?` turns a country info of another type into false rather than an exception.
        val countryInfo = infoWrapper?.countryInfo as? PolandPayeeOperativeCountryInfoModel ?: return false
        val iban = infoWrapper?.ibanModel ?: return false
        // isDomestic alone selects the rule set; the IBAN country is not consulted.
        return if (countryInfo.isDomestic) {
            hasChangedFields(wrapper, iban, countryInfo)
        } else {
            hasUnchangedFieldsOnly(wrapper, iban, countryInfo)
        }
    }

    /**
     * Edit checks completeness only; it does not look for changes against the stored payee.
     */
    override fun isEditEnabled(): Boolean {
        val wrapper = infoWrapper ?: return false
        val countryInfo = infoWrapper?.countryInfo as? PolandPayeeOperativeCountryInfoModel ?: return false
        val iban = infoWrapper?.ibanModel ?: return false
        return if (countryInfo.isDomestic) {
            isCompleteIbanWithoutReference(wrapper, iban, countryInfo)
        } else {
            isCompleteIbanWithReference(wrapper, iban, countryInfo)
        }
    }

    // Keeps the wrapper in the shared store, keyed by the wrapper's class name
    private class InfoWrapperDelegate<V : PayeeOperativeInfoWrapper?> : ReadWriteProperty<StoreHolder, V?> {
        /**
         * canonicalName is null for local or anonymous classes, so the binary name is used as the
         * fallback key; getValue and setValue use the same expression, so they always hit the same
         * slot.
         */
        override fun getValue(thisRef: StoreHolder, property: KProperty<*>): V? =
            @Suppress("UNCHECKED_CAST")
            thisRef.store[PayeeOperativeInfoWrapper::class.java.canonicalName ?: PayeeOperativeInfoWrapper::class.java.name] as V?

        override fun setValue(thisRef: StoreHolder, property: KProperty<*>, value: V?) {
            // Writing null stores null under the key, after which both checks return false.
            thisRef.store[PayeeOperativeInfoWrapper::class.java.canonicalName ?: PayeeOperativeInfoWrapper::class.java.name] = value
        }
    }
}
