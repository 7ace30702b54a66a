/*
 * Defines the formatting contract that turns loan models into carousel items, detail blocks and
 * accessible text, plus a defaults object with reusable implementations. Each default takes the
 * decorator as its first argument and calls back through it; for example, formatSignedAmount uses
 * decorator.formatDiscreetAmount and getStringLoader. An implementation that overrides one method
 * therefore changes every default that depends on it. Implementations supply the string loader and
 * time manager that the text and date defaults read. A few interface members carry inline defaults
 * for layout measures and the empty-state text.
 */
package loan.detail.decorator

import app.common.view.IbanFormatter
import app.common.view.formatAmountText
import app.common.view.toAccessibilityString
import app.common.view.toAccessibilityStringWithDescription
import app.datetime.formatDateText
import app.activity.result.ColorIds
import app.loan.model.LoanDetailModel
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import com.calnono.flame.components.utils.AccessibleString
import com.calnono.one.domain.common.extension.isPositive
import com.calnono.one.domain.common.extension.toAliasCamelCase
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.config.CurrencyFormat
import com.calnono.one.domain.model.accounts.IbanModel
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.loans.domain.usecase.detail.LoanWithDetail
import com.calnono.one.loans.ui.automatictest.AutomaticTestIds
import com.calnono.one.presentation.extension.TypeScale
import com.calnono.one.strings.StringReplacement
import filter2.TransactionFilter
import loan.carousel.LoanCarouselItem
import loan.carousel.LoanCarouselItemCompose
import loan.carousel.LoanCarouselItemDetails
import loan.carousel.LoanCarouselItemDetails2
import loan.carousel.LoanStatus
import loan.detail.content.ContentSlotListener
import loandetails.TaggedContentSlot
import loan.model.LoanModel
import loan.model.LoanStatusInfo
import loan.model.LoanSubType
import loan.model.StatusModel
import loan.model.StatusType
import zl.navigation.categories.NavigationOptionsProvider

/**
 * Interfaz de Decorator para centralizar la lógica de formateo de la UI de Loans.
 */
interface LoanCarouselDecorator {

    /**
     * Nullable; the matching default in LoanCarouselDefaults returns null, meaning no status.
     */
    fun getLoanStatus(): LoanStatusInfo?

    fun getLoanFooter(): LoanStatus?

    fun getStringLoader(): LocalizedStrings

    // --- dates format ---

    fun getTimeManager(): TimeManager

    // --- configuration of UI ---

    fun isCompactLayout(): Boolean

    fun isExpanded(): Boolean

    fun getColumnCount(): Int

    fun getRowCount(): Int

    // --- format methods ---

    fun formatAmount(amountModel: AmountModel?): String

    /**
     * The default is identical to formatAmount and also yields "--,--" for a null model.
     */
    fun formatAmountLabel(amountModel: AmountModel?): String

    /**
     * The default turns a negative rendering into an accessibility sentence without the minus
     * sign.
     */
    fun formatSignedAmount(amountModel: AmountModel, enableDiscreetMode: Boolean): String

    /**
     * The default always renders the amount as a negative magnitude, whatever the input's sign.
     */
    fun formatDiscreetAmount(amount: AmountModel, enableDiscreetMode: Boolean): CharSequence

    fun formatIban(ibanModel: IbanModel): CharSequence

    /**
     * The default returns the same model it receives.
     */
    fun getAmountModel(amountModel: AmountModel): AmountModel

    /**
     * The default returns null for every status type.
     */
    fun getStatusModel(status: StatusType): StatusModel?

    fun buildLoanTitle(desc: String): AccessibleString


    // --- loan specifics ---

    fun formatAlias(alias: String, subType: LoanSubType): String

    /**
     * The default returns the same icon resource for every subtype.
     */
    fun getSubTypeIcon(subType: LoanSubType): Int

    /**
     * The default returns the same label resource for every subtype.
     */
    fun getSubTypeLabelRes(subType: LoanSubType): Int

    /**
     * The default picks a colour resource from the amount's sign.
     */
    fun getAmountColor(amountModel: AmountModel): Int

    // --- carousel item formatting ---

    /**
     * Construye el item del carousel, formateando alias, amount, etc.
     */
    fun decorateCarouselItem(
        index: Int,
        loan: LoanModel,
        enableDiscreetMode: Boolean = false
    ): LoanCarouselItem

    /**
     * Decora un préstamo como item de carousel con título y alias accesibles.
     */
    fun decorateLoanItem(
        index: Int,
        loan: LoanModel,
        enableDiscreetMode: Boolean
    ): LoanCarouselItemCompose

    // --- detail formatting ---

    /**
     * Formatea el detalle crudo en bloques de UI validos.
     */
    fun decorateCarouselDetail(
        detail: LoanDetailModel,
        enableDiscreetMode: Boolean = false
    ): LoanCarouselItemDetails



    /**
     * The default ignores the category and returns one fixed title.
     */
    fun categoryName(category: NavigationOptionsProvider.NavigationCategory): String

    /**
     * A null range, padding or size means the implementation gives no override.
     */
    fun getBoundsRange(): Pair<Int, Int>? = null

