/*
 * Turns the transfer operative model held in a shared store into UI state for a send-money
 * transfer screen: the IBAN header, the recipient name and alias form, the origin account card,
 * the recent transfer and favourite payee carousels, and a recipient check. Each builder reads
 * infoWrapper and returns a default-built state, or false, when it is null. The implementation
 * keeps infoWrapper in the Store, keyed by the model's class name, so any holder of the same Store
 * reads the same model. Both carousels stop at ten entries and mark the entry equal to the
 * selected recent or payee.
 */
package sendmoney.transfer.operative

import injection.config.AppScope
import formatting.maskedLastFour
import formatting.toAmountText
import app.datetime.formatDateText
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.sendmoney.mapping.AccountTextFormatter
import app.sendmoney.mapping.SendMoneyViewHelper
import app.store.Store
import app.store.StoreHolder
import beneficiary.Beneficiary
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.config.CurrencyFormat
import com.calnono.one.domain.model.accounts.IbanModel
import com.calnono.one.sendmoney.domain.model.home.GarvaRenModel
import com.calnono.one.sendmoneyone.ui.feature.common.compose.OriginAccountComposeModel
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.NewRecipientIbanState
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.NewRecipientNameAliasState
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.SendMoneyRegexInputType
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferOperativeModel as TransferOneInfoWrapper
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferRecipientGroupType
import com.squareup.anvil.annotations.ContributesBinding
import java.util.Locale
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import sendmoney.carousel.SendMoneyOneCarouselItem
import sendmoney.carousel.SendMoneyOneRecentItem

/**
 * Builders are default methods, so an implementer only supplies the model and the formatting
 * helpers.
 */
interface TransferOperativeState {
    val infoWrapper: TransferOneInfoWrapper?
    val timeManager: TimeManager
    val operativeDecorator: SendMoneyViewHelper
    val stringLoader: LocalizedStrings
    val accountDecorator: AccountTextFormatter

    fun buildHeaderState(): NewRecipientIbanState {
        val infoWrapper = this.infoWrapper ?: return NewRecipientIbanState()
        // The form text joins country code, check digits and BBAN, so "ES" and "12" with a null
        // codBban gives "ES12"; a null recipientIban gives null.
        val recipientForm = infoWrapper.recipientIban?.let { "${it.countryCode}${it.checkDigits}${it.codBban.orEmpty()}" }
        return NewRecipientIbanState(
            recipientIbanForm = recipientForm.takeIf { infoWrapper.recipientGroup == TransferRecipientGroupType.NEW_RECIPIENT },
            destinationCountry = infoWrapper.destinationCountry,
            visualTransformation = operativeDecorator.getIbanVisualTransformation(infoWrapper.destinationCountry.isSepa),
            isNationalDestination = infoWrapper.isNationalCountry
        )
    }

    fun buildSummaryItem(): NewRecipientNameAliasState {
        val infoWrapper = this.infoWrapper ?: return NewRecipientNameAliasState()
        return NewRecipientNameAliasState(
            saveInFavourite = infoWrapper.isSaveFavourite,
            nameToShowInFavourite = infoWrapper.favouriteAlias,
            favouriteLimit = infoWrapper.recentLimit,
            pattern = infoWrapper.operativePattern,
            patternHolder = operativeDecorator.getRegexPattern(SendMoneyRegexInputType.HOLDER),
            recipientNameFromServer = infoWrapper.displayName.takeIf {
                infoWrapper.recipientGroup == TransferRecipientGroupType.NEW_RECIPIENT
            },
            isSameDayAllowed = infoWrapper.isSameDayAllowed,
            maxMessageLength = infoWrapper.maxMessageLength
        )
    }

    fun buildOriginItem(): OriginAccountComposeModel {
        // A null model or a null countryDetail both lead to the empty OriginAccountComposeModel.
        val accountModel = infoWrapper?.countryDetail
        return accountModel?.let {
            OriginAccountComposeModel(
                title = accountDecorator.formatText(it.alias),
                subtitle = maskedLastFour(it.iban),
                isMainAccount = it.isMainItem ?: false,
                amount = it.availableBalance.toAmountText(currencyFormat = CurrencyFormat.TEXT)
            )
        } ?: OriginAccountComposeModel()
    }

