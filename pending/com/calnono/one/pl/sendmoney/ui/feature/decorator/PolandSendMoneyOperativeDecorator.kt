/*
 * Supplies Poland-specific behaviour for the send-money screens by implementing
 * SendMoneyViewHelper. Some methods pass straight through to the interface defaults via super; the
 * others build flags, input regexes, labels and summary items from state held in the shared Store.
 * That state is read through three property delegates, each looking up a wrapper object (transfer,
 * switches or payee) under its class name on every access, so results always reflect whatever
 * other code last put there. Most methods fall back to false, null, empty text or a default choice
 * when a wrapper is missing.
 */
package com.calnono.one.pl.sendmoney.ui.feature.decorator

import app.cardbinding.RecipientAccount
import app.datetime.formatDateText
import injection.config.AppScope
import app.format.IbanFormatter
import app.iban.maskedLastFour
import app.poland.payee2.PolandPayeeOperativeCountryInfoModel
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds
import app.sendmoney.mapping.SendMoneyViewHelper
import app.store.Store
import app.store.StoreHolder
import app.summary.model.SendMoneyOptionalInfoItem
import com.calnono.one.domain.common.locale.AppLanguage
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.model.accounts.IbanModel
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.pl.sendmoney.domain.model.PolandAccountModelType
import com.calnono.one.pl.sendmoney.domain.model.transfer.FinalFeeServiceIdTypeModel
import com.calnono.one.pl.sendmoney.ui.feature.operative.transfer.model.PolandSpecialPriceType
import com.calnono.one.sendmoney.domain.model.home.GarvaRenModel
import com.calnono.one.sendmoney.domain.model.operative.transfer.TransferSepaTypeModel
import com.calnono.one.sendmoneyone.ui.feature.common.model.SendMoneyOptionalInfoType
import app.sca.otp.PayeeOperativeInfoWrapper
import com.calnono.one.sendmoneyone.ui.feature.operative.switches.model.SwitchesOneInfoWrapper
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.SendMoneyRegexInputType
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferOneInfoWrapper
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferRecipientData
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferStepDisplay
import com.calnono.one.strings.StringReplacement
import com.squareup.anvil.annotations.ContributesBinding
import input.iban.IbanVisualTransformation
import poland.transfer.FeeProductModel
import poland.transfer.PolandSpecialPricesInfoModel
import res.DrawableIds
import sendmoney.model.PdfTemplateModel
import sendmoney.model.SendMoneyMarker
import transfer.model.EmittedTransferDetailModel
import transferconfig.CurrencySelectorState
import java.util.Date
import java.util.Locale
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Anvil's ContributesBinding registers this class as the SendMoneyViewHelper implementation in
 * AppScope, so consumers of that interface receive this decorator.
 */
