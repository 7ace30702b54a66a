/*
 * Fills one loan card in a RecyclerView from a LoanCarouselItem and reports taps through the
 * optional callbacks passed to the constructor. bindCarouselItem is the entry point. It sets the
 * alias, name, amount, share or copy button and carousel position, then calls bindItem for the
 * dates, the optional amount rows, the progress bar and the hidden tag, and finally applies the
 * selected accessibility state. The progress bar values are filled in later by a posted
 * ProgressBarRunnable. applySelectionState and unbind restyle or reset a holder that is already
 * bound without rebinding its data.
 */
package com.calnono.one.loans.ui.feature.home.carousel

import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.activity.result.DrawableIds
import app.common.view.getColorCompat
import app.common.view.setAccessibilityFocus
import app.common.view.setAccessibilityImportantNoDescendants
import app.common.view.setAccessibilityInfo
import app.common.view.setDefaultThrottledClickListener
import app.common.view.setGone
import app.common.view.setVisible
import app.datetime.formatDateText
import app.resources5.LocalizedStrings
import ui.resources2.StringIds
import designsystem.ColorIds
import app.ui.wrapper.FlameImage
import accessibility.toAnnotatedString
import com.calnono.flame.components.view.text.TagType
import com.calnono.flame.components.view.text.TagView
import com.calnono.one.components.view.progress.OneProgressBar
import com.calnono.one.components.view.progress.OneProgressBarState
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.loans.ui.databinding.ItemLoanCarouselBinding
import com.calnono.one.strings.StringReplacement
import filter2.TransactionFilter
import loan.carousel.LoanCarouselItem
import loan.detail.decorator.LoanCarouselDecorator
import loan.model.StatusType
import loanmodel.TagInfo
import java.util.Date
import java.util.Locale

/**
 * Clase para gestionar la creación de las vistas de un item de la lista de préstamos
 */