    fun getSizeRange(): Pair<Int, Int>? = null

    fun getSpacing(): Int = ResourceIds2.carouselSpacing

    fun getPadding(): Pair<Int, Int>? = null

    /**
     * Reads through getStringLoader, so the loader must be usable before this is called.
     */
    fun getEmptyText(): CharSequence? = getStringLoader().getString(ResourceIds2.loansEmptyText)

    /**
     * The default returns an empty list, so no content slots appear unless overridden.
     */
    fun getCarouselItems(
        loanData: LoanWithDetail,
        listener: ContentSlotListener
    ): List<TaggedContentSlot>

    /**
     * Unlike decorateCarouselDetail, this variant formats the dates as text and carries the
     * filter's visible and archived flags.
     */
    fun decorateLoanDetail(
        detail: LoanDetailModel,
        enableDiscreetMode: Boolean,
        loansConfig: TransactionFilter
    ): LoanCarouselItemDetails2

    fun formatAccountNumber(accountNumber: String): String

    fun conceptName(concept : String): String

    fun loanName(loanId: String): String

    fun getLoanDescription(loanId: String): String


    /**
     * Stateless helpers that implementations delegate to, passing themselves as the decorator.
     */
    object LoanCarouselDefaults {

        /**
         * Returns the DD7MM7YYYY format for every decorator.
         */
        fun getDateFormat(decorator: LoanCarouselDecorator): TimeManager.TimeFormat = TimeManager.TimeFormat.DD7MM7YYYY

        fun isCompactLayout(decorator: LoanCarouselDecorator): Boolean = true

        fun isExpanded(decorator: LoanCarouselDecorator): Boolean = false

        fun getColumnCount(decorator: LoanCarouselDecorator): Int = ResourceIds2.carouselColumnCount

        fun getRowCount(decorator: LoanCarouselDecorator): Int = ResourceIds2.carouselRowCount

        /**
         * A null model yields the placeholder "--,--"; otherwise the amount is formatted with the
         * text currency format.
         */
        fun formatAmount(decorator: LoanCarouselDecorator, model: AmountModel?): String =
            model?.let { formatAmountText(it, currencyFormat = CurrencyFormat.TEXT) }?.toString() ?: "--,--"

        fun formatAmountLabel(decorator: LoanCarouselDecorator, model: AmountModel?): String =
            model?.let { formatAmountText(it, currencyFormat = CurrencyFormat.TEXT) }?.toString() ?: "--,--"

        /**
         * Example: 120.50 is rendered as a negative amount by formatDiscreetAmount, the text
         * contains "-", every "-" is stripped, and the rest fills the accessibility template. If
         * the rendered text has no "-", it is returned unchanged.
         */
        fun formatSignedAmount(decorator: LoanCarouselDecorator, model: AmountModel, isDiscreet: Boolean): String {
            val balance = decorator.formatDiscreetAmount(model, isDiscreet)
            if(balance.contains("-")) {
                return decorator.getStringLoader().formatString(
                    ResourceIds2.accessibilityTransactionComplexOneDescription,
                    StringReplacement.forValue().withText(balance.toString().replace("-", ""))
                ).toString()
            }
            return balance.toString()
        }

        /**
         * abs().negate() forces a negative value, so 50 and -50 both render as -50; copy keeps the
         * model's other fields.
         */
        fun formatDiscreetAmount(decorator: LoanCarouselDecorator, model: AmountModel, isDiscreet: Boolean): CharSequence = formatAmountText(
            model.copy(value = model.value.abs().negate()), symbolScale = TypeScale.THREE_QUARTERS_SCALED,
            isDiscreetMode = isDiscreet)

        /**
         * Delegates to IbanFormatter; the decorator argument is not used.
         */
        fun formatIban(decorator: LoanCarouselDecorator, model: IbanModel): CharSequence =
            IbanFormatter.formattedIban(model)

        fun getAmountModel(decorator: LoanCarouselDecorator, model: AmountModel): AmountModel = model

        fun formatAccountNumber(decorator: LoanCarouselDecorator, accountNumber: String): String = accountNumber

        fun formatAlias(decorator: LoanCarouselDecorator, alias: String, subType: LoanSubType): String = alias

        fun getLoanDescription(decorator: LoanCarouselDecorator, loanId: String): String = loanId

        fun conceptName(decorator: LoanCarouselDecorator, concept: String): String = concept

        fun getStatusModel(decorator: LoanCarouselDecorator, status: StatusType): StatusModel? = null

        /**
         * The name shown is the camel-case alias of the string passed in.
         */
        fun loanName(decorator: LoanCarouselDecorator, loanId: String): String = loanId.toAliasCamelCase()

        /**
         * Worked example, with decorateLoanItem passing the loan description: "AB 1234-56" becomes
         * "AB, 1234-56", then "AB, 1234 56", then "AB, 1 2 3 4 5 6". That result fills the
         * accessibility description, while loanName gives the visible title.
         */
        fun buildLoanTitle(decorator: LoanCarouselDecorator, loanId: String): AccessibleString =
            decorator.loanName(loanId).toAccessibilityStringWithDescription(
                decorator.getStringLoader().formatString(
                    ResourceIds2.accessibilityDetailLoansDetailAmortizationReceiverAccountDescription,
                    // spaces out consecutive digits so they are read one by one
                    StringReplacement.forValue().withText(decorator.getLoanDescription(loanId).replace(" ", ", ").replace("-", " ")
                        .replace("""(\d)(?=\d)""".toRegex(), "$1 "))
                ).toString())