@AppScope
@ContributesBinding(AppScope::class, SendMoneyViewHelper::class)
class PolandSendMoneyOperativeDecorator(
    private val stringLoader: LocalizedStrings,
    private val timeManager: TimeManager,
    private val sharedDataInterface: Store,
    private val ibanFormatter: IbanFormatter
) : StoreHolder, SendMoneyViewHelper {

    /**
     * The value comes from the ResourceIds.operativeTitle constant and is returned unchanged by
     * getMaxItems.
     */
    private val maxItems: Int = ResourceIds.operativeTitle

    /**
     * All three wrapper delegates reach the Store through this accessor, so they read the same
     * instance that was passed to the constructor.
     */
    override fun getStore(): Store = sharedDataInterface

    /**
     * Each read of these properties goes back to the Store, with no caching in this class; a read
     * yields null when nothing is stored under the wrapper's key.
     */
    private val transferWrapper by TransferWrapperDelegate()
    private val switchesWrapper by SwitchesWrapperDelegate()
    private val payeeWrapper by PayeeWrapperDelegate()

    /**
     * These pass-through overrides call the default implementations declared on
     * SendMoneyViewHelper.
     */
    override fun getAvailableTransferTypes(selectedType: TransferSepaTypeModel): List<TransferStepDisplay> =
        super.getAvailableTransferTypes(selectedType)

    override fun getRecipientModel(source: SendMoneyMarker): TransferStepDisplay =
        super.getRecipientModel(source)

    override fun getRecipientSource(recipientModel: TransferStepDisplay): SendMoneyMarker =
        super.getRecipientSource(recipientModel)

    override fun getIbanVisualTransformation(isSepaTransfer: Boolean): IbanVisualTransformation {
        // NRB grouping is turned on only when the destination country says so; a missing wrapper
        // or country yields false.
        val isNrbForm = transferWrapper?.destinationCountry?.isNrb == true
        return IbanVisualTransformation(isSepaTransfer, isNrbForm)
    }

    /**
     * Nothing is removed here: the list is only re-sorted newest first by GarvaRenComparator, and
     * the stable sort keeps the input order for equal dates.
     */
    override fun filterGarvaRen(garvaRenModels: List<GarvaRenModel>): List<GarvaRenModel> =
        garvaRenModels.sortedWith(GarvaRenComparator())

    override fun getCurrencyCode(): String =
        super.getCurrencyCode()

    override fun selectCurrency(block: () -> CurrencySelectorState?): CurrencySelectorState? =
        super.selectCurrency(block = block)

    override fun formatRecentDate(
        date: Date?,
        timeManager: TimeManager,
        maxItems: Int,
        stringLoader: LocalizedStrings
    ): String = super.formatRecentDate(
        date = date,
        timeManager = timeManager,
        maxItems = maxItems,
        stringLoader = stringLoader
    )

    override fun isMelmeRen(): Boolean = super.isMelmeRen()
    /**
     * True only when the sepaDefaults entry for the current type is explicitly false and exchange
     * is active. For example, with {NATIONAL: false}, current type NATIONAL and exchange active,
     * the result is true; a missing entry (null) gives false.
     */
    override fun isTransferEnabled(): Boolean = transferWrapper?.let { wrapper ->
        val isSameCountry = wrapper.sepaDefaults[wrapper.currentSepaType]
        return@let isSameCountry == false && wrapper.isExchangeActive
    } ?: false

    override fun getRecentTransferLabel(garvaRenModel: GarvaRenModel): String {
        // The date is formatted as day plus short month and then uppercased using the device's
        // default locale.
        return formatDateText(
            timeManager,
            garvaRenModel.date,
            TimeManager.TimeFormat.D_MMM,
            stringLoader
        ).uppercase(Locale.getDefault())
    }

    override fun getRecentAmount(garvaRenModel: GarvaRenModel): AmountModel =
        garvaRenModel.amount

    override fun getLoadingState(): RecipientAccount? {
        // Returns null when there is no transfer wrapper; otherwise it always builds an account,
        // using empty strings for any missing pieces.
        return transferWrapper?.let {
            // The favourite alias is used only while the transfer is being saved as a favourite. A
            // null alias still falls through to the display name, and then to an empty string.
            val beneficiaryName = (if (it.isSaveFavourite) it.favouriteAlias else null)
                ?: it.displayName ?: ""
            val accountIDNumber = it.recipientIban?.let { iban ->
                maskedLastFour(iban)
            } ?: ""
            val accountCountry = it.destinationCountry.name
            return@let RecipientAccount(
                beneficiaryName,
                accountIDNumber,
                DrawableIds.recipientIcon.takeIf { _ -> it.isEnabledFlag },
                accountCountry
            )
        }
    }

    override fun getRegexPattern(inputType: SendMoneyRegexInputType): String = getInputRegex(inputType)

    override fun getOriginAccount(): PdfTemplateModel? = super.getOriginAccount()

    override fun isSepaTransfer(): Boolean =
        transferWrapper?.let { wrapper ->
            wrapper.sepaDefaults[wrapper.currentSepaType] ?: false || !wrapper.isExchangeActive
        } ?: false

    override fun getRecipientData(): TransferRecipientData = super.getRecipientData()

    override fun getMaxItems(): Int = maxItems

    /**
     * A null amount text becomes an empty string; no other formatting is applied.
     */
    override fun formatAmountText(amountText: String?): String = amountText.orEmpty()

    override fun isInternalTransfer() = false

    override fun isEditingEnabled(): Boolean = true

    override fun getDefaultAccount(): PdfTemplateModel? = super.getDefaultAccount()

    override fun isDraftEnabled(): Boolean = super.isDraftEnabled()

    override fun formatEmittedTransfer(transferDetailModel: EmittedTransferDetailModel): CharSequence? {
        // Without special price info there is no text to show, so the method returns null.
        val specialPricesInfo = transferDetailModel.specialPricesInfoModel ?: return null
        val specialPrice: FinalFeeServiceIdTypeModel? =
            (specialPricesInfo as PolandSpecialPricesInfoModel).case
        val price: PolandSpecialPriceType =
            PolandSpecialPriceType.entries.find { it.finalFeeServiceIdTypeModel == specialPrice }
                ?: PolandSpecialPriceType.INDEX0_CASE1
        return stringLoader.getString(price.specialPriceName)
    }

    override fun getReference(): String {
        // getString yields a CharSequence, so toString converts it to the String this override
        // must return.
        return stringLoader.getString(ResourceIds.referenceText).toString()
    }

    override fun getContextualInfo(infoType: SendMoneyOptionalInfoType): SendMoneyOptionalInfoItem? =
        when (infoType) {
            SendMoneyOptionalInfoType.ARRIVAL_DATE -> buildArrivalDateItem()

            SendMoneyOptionalInfoType.SWITCHES_SHARE_SEND_TYPE -> buildSwitchesShareItem()

            else -> null
        }

    override fun getOptionalInfoItems(infoType: SendMoneyOptionalInfoType): List<SendMoneyOptionalInfoItem> =
        when (infoType) {
            SendMoneyOptionalInfoType.PAYEE_SUMMARY_EXTRA_ITEMS -> buildPayeeSummaryExtraItems()

            else -> listOf()
        }

    private fun getInputRegex(inputType: SendMoneyRegexInputType): String {
        val defaultRegex = ""
        val countryCode = transferWrapper?.destinationCountry?.code
        // With no transfer wrapper, the CONCEPT rule behaves as for a national transfer.
        val transferType = transferWrapper?.currentSepaType ?: TransferSepaTypeModel.NATIONAL_TRANSFER
        val operativePattern = transferWrapper?.operativePattern
        return when (inputType) {
            // The fixed character set applies only to international non-SEPA transfers, and it
            // also allows the en dash that the HOLDER set lacks. Otherwise the operative pattern
            // is used, then the empty default; for example, a national transfer with no operative
            // pattern gets the empty default.
            SendMoneyRegexInputType.CONCEPT -> {
                "^([ 0-9A-Za-z\\`!@#$%^*_+\\-=\\(\\)\\[\\]{};:,.?\\/\u2013\\\\]*)$".takeIf {
                    transferType == TransferSepaTypeModel.INTERNATIONAL_NO_SEPA_TRANSFER
                } ?: operativePattern ?: defaultRegex
            }

            SendMoneyRegexInputType.ALIAS -> {
                operativePattern ?: defaultRegex
            }

            SendMoneyRegexInputType.HOLDER -> {
                // Holders outside Poland get a fixed character set instead of the operative pattern
                "^([ 0-9A-Za-z\\`!@#$%^*_+\\-=\\(\\)\\[\\]{};:,.?\\/]*)$".takeIf {
                    // A null country code, as when there is no transfer wrapper, also differs from
                    // Poland's country, so the fixed set is chosen in that case too.
                    countryCode != AppLanguage.POLISH.country
                } ?: operativePattern ?: defaultRegex
            }

            else -> defaultRegex
        }
    }

    private fun getSwitchesShareLabel(): CharSequence? {
        // No switches wrapper, no origin account, or an account type that is not a
        // PolandAccountModelType are all treated as PERSONAL, which still gets the tag.
        val switchModel = switchesWrapper?.getOriginAccount()?.let { account ->
            account.accountModelType as? PolandAccountModelType
        } ?: PolandAccountModelType.PERSONAL

        // Savings and credit card accounts get no tag; every other account type gets the
        // share-send tag text.
        return when (switchModel) {
            PolandAccountModelType.SAVINGS,
            PolandAccountModelType.CREDIT_CARD -> null

            else -> stringLoader.getString(ResourceIds.shareSendTypeTag)
        }
    }

    override fun getSelectedCountry(): String {
        // The IBAN is rebuilt from country code, check digits and BBAN, with the BBAN treated as
        // empty when null. For example, "PL", "61" and a null BBAN give "PL61".
        val iban = payeeWrapper?.ibanModel?.let { iban: IbanModel ->
            iban.countryCode + iban.checkDigits + (iban.codBban ?: "")
        }
        val isSepa = payeeWrapper?.countryInfoModel?.isSepa ?: false
        // The formatter result is kept only for SEPA countries; for non-SEPA payees, or when the
        // formatter returns null, the payee's preformatted IBAN and then an empty string are used.
        val formatted = ibanFormatter.formatIban(iban ?: "").takeIf { isSepa }
        return formatted ?: payeeWrapper?.formattedIban ?: ""
    }

    companion object

    private fun buildArrivalDateItem(): SendMoneyOptionalInfoItem {
        // The fee product's transaction date wins when extraData is a FeeProductModel with a
        // non-null trnDate; otherwise the transfer's creation date is used.
        val sendDate = transferWrapper?.let { wrapper ->
            val extraData = wrapper.extraData
            return@let ((extraData as? FeeProductModel)?.trnDate
                ?: wrapper.creationDate)
        }
        // The formatted date is inserted into the arrivalDateText template through a date
        // replacement.
        return SendMoneyOptionalInfoItem(
            label = stringLoader.formatString(
                stringId = ResourceIds.arrivalDateText,
                StringReplacement.forDate().withText(
                    formatDateText(
                        timeManager,
                        sendDate,
                        TimeManager.TimeFormat.DD7MM7YYYY,
                        stringLoader
                    )
                )
            )
        )
    }

    private fun buildSwitchesShareItem(): SendMoneyOptionalInfoItem {
        val tag = getSwitchesShareLabel()
        // This item is always built; only its tag varies, and it is null for savings and credit
        // card accounts.
        return SendMoneyOptionalInfoItem(
            label = stringLoader.getString(ResourceIds.shareSendTypeLabel),
            description = stringLoader.getString(ResourceIds.shareSendTypeDescription),
            tag = tag
        )
    }

    private fun buildPayeeSummaryExtraItems(): List<SendMoneyOptionalInfoItem> = buildList {
        val countryInfo = payeeWrapper?.countryInfo as? PolandPayeeOperativeCountryInfoModel
        // Only the non-null bank, BIC, SWIFT and country lines are joined, one per line. For
        // example, with only bank and country data the result is "bank\ncountry", and with none it
        // is an empty string.
        val bankSection = listOfNotNull(
            payeeWrapper?.bankData,
            payeeWrapper?.bicData,
            payeeWrapper?.swiftData,
            payeeWrapper?.countryData
        ).joinToString(separator = "\n")
        add(
            SendMoneyOptionalInfoItem(
                label = stringLoader.getString(ResourceIds.bankDetailsLabel),
                description = bankSection,
                tag = PolandLabelDescriptionTag.BANK_DETAILS.labelTag
            )
        )
        add(
            SendMoneyOptionalInfoItem(
                label = stringLoader.getString(ResourceIds.addressLabel),
                description = countryInfo?.payeeAddress,
                tag = PolandLabelDescriptionTag.ADDRESS.labelTag
            )
        )
        add(
            SendMoneyOptionalInfoItem(
                label = stringLoader.getString(ResourceIds.titleLabel),
                description = countryInfo?.payeeTitle,
                tag = PolandLabelDescriptionTag.TITLE.labelTag
            )
        )
        // The NIP row is added only when the country info asks for it; a missing country info
        // model skips it.
        if (countryInfo?.isShowNip == true) {
            add(
                SendMoneyOptionalInfoItem(
                    label = stringLoader.getString(ResourceIds.nipLabel),
                    description = countryInfo.payeeNip,
                    tag = PolandLabelDescriptionTag.NIP.labelTag
                )
            )
        }
    }.filter { !it.description.isNullOrEmpty() }

    /**
     * The key is the canonical class name, or the binary name when the class has no canonical
     * name. It must match the key used by whichever code stores the wrapper, and the cast lets a
     * stored null pass through.
     */
    private class TransferWrapperDelegate :
        ReadWriteProperty<StoreHolder, TransferOneInfoWrapper?> {
        override operator fun getValue(
            thisRef: StoreHolder,
            property: KProperty<*>
        ): TransferOneInfoWrapper? {
            val key = TransferOneInfoWrapper::class.java.canonicalName
                ?: TransferOneInfoWrapper::class.java.name
            return thisRef.getStore().get(key) as TransferOneInfoWrapper?
        }

        override operator fun setValue(
            thisRef: StoreHolder,
            property: KProperty<*>,
            value: TransferOneInfoWrapper?
        ) {
            val key = TransferOneInfoWrapper::class.java.canonicalName
                ?: TransferOneInfoWrapper::class.java.name
            thisRef.getStore().put(key, value)
        }
    }

    /**
     * Uses the same key scheme as the transfer delegate, applied to the payee wrapper.
     */
    private class PayeeWrapperDelegate :
        ReadWriteProperty<StoreHolder, PayeeOperativeInfoWrapper?> {
        override operator fun getValue(
            thisRef: StoreHolder,
            property: KProperty<*>
        ): PayeeOperativeInfoWrapper? {
            val key = PayeeOperativeInfoWrapper::class.java.canonicalName
                ?: PayeeOperativeInfoWrapper::class.java.name
            return thisRef.store.get(key) as PayeeOperativeInfoWrapper?
        }

        override operator fun setValue(
            thisRef: StoreHolder,
            property: KProperty<*>,
            value: PayeeOperativeInfoWrapper?
        ) {
            val key = PayeeOperativeInfoWrapper::class.java.canonicalName
                ?: PayeeOperativeInfoWrapper::class.java.name
            thisRef.store.put(key, value)
        }
    }

    /**
     * Uses the same key scheme as the transfer delegate, applied to the switches wrapper.
     */
    private class SwitchesWrapperDelegate : ReadWriteProperty<StoreHolder, SwitchesOneInfoWrapper?> {
        override operator fun getValue(
            thisRef: StoreHolder,
            property: KProperty<*>
        ): SwitchesOneInfoWrapper? {
            val key = SwitchesOneInfoWrapper::class.java.canonicalName
                ?: SwitchesOneInfoWrapper::class.java.name
            return thisRef.getStore().get(key) as SwitchesOneInfoWrapper?
        }

        override operator fun setValue(
            thisRef: StoreHolder,
            property: KProperty<*>,
            value: SwitchesOneInfoWrapper?
        ) {
            val key = SwitchesOneInfoWrapper::class.java.canonicalName
                ?: SwitchesOneInfoWrapper::class.java.name
            thisRef.getStore().put(key, value)
        }
    }

    private class GarvaRenComparator : Comparator<GarvaRenModel> {
        /**
         * The arguments are swapped to give descending date order. Because compareValues ranks
         * null below any value, items with null dates end up last.
         */
        override fun compare(o1: GarvaRenModel, o2: GarvaRenModel): Int =
            compareValues(
                o2.date, o1.date
            )
    }

    /**
     * Each labelTag is attached as the tag of the matching row built in
     * buildPayeeSummaryExtraItems.
     */
    enum class PolandLabelDescriptionTag(val labelTag: String, val descriptionTag: String) {
        ADDRESS("summary_item_address", "detailContactLabelRecipientAddress"),
        TITLE("summary_item_title", "detailContactLabelRecipientTitle"),
        NIP("favoriteRecipients_label_nip", "detailContactLabelRecipientNip"),
        COUNTRY("favoriteRecipients_label_country", "detailContactLabelRecipientCountry"),
        BANK_DETAILS("favoriteRecipients_label_bank_details", "detailContactLabelBankDetails")
    }
}
