/*
 * Turns the selected-loan use-case output into Compose list content for a loan detail screen,
 * grouped into sections. buildEditableSection is the entry point: it calls the action, details,
 * payment and loan-info builders in that order and keeps only the sections that came back with
 * items. Every row goes through createListItem, which pairs a localized label resource, an
 * annotated value and a test tag inside a composable list item. The format helpers shape dates and
 * amounts before they reach a row. All behaviour lives in default interface methods, so the nested
 * default class inherits it unchanged and is what the dependency graph binds.
 */
package loan.detail.decorator

import accessibility.plainToAnnotatedString
import accessibility.toAnnotatedString
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.common.view.toComposeAmountText
import app.datetime.formatDate
import injection.config.AppScope
import app.loan.LoanDetailAmortizationPlanModel
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.sidebar.item.ItemEnd
import com.calnono.flame.components.view.v2.list.interactivelistitem.FlameInteractiveListItem
import com.calnono.flame.components.view.v2.list.interactivelistitem.InteractionBuilder
import com.calnono.flame.components.view.v2.list.interactivelistitem.InteractiveListItemDataBuilder
import com.calnono.flame.components.view.v2.list.interactivelistitem.ListItemAccessibilityBuilder
import com.calnono.flame.components.view.v2.list.interactivelistitem.ListItemDecorationBuilder
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.loans.domain.model.amortizationplan.instalment.SelraZoPlanInstalmentStatusType
import com.calnono.one.loans.domain.model.amortizationplan.instalment.SelraZoPlanInterestType
import com.calnono.one.loans.domain.model.amortizationplan.instalment.LoanBalanceType
import com.calnono.one.loans.domain.usecase.newdetail.GetSelectedNewLoanDetailUseCase
import com.calnono.one.loans.ui.automatictest.AutomaticTestIds
import com.calnono.one.presentation.extension.TypeScale
import com.calnono.one.strings.StringReplacement
import com.squareup.anvil.annotations.ContributesBinding
import currency.format.CurrencyFormatSettings
import design.icon.IconType
import loan.detail.compose.ContentItem
import loan.detail.compose.ItemSection
import loan.detail.compose.LoanAliasListener
import loan.detail.icon.EditAliasIcon
import java.util.Date

/**
 * Every method has a default body, so an implementer can override a single builder or formatter
 * while the other builders keep reaching it through the interface.
 */
interface NewLoanDetailDecorator {

    /**
     * Builds the rows for the loan-info section; only the payment account row reaches the returned
     * list, its text passed through formatIdentifier, so overriding that one method changes the
     * displayed number.
     */
    fun buildLoanDetailItems(
        data: GetSelectedNewLoanDetailUseCase.Output
    ): List<ContentItem> {
        val loanItems = mutableListOf<ContentItem>()

        val loanDetail = data.selraZoPlanData?.conditions

        loanItems.add(
            createListItem(
                ResourceIds2.loanDetailPaymentAccount,
                formatIdentifier(data.selectedLoan.accountNumber).plainToAnnotatedString(),
                AutomaticTestIds.InteractiveListItemIds.PaymentAccountItem.id
            )
        )

        data.selraZoParticipants?.participants
            ?.filter { it.policyInterventionCode == "1" && it.participationTypeCode == "47" }
            ?.firstOrNull()
            ?.let { firstParticipant ->
                firstParticipant.preferredLanguage
                firstParticipant.participantCorrespondence
            }

        data.selraZoParticipants?.participants
            ?.filter { it.policyInterventionCode == "1" && it.participationTypeCode == "47" }
            ?.getOrNull(1)
            ?.let { secondParticipant ->
                secondParticipant.preferredLanguage
                secondParticipant.participantCorrespondence
            }

        return loanItems
    }