        fun getSubTypeLabelRes(decorator: LoanCarouselDecorator, subType: LoanSubType): Int = ResourceIds2.loanSubTypeLabel

        /**
         * Any amount that isPositive does not report as positive gets the negative colour.
         */
        fun getAmountColor(decorator: LoanCarouselDecorator, amount: AmountModel): Int =
            if (amount.isPositive) ColorIds.positiveAmount else ColorIds.negativeAmount

        fun getSubTypeIcon(decorator: LoanCarouselDecorator, subType: LoanSubType): Int = ResourceIds2.loanSubTypeIcon

        fun getLoanStatus(decorator: LoanCarouselDecorator): LoanStatusInfo? = null

        fun getLoanFooter(decorator: LoanCarouselDecorator): LoanStatus? = null

        // default implementations

        fun categoryName(decorator: LoanCarouselDecorator, category: NavigationOptionsProvider.NavigationCategory): String =
            decorator.getStringLoader().getString(ResourceIds2.titleLoanTransactionListSubL3).toString()

        /**
         * The test tag is 1-based: index 0 appends 1 to the LoansViewItem id. The hidden flag
         * comes from loan.isHidden.
         */
        fun decorateCarouselItem(decorator: LoanCarouselDecorator, index: Int, loan: LoanModel, isHidden: Boolean): LoanCarouselItem =
            LoanCarouselItem(
                loanId = loan.id,
                description = loan.description,
                alias = decorator.formatAlias(loan.getAlias(), loan.getSubType()),
                amount = loan.balance,
                automatedTestTag = AutomaticTestIds.ListViewIds.LoansViewItem.id + (index + 1),
                isHidden = loan.isHidden)

        /**
         * The title goes through buildLoanTitle, so it carries the digit-spaced accessibility
         * description. The test tag uses the same 1-based index as decorateCarouselItem.
         */
        fun decorateLoanItem(decorator: LoanCarouselDecorator, index: Int, loan: LoanModel, isHidden: Boolean): LoanCarouselItemCompose {
            // the footer is requested, but the item is built without it
            decorator.getLoanFooter()
            return LoanCarouselItemCompose(
                loanId = loan.id,
                description = decorator.buildLoanTitle(loan.description),
                alias = decorator.formatAlias(loan.getAlias(), loan.getSubType()).toAccessibilityString(),
                amount = loan.balance,
                automatedTestTag = AutomaticTestIds.ListViewIds.LoansViewItem.id + (index + 1),
                footer = null,
                isHidden = loan.isHidden)
        }

        /**
         * Only the first sub-loan is read; with an empty subLoans list, both dates and the balance
         * are null.
         */
        fun decorateCarouselDetail(decorator: LoanCarouselDecorator, detail: LoanDetailModel, isDiscreet: Boolean): LoanCarouselItemDetails =
            LoanCarouselItemDetails(
                loanId = detail.id,
                constitutionDate = detail.subLoans.firstOrNull()?.constitutionDate,
                expirationDate = detail.subLoans.firstOrNull()?.maturity,
                balance = detail.subLoans.firstOrNull()?.disposedAmount,
                subType = detail.subType)

        /**
         * Dates are formatted through the decorator's time manager and string loader, so those
         * must be available; the balance again comes from the first sub-loan only.
         */
        fun decorateLoanDetail(decorator: LoanCarouselDecorator, detail: LoanDetailModel, isDiscreet: Boolean, loansConfig: TransactionFilter): LoanCarouselItemDetails2 =
            LoanCarouselItemDetails2(
                loanId = detail.id,
                constitutionDate = formatDateText(decorator.getTimeManager(), detail.subLoans.firstOrNull()?.constitutionDate,
                    timeFormat = TimeManager.TimeFormat.DD7MM7YYYY, decorator.getStringLoader()),
                expirationDate = formatDateText(decorator.getTimeManager(), detail.subLoans.firstOrNull()?.maturity,
                    timeFormat = TimeManager.TimeFormat.DD7MM7YYYY, decorator.getStringLoader()),
                balance = detail.subLoans.firstOrNull()?.disposedAmount,
                subType = detail.subType,
                isShown = loansConfig.visible,
                isArchived = loansConfig.archived)

        /**
         * Empty by default, so the detail screen shows no slots unless an implementation overrides
         * this.
         */
        fun getCarouselItems(decorator: LoanCarouselDecorator, loanData: LoanWithDetail, listener: ContentSlotListener): List<TaggedContentSlot> =
            emptyList()

        /** Returns the given decorator, or this one when none is given. */
        fun resolveDecorator(decorator: LoanCarouselDecorator, other: LoanCarouselDecorator?): LoanCarouselDecorator =
            other ?: decorator

    }

}
