/*
 * Supplies the RecyclerView delegate that creates and binds loan carousel cards. createViewHolder
 * inflates the item layout and passes all of the constructor's dependencies to a new
 * LoanCarouselViewHolder: strings, time manager, filter, decorator, description action, tooltip
 * callbacks and the mode flags. bind takes the loan at the adapter position from the whole list.
 * With no payloads it binds the full card; otherwise it runs only the updates for the payloads it
 * recognises.
 */
package com.calnono.one.loans.ui.feature.home.carousel

import app.resources5.LocalizedStrings
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.loans.ui.databinding.ItemLoanCarouselBinding
import filter2.TransactionFilter
import loan.ItemPayload
import loan.SelectionStatePayload
import loan.UnbindPayload
import loan.carousel.LoanCarouselItem
import loan.detail.decorator.LoanCarouselDecorator
import loan.model.StatusType
import app.adapter.delegates.AdapterDelegate

internal class LoanCarouselAdapterDelegate(
    private val stringLoader: LocalizedStrings,
    private val timeManager: TimeManager,
    private val loansConfig: TransactionFilter,
    private val cymeTo: LoanCarouselDecorator,
    private val descriptionAction: DescriptionAction,
    private val onShareDescriptionClick: (LoanCarouselItem) -> Unit,
    private val onOutstandingBalanceTooltipClick: (LoanCarouselItem) -> Unit,
    private val onTotalRepaymentTooltipClick: (LoanCarouselItem) -> Unit,
    private val onStatusTooltipClick: (StatusType, Boolean) -> Unit,
    private val onRepaidAmountTooltipClick: (LoanCarouselItem) -> Unit,
    private val onMonthlyRepaymentTooltipClick: (LoanCarouselItem) -> Unit,
    private val onHiddenTagClick: (() -> Unit)? = null,
    private val isCarouselMode: Boolean = true,
    private val discreetMode: Boolean = false,
) : AdapterDelegate<List<LoanCarouselItem>>() {

    /**
     * Forwarded unchanged to each view holder created in createViewHolder.
     */
    enum class DescriptionAction {
        SHARE_DESCRIPTION,

        COPY_DESCRIPTION,
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return LoanCarouselViewHolder(
            binding = ItemLoanCarouselBinding.inflate(inflater, parent, false),
            stringLoader = stringLoader,
            timeManager = timeManager,
            loansConfig = loansConfig,
            cymeTo = cymeTo,
            descriptionAction = descriptionAction,
            onShareDescriptionClick = onShareDescriptionClick,
            onOutstandingBalanceTooltipClick = onOutstandingBalanceTooltipClick,
            onTotalRepaymentTooltipClick = onTotalRepaymentTooltipClick,
            onStatusTooltipClick = onStatusTooltipClick,
            onRepaidAmountTooltipClick = onRepaidAmountTooltipClick,
            onMonthlyRepaymentTooltipClick = onMonthlyRepaymentTooltipClick,
            isCarouselMode = isCarouselMode,
            discreetMode = discreetMode,
            onHiddenTagClick = onHiddenTagClick,
        )
    }

    /**
     * Returns true for any list and position, so this delegate takes every item it is asked about.
     */
    override fun accepts(
        item: List<LoanCarouselItem>,
        position: Int,
    ) = true

    override fun bind(
        item: List<LoanCarouselItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>,
    ) {
        // The cast holds because createViewHolder only returns LoanCarouselViewHolder; a holder of
        // any other type would throw ClassCastException here.
        holder as LoanCarouselViewHolder
        // The item is the whole list and position indexes into it; for example, with 3 loans,
        // position 2 binds the last one and totalLoans is 3.
        val carouselItem = item[position]
        if (payloads.isEmpty()) {
            // for normal bindings, bind everything
            holder.bindCarouselItem(
                carouselItem = carouselItem,
                totalLoans = item.size,
                isCarouselMode = isCarouselMode,
            )
        } else {
            // for partial bindings, bind only what each payload requires
            if (payloads.contains(ItemPayload)) {
                holder.bindItem(carouselItem)
            }
            if (payloads.contains(UnbindPayload)) {
                holder.unbind(carouselItem)
            }
            // These checks are independent, so a payload list holding several markers runs each
            // matching update in this order; payloads matching none of them change nothing.
            if (payloads.contains(SelectionStatePayload)) {
                holder.applySelectionState(carouselItem)
            }
        }
    }
}