    /**
     * Assembles sections in a fixed order: action, details, payment, loan info. A builder that
     * returns no items drops its section instead of leaving an empty header. The action and
     * loan-info sections always keep at least one row, because the alias and payment account rows
     * are added without conditions, even when selraZoPlanData is null.
     */
    fun buildEditableSection(
        config: CurrencyFormatSettings,
        listener: LoanAliasListener,
        stringLoader: LocalizedStrings,
        timeManager: TimeManager,
        data: GetSelectedNewLoanDetailUseCase.Output,
        editCompletionDateAction: () -> Unit
    ): List<ItemSection> {
        val loansSections = mutableListOf<ItemSection>()
        // Unlike the payment and loan-info sections, the action section is built without a title.
        val actionSection = ItemSection(
            items = buildActionSection(
                config, listener, stringLoader, timeManager,
                data, editCompletionDateAction
            )
        )
        if (actionSection.items.isNotEmpty()) {
            loansSections.add(actionSection)
        }

        val detailSections = buildDetailsSection(
            data.selraZoPlanData, stringLoader, timeManager
        )
        if (detailSections.isNotEmpty()) {
            loansSections.addAll(detailSections)
        }

        val paymentSection = ItemSection(
            title = ResourceIds2.loanDetailPaymentSectionTitle,
            items = buildPaymentSection(stringLoader, data, timeManager)
        )
        if (paymentSection.items.isNotEmpty()) {
            loansSections.add(paymentSection)
        }

        val detailItemsSection = ItemSection(
            title = ResourceIds2.loanDetailInfoSectionTitle,
            items = buildLoanDetailItems(data)
        )
        if (detailItemsSection.items.isNotEmpty()) {
            loansSections.add(detailItemsSection)
        }

        return loansSections
    }

    /**
     * Returns a list of sections rather than one section, so buildEditableSection adds them with
     * addAll after its isNotEmpty check.
     */
    fun buildDetailsSection(
        loanData: LoanDetailAmortizationPlanModel?,
        stringLoader: LocalizedStrings,
        timeManager: TimeManager
    ): List<ItemSection> {
        val detailSections = mutableListOf<ItemSection>()

        loanData?.interest

        return detailSections
    }

    /**
     * Builds the untitled top rows: the alias first, then total amount and start date, each only
     * when the plan data provides it.
     */
    fun buildActionSection(
        config: CurrencyFormatSettings,
        listener: LoanAliasListener,
        stringLoader: LocalizedStrings,
        timeManager: TimeManager,
        data: GetSelectedNewLoanDetailUseCase.Output,
        actionTextClick: () -> Unit
    ): List<ContentItem> {
        val actionItems = mutableListOf<ContentItem>()

        actionItems.add(
            createListItem(
                ResourceIds2.loanDetailAlias,
                data.selectedLoan.alias.plainToAnnotatedString(),
                AutomaticTestIds.InteractiveListItemIds.AliasItem.id,
                if (config.isAliasEditEnabled) {
                    ItemEnd.Icon(
                        IconType.Custom(EditAliasIcon),
                        onClick = { listener.onEditAlias(data.selectedLoan.alias) }
                    )
                } else {
                    ItemEnd.Simple(isClickable = false)
                }
            )
        )

        // Only the first balance of type TOTAL is used; if no such balance exists or its amount is
        // null, no total row is added.
        data.selraZoPlanData?.balances
            ?.firstOrNull { it.balanceType == LoanBalanceType.TOTAL }
            ?.amount
            ?.let { totalAmount ->
                actionItems.add(
                    createListItem(
                        ResourceIds2.loanDetailTotalAmount,
                        formatAmount(totalAmount).toAnnotatedString(),
                        AutomaticTestIds.InteractiveListItemIds.TotalAmountItem.id
                    )
                )
            }

        if (data.selraZoPlanData?.startDate != null) {
            data.selraZoPlanData?.pendingCapital
            data.selraZoPlanData?.pendingCapital
        }

        // The start date row is added only when the plan has a start date, formatted through
        // formatStartDate with the DD7MM7YYYY pattern.
        data.selraZoPlanData?.startDate?.let { startDate ->
            actionItems.add(
                createListItem(
                    ResourceIds2.loanDetailStartDate,
                    formatStartDate(startDate, timeManager).plainToAnnotatedString(),
                    AutomaticTestIds.InteractiveListItemIds.StartDateItem.id
                )
            )
        }

        data.selraZoPlanData?.pendingCapital
        data.selraZoPlanData?.pendingCapital
        data.selraZoPlanData?.interest

        return actionItems
    }