internal class LoanCarouselViewHolder(
    private val binding: ItemLoanCarouselBinding,
    private val stringLoader: LocalizedStrings,
    private val timeManager: TimeManager,
    private val loansConfig: TransactionFilter,
    private val cymeTo: LoanCarouselDecorator,
    private val descriptionAction: LoanCarouselAdapterDelegate.DescriptionAction,
    private val onShareDescriptionClick: ((LoanCarouselItem) -> Unit)? = null,
    private val onOutstandingBalanceTooltipClick: ((LoanCarouselItem) -> Unit)? = null,
    private val onTotalRepaymentTooltipClick: ((LoanCarouselItem) -> Unit)? = null,
    private val onStatusTooltipClick: ((StatusType, Boolean) -> Unit)? = null,
    private val onRepaidAmountTooltipClick: ((LoanCarouselItem) -> Unit)? = null,
    private val onMonthlyRepaymentTooltipClick: ((LoanCarouselItem) -> Unit)? = null,
    private val isCarouselMode: Boolean,
    private val discreetMode: Boolean = false,
    private val onHiddenTagClick: (() -> Unit)? = null
) : RecyclerView.ViewHolder(binding.root) {

    private var bound: Boolean = false

    /**
     * A card counts as highlighted while it is selected or while the carousel is scrolling.
     * bindCarouselItem checks only isSelected.
     */
    fun applySelectionState(item: LoanCarouselItem) {
        applyFocusStyle(item.isSelected || item.isScrolling)
    }

    /**
     * Clears the root's no-descendants accessibility flag and moves accessibility focus to
     * llContainer. It then re-applies the flag from item.isSelected, so a selected item ends with
     * the flag set again. The function returns null.
     */
    fun unbind(item: LoanCarouselItem): Unit? = with(binding) {
        root.setAccessibilityImportantNoDescendants(false)
        llContainer.setAccessibilityFocus()
        applySelectedState(item)
        bound = false
        if (hasTotalRepayment(item)) cymeTo.getLoanStatus() else item.detail?.status
        null
    }

    /**
     * The isCarouselMode parameter, not the constructor property of the same name, decides whether
     * the position description is written.
     */
    fun bindCarouselItem(item: LoanCarouselItem, size: Int, isCarouselMode: Boolean) {
        with(binding) {

            tvCarouselAlias.apply {
                text = item.alias
                contentDescription = item.alias.lowercase(Locale.ROOT)
            }
            // At bind time the focus styling follows only isSelected, so the scrolling state is
            // not reflected until applySelectionState is called.
            applyFocusStyle(item.isSelected)
            cvContainer.setAccessibilityInfo(
                contentDescription = tvCarouselAlias
            )

            val name = cymeTo.loanName(item.description)
            val description = cymeTo.getLoanDescription(name)
            tvName.apply {
                text = name
                // The spoken form splits the description for reading: spaces become ", ", hyphens
                // become spaces, and a space is put after each digit that is followed by another
                // digit. For example, "12-34 5678" becomes "1 2 3 4, 5 6 7 8".
                contentDescription = stringLoader.formatString(
                    StringIds.loanNumberDescription,
                    StringReplacement.forValue().withText(
                        description.replace(" ", ", ").replace("-", " ").replace(
                            Regex("""(\d)(?=\d)"""), "$1 "
                        )
                    )
                )
            }
            btShare.apply {
                setDefaultThrottledClickListener { onShareDescriptionClick?.invoke(item) }
            }

            // The visible amount and the spoken amount come from two different decorator
            // formatters, and both respect discreetMode.
            val amountText = cymeTo.formatDiscreetAmount(item.amountModel, discreetMode)
            val accessibleAmountText = cymeTo.formatSignedAmount(item.amountModel, discreetMode)
            accessibleTvAmount.contentDescription =
                buildContentDescription(
                    stringLoader.getString(StringIds.amountTitle), accessibleAmountText, discreetMode
                )

            tvAmount.text = amountText
            // Only the icon and the accessibility label differ between the two actions. Both
            // routes call onShareDescriptionClick with the item.
            when (descriptionAction) {

                LoanCarouselAdapterDelegate.DescriptionAction.SHARE_DESCRIPTION -> {
                    btShare.setImageResource(DrawableIds.icShare)
                    btShare.contentDescription = stringLoader.getString(StringIds.shareDescription)
                    btShare.setDefaultThrottledClickListener { onShareDescriptionClick?.invoke(item) }
                }

                LoanCarouselAdapterDelegate.DescriptionAction.COPY_DESCRIPTION -> {
                    btShare.setImageResource(DrawableIds.icCopy)
                    btShare.contentDescription = stringLoader.getString(StringIds.copyDescription)
                    btShare.setDefaultThrottledClickListener { onShareDescriptionClick?.invoke(item) }
                }
            }

            btAmountTooltip.apply {
                setDefaultThrottledClickListener { onOutstandingBalanceTooltipClick?.invoke(item) }
            }
            btTotalRepaymentTooltip.apply {
                setDefaultThrottledClickListener { onTotalRepaymentTooltipClick?.invoke(item) }
            }

            // The format gets three numbers in order: size, the one-based position and size again.
            // For example, layoutPosition 2 in a list of 4 gives 4, 3, 4.
            if (isCarouselMode) {
                with(llContainer) {
                    contentDescription = stringLoader.formatString(
                        StringIds.carouselPosition,
                        StringReplacement.forNumber().withNumber(size),
                        StringReplacement.forNumber().withNumber(layoutPosition + 1),
                        StringReplacement.forNumber().withNumber(size)
                    )
                }
            }
            // bindItem must run before applySelectedState, because the selected flag is applied to
            // a root whose children are already filled.
            bindItem(item)
            applySelectedState(item)
        }
    }

    /**
     * Each optional row below follows one rule. If its value is present, the texts are set, the
     * layout is shown and a spoken amount is written. If it is missing, the layout is hidden. This
     * way a recycled holder never keeps a row from a previous item.
     */
    private fun bindItem(item: LoanCarouselItem) = with(binding) {
        pbQuotas.apply {
            visibility = if (loansConfig.isVisibleShown) View.VISIBLE else View.GONE
            state = OneProgressBarState.Custom(ColorIds.trackBackground, ColorIds.accent)
            // The progress values are set about 100 ms later on the view's queue, by
            // ProgressBarRunnable through buildProgressBar.
            postDelayed(ProgressBarRunnable(pbQuotas, this@LoanCarouselViewHolder, item), 100)
        }
        // Visible dates use the short numeric format from formatDate. A missing date leaves the
        // text null.
        val constitutionDate = item.detail?.constitutionDate?.formatDate()
        val maturity = item.detail?.maturity?.formatDate()
        var constituteText = stringLoader.getString(StringIds.constitutionDateTitle)
        var expirationText = stringLoader.getString(StringIds.expirationDateTitle)

        tvConstitutionDateTitle.text = constituteText
        tvExpirationDateTitle.text = expirationText
        tvConstitutionDate.text = constitutionDate
        tvExpirationDate.text = maturity
        // Screen readers get the long day-month-year format instead of the visible short one.
        tvConstitutionDate.contentDescription = stringLoader.formatString(
            StringIds.constitutionDateDescription,
            StringReplacement.forDate().withText(
                timeManager.formatDateText(
                    item.detail?.constitutionDate, TimeManager.TimeFormat.DD_MMMM_YYYY, stringLoader
                )
            )
        )
        tvExpirationDate.contentDescription = stringLoader.formatString(
            StringIds.expirationDateDescription,
            StringReplacement.forDate().withText(
                timeManager.formatDateText(
                    item.detail?.maturity,
                    TimeManager.TimeFormat.DD_MMMM_YYYY, stringLoader
                )
            )
        )

        // The debit payments button is shown only when the filter's isArchivedShown flag is set.
        btDebitPayments.isVisible = loansConfig.isArchivedShown

        item.detail?.totalRepayment?.let { (value, currency) ->
            tvPrincipalAmount.text = value
            tvPrincipalCurrency.text = currency
            layoutTotalRepayment.setVisible()
            layoutTotalRepayment.contentDescription =
                buildContentDescription(value, currency, discreetMode)
            btTotalRepaymentTooltip.apply {
                setDefaultThrottledClickListener { onTotalRepaymentTooltipClick?.invoke(item) }
            }

        } ?: run { layoutTotalRepayment.setGone() }

        (item.detail?.monthlyRepayment ?: item.monthlyRepayment)?.let { (value, currency) ->
            tvMonthlyRepaymentAmount.text = value
            // The monthly repayment row prefers detail.monthlyRepayment and falls back to the
            // item's own value. Its tooltip listener is set even when the row is hidden.
            tvMonthlyRepaymentCurrency.text = currency
            layoutMonthlyPayment.setVisible()
            layoutMonthlyPayment.contentDescription =
                buildContentDescription(value, currency, discreetMode)

        } ?: run { layoutMonthlyPayment.setGone() }
        btMonthlyRepaymentTooltip.setDefaultThrottledClickListener {
            onMonthlyRepaymentTooltipClick?.invoke(item)
        }

        item.detail?.regularOverpayment?.let { (value, currency) ->
            tvBalanceAmount.text = value
            tvBalanceCurrency.text = currency
            layoutCurrentBalance.setVisible()
            layoutCurrentBalance.contentDescription =
                buildContentDescription(value, currency, discreetMode)

        } ?: run { layoutCurrentBalance.setGone() }

        (item.nextPaymentDate ?: item.detail?.nextPaymentDate)?.let { (nextPayment, date) ->
            tvNextPaymentAmount.text = nextPayment
            // The next payment uses the item's own date first and detail.nextPaymentDate second.
            // It is shown as day and month, and spoken with the month name.
            tvNextPaymentDateTextView.text =
                timeManager.formatDateText(date, TimeManager.TimeFormat.DDMM, stringLoader)
            layoutNextPayment.setVisible()
            layoutNextPayment.contentDescription =
                "$nextPayment, ${timeManager.formatDateText(date, TimeManager.TimeFormat.DD_MMMM, stringLoader)}"
        } ?: run { layoutNextPayment.setGone() }

        // The repaid amount row and its tooltip are wired only when amountRepaid is present.
        item.amountRepaid?.let { (value, currency) ->
            tvAmountPaid.text = value
            tvAmountPaidCurrency.text = currency
            layoutAmountPaid.setVisible()
            layoutAmountPaid.contentDescription =
                buildContentDescription(value, currency, discreetMode)
            btAmountRepaidTooltip.apply {
                setDefaultThrottledClickListener { onRepaidAmountTooltipClick?.invoke(item) }
            }
        } ?: run { layoutAmountPaid.setGone() }

        (item.overdueAmount ?: item.detail?.totalArrears)?.let { (value, currency) ->
            tvUnpaidAmount.text = value
            tvUnpaidAmountCurrency.text = currency
            // The unpaid row prefers overdueAmount over detail.totalArrears. Its visibility and
            // description sit on the title view, tvUnpaidAmountTittle.
            tvUnpaidAmountTittle.setVisible()
            tvUnpaidAmountTittle.contentDescription =
                buildContentDescription(value, currency, discreetMode)
        } ?: run { tvUnpaidAmountTittle.setGone() }

        if (hasTotalRepayment(item)) cymeTo.getLoanStatus() else item.detail?.status
        bindTagView(item, null)

    }

    /**
     * Binds the view with data and handles UI action
     * @return the bound [TagView]
     */
    private fun bindTagView(item: LoanCarouselItem, tagInfo: TagInfo?): TagView = with(binding) {
        // llAmountContainer and the tag follow item.hidden, and a null value counts as not hidden.
        // tvLoanStatus is reused as the hidden tag, and tapping it calls onHiddenTagClick.
        llAmountContainer.isVisible = item.hidden == true
        tvHidden.setGone()
        tvLoanStatus.apply {
            isVisible = item.hidden == true
            text = stringLoader.getString(StringIds.hiddenTag).toAnnotatedString()
            type = TagType.PRIMARY
            icon = FlameImage.Resource(DrawableIds.icHidden)
            customImportantForAccessibility = true
            clickActionDescription =
                stringLoader.getString(StringIds.hiddenTagClickAction).toString()
            onClickTag = { onHiddenTagClick?.invoke() }
            setAccessibilityInfo(
                tagView = tvCarouselAlias
            )
        }
    }

    /**
     * The maximum is the absolute disposed amount, or 0 when it is missing. The progress is that
     * maximum minus the absolute outstanding amount. For example, 10000 disposed and 2500
     * outstanding give max 10000 and progress 7500. Both values are truncated by toInt.
     */
    private fun buildProgressBar(item: LoanCarouselItem): OneProgressBar {
        return binding.pbQuotas.apply {
            max = (item.detail?.disposedAmount?.value?.abs()?.toInt() ?: 0)
            progress = max - item.amountModel.value.abs().toInt()
        }
    }

    //===============WCAG:START:METHODS====================================================================================================

    private fun applyFocusStyle(haveFocus: Boolean) {
        // With focus, the card gets an accent stroke and the selected background on both the card
        // and the inner container. Without focus, it gets the default border and background.
        with(binding) {
            if (!haveFocus) {
                cvContainerView.apply {
                    strokeColor = getColorCompat(ColorIds.borderDefault)
                    setCardBackgroundColor(getColorCompat(ColorIds.backgroundDefault))
                }
                llCarouselContainer.apply {
                    background = ColorDrawable(getColorCompat(ColorIds.backgroundDefault))
                }
            } else {
                cvContainerView.apply {
                    strokeColor = getColorCompat(ColorIds.accent)
                    setCardBackgroundColor(getColorCompat(ColorIds.backgroundSelected))
                }
                llCarouselContainer.apply {
                    background = ColorDrawable(getColorCompat(ColorIds.backgroundSelected))
                }
            }
        }
    }

    /**
     * When the item is selected, the root is marked important for accessibility and its children
     * are hidden from accessibility services.
     */
    private fun applySelectedState(item: LoanCarouselItem) = with(binding) {
        root.setAccessibilityImportantNoDescendants(item.isSelected)

    }

    /**
     * Joins the amount and the currency with a space. In discreet mode the currency is replaced by
     * the hidden-amount string. For example, "1,200.00" and "EUR" give "1,200.00 EUR".
     */
    private fun buildContentDescription(
        amount: CharSequence,
        currency: CharSequence,
        enableDiscreetMode: Boolean
    ): String = "$amount ${if (enableDiscreetMode) stringLoader.getString(StringIds.hiddenAmount).toString() else currency}"

    //===============WCAG:STOP:METHODS=====================================================================================================

    private fun hasTotalRepayment(item: LoanCarouselItem) = (item.overdueAmount != null)

    /**
     * Formats a date as the short numeric text used in the visible date fields.
     */
    private fun Date.formatDate() = timeManager.formatDateText(this, TimeManager.TimeFormat.DD7MM7YYYY, stringLoader)

    /**
     * Lets bindItem post the progress update without capturing the binding directly. It holds the
     * holder and the item the holder was bound with at posting time.
     */
    class ProgressBarRunnable(
        private val view: View,
        private val holder: LoanCarouselViewHolder,
        private val item: LoanCarouselItem
    ) : Runnable {

        // Casts the posted view to OneProgressBar and has the holder write max and progress into
        // its own pbQuotas from the stored item.
        override fun run() {
            (view as OneProgressBar).apply {
                holder.buildProgressBar(item)
            }
        }
    }
}
