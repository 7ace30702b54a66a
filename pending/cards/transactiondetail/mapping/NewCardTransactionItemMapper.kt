/*
 * Turns one pending card transaction model into the ordered list of detail rows shown on its
 * detail screen. The implementation holds the string loader, time manager and settings store, and
 * passes them into helper functions declared on the interface itself. Each helper builds one row
 * or returns null when the model lacks the data for it. The nulls stay in the list, so callers get
 * one slot per helper call in a fixed order. Tap handlers on rows are closures that forward view
 * events to the action callback given with the model.
 */
package cards.transactiondetail.mapping

import app.card.transactiondetail.DetailItem
import app.cards.model.CreditCardModel
import app.common.view.formatAmountText
import app.config.SettingsStore
import app.datetime.formatDateText
import app.resources5.LocalizedStrings
import strings.R
import card.model2.TelbeRexV2Model
import card.model2.TransactionType2
import com.calnono.one.cards.ui.feature.transactiondetail.NewTelbeRexViewModel
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.presentation.extension.TypeScale
import com.calnono.one.strings.StringReplacement
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject
import javax.inject.Singleton

interface NewCardTransactionItemMapper {
    /**
     * A null entry marks a row for which the model holds no data, and its position in the list is
     * kept.
     */
    fun buildItems(
        card: TelbeRexV2Model,
        action: (NewTelbeRexViewModel.ViewEvent) -> Unit,
    ): List<DetailItem?>

    /**
     * Anvil contributes this class as the binding for the interface in the Singleton scope, so one
     * instance and its three dependencies serve every transaction mapped while that scope lives.
     */
    @ContributesBinding(Singleton::class)
    @Singleton
    class NewCardTransactionItemMapperImpl @Inject constructor(
        private val stringLoader: LocalizedStrings,
        private val timeManager: TimeManager,
        private val staticAppConfig: SettingsStore
    ) : NewCardTransactionItemMapper {

        override fun buildItems(
            telbeRexModel: TelbeRexV2Model,
            action: (NewTelbeRexViewModel.ViewEvent) -> Unit,
        ): List<DetailItem?> {
            // The order of these calls is the display order. Every helper runs eagerly on each
            // call and reads only the model and the dependencies passed in, so calling again after
            // the model changes simply yields a fresh list.
            return listOf(
                createCategoryItem(telbeRexModel, action, stringLoader, staticAppConfig),
                createCardHolderItem(telbeRexModel, stringLoader),
                createMaskedCardItem(telbeRexModel, stringLoader),
                createNoteItem(telbeRexModel, stringLoader),
                createCardAliasItem(telbeRexModel, stringLoader),
                createOriginalAmountItem(telbeRexModel, stringLoader),
                createReferenceItem(telbeRexModel, stringLoader),
                createDateItem(telbeRexModel, stringLoader, timeManager),
                createDescriptionItem(telbeRexModel, stringLoader),
                createDescriptionItem(telbeRexModel, stringLoader),
                createTransactionStatusItem(telbeRexModel, stringLoader),
                createMerchantItem(telbeRexModel),
                createAmountItem(telbeRexModel, stringLoader),
                createBilledAmountItem(telbeRexModel, stringLoader),
                createTotalAmountItem(telbeRexModel, stringLoader),
                createExchangeRateItem(telbeRexModel, stringLoader, staticAppConfig),
            )
        }
    }

    /**
     * Joins the raw value and the currency code with a space, without the shared amount formatter;
     * a value of 12.5 with code USD reads "12.5 USD". A null original amount gives no row.
     */
    fun createAmountItem(model: TelbeRexV2Model, stringLoader: LocalizedStrings): DetailItem.AmountForeignCurrencyDetailItem? {
        return model.originalAmount?.let { originalAmount ->
            val amount = originalAmount.value
            val currency = originalAmount.currency.code
            val displayText = "$amount $currency"
            DetailItem.AmountForeignCurrencyDetailItem(
                label = "",
                amount = displayText,
            )
        }
    }

    /**
     * Only a credit card model yields a row; any other card model type falls through to the null
     * at the end.
     */
    fun createOriginalAmountItem(model: TelbeRexV2Model, stringLoader: LocalizedStrings): DetailItem.CardBalanceDetailItem? {
        val cardModel = model.cardModel
        if (cardModel is CreditCardModel) {
            return DetailItem.CardBalanceDetailItem(
                label = "",
                currentBalance = cardModel.currentBalance?.let {
                    it.formatAmountText(typeScale = TypeScale.NO_SCALED).toString()
                },
                availableBalance = cardModel.availableAmount?.let {
                    // The formatted available amount is substituted into the value placeholder of
                    // a localized sentence, rather than shown bare like the current balance.
                    stringLoader.formatString(
                        R.string.pending_transactions_alert_available_amount,
                        StringReplacement.forValue().withText(it.formatAmountText(typeScale = TypeScale.NO_SCALED))
                    ).toString()
                }
            )
        }
        return null
    }