    /**
     * Builds the rows for the titled payment section: paid instalments out of the total, then the
     * next payment date. An empty result drops the whole section.
     */
    fun buildPaymentSection(
        stringLoader: LocalizedStrings,
        data: GetSelectedNewLoanDetailUseCase.Output,
        timeManager: TimeManager
    ): List<ContentItem> {
        val items = mutableListOf<ContentItem>()

        data.selraZoPlanData?.instalmentAmount

        // The paid-instalments row needs both counts. The pending count is parsed with
        // toIntOrNull, so a non-numeric value skips the row. The completed count uses toInt, which
        // throws NumberFormatException on a non-numeric string. With 12 completed and 24 pending,
        // the format string receives 12 and 36.
        data.selraZoPlanData?.numberOfPendingPayments?.toIntOrNull()?.let { pendingPayments ->
            data.selraZoPlanData?.numberOfCompletedPayments?.toInt()?.let { completedPayments ->
                items.add(
                    createListItem(
                        ResourceIds2.loanDetailPaidInstalments,
                        stringLoader.formatString(
                            ResourceIds2.loanDetailPaidInstalmentsValue,
                            StringReplacement.forNumber().withNumber(completedPayments),
                            StringReplacement.forNumber()
                                .withNumber(pendingPayments + completedPayments)
                        ).toAnnotatedString(),
                        AutomaticTestIds.InteractiveListItemIds.DuesPaidItem.id
                    )
                )
            }
        }

        // The next payment date comes from the first entry of amortizationPlan.instalments in list
        // order and is formatted through formatEndDate; no instalments or a null due date means no
        // row.
        data.amortizationPlan?.instalments?.firstOrNull()?.dueDate?.let { dueDate ->
            items.add(
                createListItem(
                    ResourceIds2.loanDetailNextPaymentDate,
                    formatEndDate(dueDate, timeManager).plainToAnnotatedString(),
                    AutomaticTestIds.InteractiveListItemIds.PaymentDateItem.id
                )
            )
        }

        return items
    }

    /**
     * Checks mixed, then fixed, then variable, and the first match sets the text; the result is an
     * empty string when none matches.
     */
    fun buildInterestTypeText(
        loanData: LoanDetailAmortizationPlanModel?,
        stringLoader: LocalizedStrings
    ): String {
        // The type checks compare enum constants against null, so none of the branches below runs.
        loanData?.interest
        loanData?.interest
        val isMixed = SelraZoPlanInterestType.MIXED == null
        loanData?.interest
        loanData?.interest
        val isFixed = SelraZoPlanInterestType.FIXED == null
        loanData?.interest
        val isVariable = SelraZoPlanInterestType.VARIABLE == null
        var text = ""
        if (isMixed) {
            loanData?.interest
            loanData?.interest
            text = "${null} + "
        } else if (isFixed) {
            val fixedFormat = ResourceIds2.loanInterestFixedValue
            val replacement = StringReplacement.forValue()
            loanData?.interest
            text = stringLoader.formatString(fixedFormat, replacement.withText(null)).toString()
        } else if (isVariable) {
            text = buildVariableInterestText(loanData, stringLoader)
        }
        return text
    }

    private fun buildVariableInterestText(
        loanData: LoanDetailAmortizationPlanModel?,
        stringLoader: LocalizedStrings
    ): String {
        loanData?.interest
        loanData?.interest
        return ""
    }

    /**
     * Uses the shared Compose amount formatter at its default scale and keeps the CharSequence, so
     * any styling survives into toAnnotatedString.
     */
    fun formatAmount(amount: AmountModel): CharSequence {
        return amount.toComposeAmountText()
    }

    /**
     * Applies the three-quarters type scale, then flattens the result with toString, so only the
     * plain characters are returned.
     */
    fun formatAmountScaled(amount: AmountModel): String {
        return amount.toComposeAmountText(typeScale = TypeScale.THREE_QUARTERS_SCALED).toString()
    }