    /**
     * Builds at most ten recent items in list order, and position is the index from 0 to 9; later
     * transfers are dropped.
     */
    fun List<GarvaRenModel>.buildGarvaRen(): List<SendMoneyOneRecentItem.RecentContactItem> =
        mutableListOf<SendMoneyOneRecentItem.RecentContactItem>().also { list ->
            this.take(10).forEachIndexed { index, transfer ->
                list.add(
                    SendMoneyOneRecentItem.RecentContactItem(
                        alias = operativeDecorator.formatAmountText(transfer.creditorName),
                        ibanModel = transfer.iban,
                        formattedDate = formatDateText(
                            timeManager = timeManager,
                            date = transfer.date,
                            format = TimeManager.TimeFormat.D_MMM,
                            stringLoader = stringLoader
                        ).uppercase(Locale.getDefault()),
                        title = (transfer.subject ?: stringLoader.getString(ResourceIds2.SE).toString())
                            .let { text -> operativeDecorator.formatAmountText(text) },
                        paymentType = transfer.paymentType,
                        amount = operativeDecorator.getRecentAmount(transfer),
                        position = index,
                        selected = infoWrapper?.selectedRecent?.let { transfer == it } ?: false,
                        isTrusted = transfer.isTrusted
                    )
                )
            }
        }

    /**
     * Builds up to ten favourite payee items; the IBAN model is parsed from each beneficiary's
     * accountDestination text.
     */
    fun List<Beneficiary>.buildRecipients(): List<SendMoneyOneCarouselItem> =
        mutableListOf<SendMoneyOneCarouselItem>().also { list ->
            this.take(10).forEachIndexed { index, beneficiary ->
                list.add(
                    SendMoneyOneCarouselItem.FavouriteContactCarouselItem(
                        beneficiary = beneficiary,
                        subtitle = operativeDecorator.formatAmountText(beneficiary.alias),
                        accountTextContent = IbanModel.createFromString(beneficiary.accountDestination),
                        position = index,
                        selected = infoWrapper?.selectedPayee?.let { beneficiary == it } ?: false
                    )
                )
            }
            // The see-all item is added only past ten payees: twelve payees give ten items plus
            // see-all, exactly ten give ten and no see-all.
            if (this.size > 10) {
                list.add(
                    SendMoneyOneCarouselItem.SeeAllCarouselItem()
                )
            }
        }

    /**
     * Without a model no recipient is valid.
     */
    fun isValidRecipient(ibanState: String): Boolean = infoWrapper?.let {
        when {
            // Existing recipients pass without checking the IBAN text.
            it.recipientGroup != TransferRecipientGroupType.NEW_RECIPIENT -> true
            else -> {
                // A new recipient needs non-empty IBAN text and display name, and also a non-empty
                // alias when it is being saved as a favourite.
                ibanState.isNotEmpty()
                    && it.displayName.orEmpty().isNotEmpty()
                    && if (it.isSaveFavourite) it.favouriteAlias.orEmpty().isNotEmpty() else true
            }
        }
    } ?: false

    /**
     * Bound as the app-scoped TransferOperativeState; the model lives in the Store, not in a field
     * of this class.
     */
    @AppScope
    @ContributesBinding(boundType = TransferOperativeState::class, scope = AppScope::class)
    class TransferOperativeStateImpl(
        override val store: Store,
        override val timeManager: TimeManager,
        override val operativeDecorator: SendMoneyViewHelper,
        override val stringLoader: LocalizedStrings,
        override val accountDecorator: AccountTextFormatter
    ) : TransferOperativeState, StoreHolder {

        // Stored in the shared store under the wrapper's class name
        override var infoWrapper: TransferOneInfoWrapper? by object : ReadWriteProperty<StoreHolder, TransferOneInfoWrapper?> {
            override fun getValue(thisRef: StoreHolder, property: KProperty<*>): TransferOneInfoWrapper? {
                val store = thisRef.store
                // canonicalName is null for local and anonymous classes, so the binary name is the
                // fallback key.
                val canonicalName = TransferOneInfoWrapper::class.java.canonicalName
                // A null entry reads as null, but an entry of another type under this key would
                // throw ClassCastException on the cast.
                return store.get(canonicalName ?: TransferOneInfoWrapper::class.java.name) as TransferOneInfoWrapper?
            }

            override fun setValue(thisRef: StoreHolder, property: KProperty<*>, value: TransferOneInfoWrapper?) {
                val store = thisRef.store
                val canonicalName = TransferOneInfoWrapper::class.java.canonicalName
                // Uses the same key as getValue, so a value written here is what later reads
                // return.
                store.put(canonicalName ?: TransferOneInfoWrapper::class.java.name, value)
            }
        }
            /**
             * Only this class can replace the model; callers of the interface can only read it.
             */
            private set
    }
}