    fun createCardAliasItem(model: TelbeRexV2Model, stringLoader: LocalizedStrings): DetailItem.CardNumberDetailItem? {
        val card = model.cardModel
        // For alias Travel and a pan ending in 4321 this reads "Travel *4321"; takeLast returns
        // the whole pan when it has fewer than four characters, and this row is never null.
        val cardNumber = "${card.alias} *${card.pan.takeLast(4)}"
        return DetailItem.CardNumberDetailItem(
            label = "",
            cardNumber = cardNumber
        )
    }

    fun createCategoryItem(
        model: TelbeRexV2Model,
        onEvent: (NewTelbeRexViewModel.ViewEvent) -> Unit,
        stringLoader: LocalizedStrings,
        staticAppConfig: SettingsStore,
    ): DetailItem.CardTransactionCategoryDetailItem? {
        // There are three outcomes. A named category gives a row with that text. No category or no
        // name, with the edit flag on, gives a row without category text that still offers
        // editing. Anything else gives null.
        return model.category?.name?.let { categoryName ->
            var category = categoryName
            // The subcategory is appended only when it has visible text
            model.subCategory?.let { subCategory ->
                if (!subCategory.name.isNullOrBlank()) {
                    // Category Food with subcategory Groceries becomes "Food- Groceries"; a null
                    // or blank subcategory name leaves the category text unchanged.
                    category = "$category- ${subCategory.name}"
                }
            }
            DetailItem.CardTransactionCategoryDetailItem(
                label = "",
                icon = null,
                category = category,
                subtitle = null,
                editCategoryDescription = stringLoader.getString(R.string.hub_transaction_detail_card_edit_category_button_a11y).toString(),
                isEditCategoryVisible = staticAppConfig.getBoolean("enabledTelbeRexEditCategory"),
                onClickEditCategory = { onEditCategory(onEvent) },
            )
        } ?: if (staticAppConfig.getBoolean("enabledTelbeRexEditCategory")) {
            // Reached only when the category or its name is null and enabledTelbeRexEditCategory
            // is on, so the button is forced visible.
            DetailItem.CardTransactionCategoryDetailItem(
                label = "",
                icon = null,
                category = null,
                subtitle = null,
                editCategoryDescription = stringLoader.getString(R.string.hub_transaction_detail_card_edit_category_button_a11y).toString(),
                isEditCategoryVisible = true,
                onClickEditCategory = { onEditCategoryFallback(onEvent) }
            )
        } else {
            null
        }
    }

    private fun onEditCategory(onEvent: (NewTelbeRexViewModel.ViewEvent) -> Unit) {
        onEvent(NewTelbeRexViewModel.ViewEvent.EditCategory)
    }

    /**
     * Sends the same EditCategory event as onEditCategory, so both category row variants behave
     * the same when tapped.
     */
    private fun onEditCategoryFallback(onEvent: (NewTelbeRexViewModel.ViewEvent) -> Unit) {
        onEvent(NewTelbeRexViewModel.ViewEvent.EditCategory)
    }

    fun createExchangeRateItem(model: TelbeRexV2Model, stringLoader: LocalizedStrings, staticAppConfig: SettingsStore): DetailItem.ExchangeRateDetailItem? {
        // All three values must be present. They are still read below with safe calls, which
        // cannot produce null once this check has passed.
        return if (model.amount != null && model.originalAmount != null && model.exchangeRate != null) {
            val originalCurrency = model.originalAmount?.currency?.code
            val exchangeRate = model.exchangeRate
            val finalCurrency = model.amount?.currency?.code
            // Original currency EUR, rate 1.08 and final currency USD give "1 EUR = 1.08 USD".
            val text = "1 $originalCurrency = $exchangeRate $finalCurrency"
            // The info description is filled only while enabledTelbeRexExchangeRateInfo is on;
            // otherwise it is an empty string.
            DetailItem.ExchangeRateDetailItem(
                title = text,
                description = if (staticAppConfig.getBoolean("enabledTelbeRexExchangeRateInfo")) stringLoader.getString(R.string.hub_milkyway_transaction_details_card_fx_changes_info_a11y).toString() else "",
                onClickInfo = {},
            )
        } else null
    }

    fun createTotalAmountItem(model: TelbeRexV2Model, stringLoader: LocalizedStrings): DetailItem.FeesIncludedDetailItem? {
        // Unlike the original and tax amounts, the total goes through the shared amount formatter
        // without scaling; a null amount gives no row.
        return model.amount?.let { amount ->
            val value = amount.formatAmountText(typeScale = TypeScale.NO_SCALED).toString()
            DetailItem.FeesIncludedDetailItem(
                label = "",
                totalAmount = value
            )
        }
    }