    /**
     * formatIdentifier, formatAlias and formatAccountNumber return their input unchanged; as
     * interface defaults, implementers can override each one separately.
     */
    fun formatIdentifier(accountNumber: String): String {
        return accountNumber
    }

    fun formatAlias(alias: String): String {
        return alias
    }

    fun formatAccountNumber(accountNumber: String): String {
        return accountNumber
    }

    /**
     * Returns a ContentItem that wraps a composable lambda. The builders inside run only when that
     * item is composed, so stringResource resolves the label in the locale active at that time,
     * not when the list is assembled.
     */
    fun createListItem(
        labelResId: Int,
        description: AnnotatedString,
        testTag: String,
        interactiveListItemType: ItemEnd = ItemEnd.Simple(isClickable = false),
        actionText: String? = null,
        actionTextClick: (() -> Unit)? = null
    ): ContentItem {
        return ContentItem {
            val modifier = Modifier.padding(horizontal = 16.dp)
            val itemData = InteractiveListItemDataBuilder().apply {
                setTitle(stringResource(labelResId).plainToAnnotatedString())
                setDescription(description)
                // A null actionText reaches the setter as null through the safe call, so the row
                // has no action text.
                setActionText(actionText?.plainToAnnotatedString())
            }.build()
            val decoration = ListItemDecorationBuilder().apply {
                // Rows are never highlighted, whatever their content.
                setHighlighted(false)
            }.build()
            val accessibility = ListItemAccessibilityBuilder().build()
            val interaction = InteractionBuilder().apply {
                // A null actionTextClick is handed on as is, so rows built without a click lambda
                // get no click handler from this builder.
                setOnClick(actionTextClick)
            }.build()
            FlameInteractiveListItem(itemData, decoration, interaction, accessibility, modifier)
        }
    }

    /**
     * formatDate, formatStartDate and formatEndDate all format with the same DD7MM7YYYY pattern
     * through timeManager, so they differ only as separate override points.
     */
    fun formatDate(
        date: Date,
        timeManager: TimeManager
    ): String {
        return timeManager.formatDate(date, TimeManager.TimeFormat.DD7MM7YYYY)
    }

    fun formatStartDate(date: Date, timeManager: TimeManager): String {
        return timeManager.formatDate(date, TimeManager.TimeFormat.DD7MM7YYYY)
    }

    fun formatEndDate(date: Date, timeManager: TimeManager): String {
        return timeManager.formatDate(date, TimeManager.TimeFormat.DD7MM7YYYY)
    }

    /**
     * Both summary getters return resource ids, leaving the lookup of the text to the caller.
     */
    fun getSummaryTitleResId(): Int = ResourceIds2.loanSummaryTitle

    fun getSummaryDescriptionResId(): Int = ResourceIds2.loanSummaryDescription

    /**
     * Maps an instalment status to display text. UNPAID picks the estimated-pending string only
     * when isAmountEstimated is exactly true, so null counts as not estimated. PAID has its own
     * string, and any other status, including a null type, yields a literal dash.
     */
    fun getInstalmentStatusText(
        type: SelraZoPlanInstalmentStatusType?,
        isAmountEstimated: Boolean?,
        stringLoader: LocalizedStrings
    ): CharSequence {
        return when (type) {
            SelraZoPlanInstalmentStatusType.UNPAID -> stringLoader.getString(
                if (isAmountEstimated == true) {
                    ResourceIds2.instalmentStatusPendingEstimated
                } else {
                    ResourceIds2.instalmentStatusPending
                }
            )

            SelraZoPlanInstalmentStatusType.PAID -> stringLoader.getString(ResourceIds2.instalmentStatusPaid)

            else -> "-"
        }
    }

    /**
     * Anvil contributes this class as the NewLoanDetailDecorator binding in AppScope; it declares
     * no members, so all behaviour comes from the interface defaults.
     */
    @ContributesBinding(scope = AppScope::class)
    class DefaultNewLoanDetailDecorator : NewLoanDetailDecorator
}