    fun createCardHolderItem(model: TelbeRexV2Model, stringLoader: LocalizedStrings): DetailItem.ReceiverDetailsDetailItem? {

        return DetailItem.ReceiverDetailsDetailItem(
            label = "",
            name = "Alex White",
            alias = "1234 5678 9012 3456 78"
        )
    }

    fun createMaskedCardItem(model: TelbeRexV2Model, stringLoader: LocalizedStrings): DetailItem.SenderDetailsDetailItem? {
        return DetailItem.SenderDetailsDetailItem(
            label = "",
            name = "Alex White",
            alias = "1234 5678 9012 3456 78"
        )
    }

    fun createDateItem(model: TelbeRexV2Model, stringLoader: LocalizedStrings, timeManager: TimeManager): DetailItem.SettledDetailItem? {
        // A null settled flag drops the row; true and false choose different texts.
        return model.settled?.let {
            // When settled, the main text is the settlement date in the DD7MM7YYYY format, falling
            // back to the settled status label if formatting yields null or blank. When not
            // settled, both fields use the same other resource.
            DetailItem.SettledDetailItem(
                settledText = if(it) timeManager.formatDateText(model.settlementDate, TimeManager.TimeFormat.DD7MM7YYYY, stringLoader).takeUnless { it.isNullOrBlank() }?.toString()
                    ?: stringLoader.getString(R.string.period_status_settled).toString()
                else stringLoader.getString(R.string.sender).toString(),
                descriptionText = if (it) stringLoader.getString(R.string.period_status_settled).toString()
                else stringLoader.getString(R.string.sender).toString()
            )
        }
    }

    fun createDescriptionItem(model: TelbeRexV2Model, stringLoader: LocalizedStrings): DetailItem.StatusDetailItem? {
        // The status is passed through unchanged; a null status gives no row.
        return model.status?.let {
            DetailItem.StatusDetailItem(
                label = "",
                status =  it
            )
        }
    }

    fun createMerchantItem(model: TelbeRexV2Model): DetailItem.MovementIdDetailItem? {
        // The movement id is passed through unchanged; a null id gives no row.
        return model.movementId?.let {
            DetailItem.MovementIdDetailItem(
                label = "",
                movementId =  it
            )
        }
    }

    fun createBilledAmountItem(model: TelbeRexV2Model, stringLoader: LocalizedStrings): DetailItem.TaxAmountDetailItem? {
        // Same raw "value code" text as the original amount row, for example "0.75 EUR", and no
        // row when the tax amount is null.
        return model.taxAmount?.let { taxAmount ->
            val amount = taxAmount.value
            val currency = taxAmount.currency.code
            val displayText = "$amount $currency"
            DetailItem.TaxAmountDetailItem(
                label = "",
                taxAmount = displayText
            )
        }
    }
    fun createReferenceItem(model: TelbeRexV2Model, stringLoader: LocalizedStrings): DetailItem.TransactionDescriptionDetailItem? {
        // A null description gives no row; otherwise the text is passed through unchanged.
        return if(model.description != null) {
            val title = model.description
            DetailItem.TransactionDescriptionDetailItem(
                label = "",
                description = title
            )
        } else null
    }

    fun createNoteItem(model: TelbeRexV2Model, stringLoader: LocalizedStrings): DetailItem.TransactionDetailsDetailItem? {
        // Reads the same description field as the reference row, so both rows appear together or
        // not at all.
        return model.description?.let {
            DetailItem.TransactionDetailsDetailItem(
                label = "",
                details = it
            )
        }
    }

    fun createTransactionStatusItem(model: TelbeRexV2Model, stringLoader: LocalizedStrings): DetailItem.TransactionTypeDetailItem? {
        // This when is an expression over the enum plus null, so it must stay exhaustive: a new
        // TransactionType2 value will not compile until it gets a label here. Null maps to no row.
        return when (model.detailTransactionType) {
            TransactionType2.Credit -> stringLoader.getString(R.string.hub_cards_detail_transaction_type_credit)
            TransactionType2.Debit -> stringLoader.getString(R.string.hub_cards_detail_transaction_type_debit)
            TransactionType2.Preauthorized -> stringLoader.getString(R.string.hub_cards_detail_transaction_type_preauthorized)
            TransactionType2.Prepaid -> stringLoader.getString(R.string.hub_cards_detail_transaction_type_prepaid)
            TransactionType2.PrepaidNoConsolidated -> stringLoader.getString(R.string.hub_cards_detail_transaction_type_prepaid_non_consolidated)
            null -> null
        }?.let {
            // The localized CharSequence is turned into a plain String for the row.
            DetailItem.TransactionTypeDetailItem(
                label = "",
                transactionType = it.toString(),
                ) }
    }
}
