/*
 * Binds one expandable fund group row and handles its expanding and collapsing. bind lays out the
 * row from a FundsExpandableParentItem. Clicks on the expand button or the bottom divider call
 * toggleItem, which flips isExpanded on that same item object. It then refreshes the top divider,
 * the arrow icon, the child list, the accessibility text and the analytics. The item object is the
 * one held in the adapter's list, so the next bind sees the new state.
 */
package app.funds2

import analytics2.AnalyticsTracker
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import app.common.view.animateAlpha
import app.common.view.animateRotation
import app.common.view.setAccessibilityFocus
import app.common.view.setDefaultThrottledClickListener
import app.items2.DetailsItemListener
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import com.calnono.one.funds.domain.tracker.FundsTrackerTag
import com.calnono.one.funds.ui.databinding.ViewFundsExpandableItemBinding
import com.calnono.one.funds.ui.feature.home.bottomcontent.FundHomeGroupType
import funds.home.FundHomeContent

class FundsExpandableViewHolder(
    private val binding: ViewFundsExpandableItemBinding,
    private val stringLoader: LocalizedStrings,
    private val viewHelper: FundHomeContent,
    private val fundsExpandableAction: DetailsItemListener?,
    private val trackerManager: AnalyticsTracker,
    private val onClickShare: ((String) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: FundsExpandableParentItem) {
        val binding = binding
        
        // A hidden group keeps its row but gets zero height instead of being removed from the
        // list.
        binding.contentLayout.updateLayoutParams<ViewGroup.LayoutParams> {
            height = if (item.isVisible) ViewGroup.LayoutParams.WRAP_CONTENT else 0
        }
        
        binding.titleText.apply {
            text = viewHelper.getGroupTitle(item.type)
            // The tag carries a tracker event name for each group type. This when is used as an
            // expression, so it must stay exhaustive over FundHomeGroupType.
            tag = when (item.type) {
                FundHomeGroupType.DETAILS -> FundsTrackerTag.Fund.Event.DETAILS_TEXT.eventName
                FundHomeGroupType.TRANSACTIONS -> FundsTrackerTag.Fund.Event.TRANSACTIONS_TEXT.eventName
            }
        }
        
        // The listeners are replaced on every bind, so each lambda captures the item that is bound
        // now and not one from an earlier use of this recycled holder.
        binding.expandButton.setDefaultThrottledClickListener {
            toggleItem(binding, item)
        }
        
        updateDescription(binding.bottomDivider, item)
        
        binding.bottomDivider.setDefaultThrottledClickListener {
            toggleItem(binding, item)
        }
        
        animateRotation(binding.expandButton, if (item.isExpanded) 180f else 0f)
        binding.childRecycler.apply {
            // A new child adapter is created for the group type on every bind, and item animations
            // are turned off for it.
            itemAnimator = null
            adapter = viewHelper.createGroupContent(item.type, onClickShare)
            visibility = if (item.isExpanded) View.VISIBLE else View.GONE
        }
        
        updateChevronVisibility(item)
    }

    // Hidden only for an expanded transactions group
    private fun updateChevronVisibility(item: FundsExpandableParentItem) {
        // isHidden is true only for TRANSACTIONS with isExpanded true. For example, DETAILS
        // expanded gives false, so the top divider stays visible.
        val isHidden = !(
                item.type == FundHomeGroupType.DETAILS
                        || (item.type == FundHomeGroupType.TRANSACTIONS && !item.isExpanded)
                )
        binding.topDivider.visibility = when (isHidden) {
            true -> android.view.View.GONE
            false -> android.view.View.VISIBLE
        }
    }
    
    private fun toggleItem(binding: ViewFundsExpandableItemBinding, item: FundsExpandableParentItem) {
        // The flag is flipped first, so every later step in this method reads the new state.
        item.isExpanded = !item.isExpanded
        updateChevronVisibility(item)
        trackToggle(item.type, item.isExpanded)
        // The change is posted to the view's message queue, so the visibility switch and the fade
        // run after this click handler returns.
        binding.childRecycler.post {
            animateVisibility(binding.childRecycler, item.isExpanded)
        }
        updateDescription(binding.bottomDivider, item)
        // Only expanding calls the listener: DETAILS calls onItemClick and TRANSACTIONS calls
        // onItemLongClick, and each call is skipped when no listener was given. Both folding and
        // unfolding send a tracker event for the FUND screen.
        when (item.type) {
            FundHomeGroupType.DETAILS -> {
                if (item.isExpanded) {
                    fundsExpandableAction?.onItemClick(item)
                    trackerManager.trackEvent(
                        FundsTrackerTag.Fund.FUND.screenName,
                        FundsTrackerTag.Fund.Event.UNFOLD_DETAIL.eventName
                    )
                } else {
                    trackerManager.trackEvent(
                        FundsTrackerTag.Fund.FUND.screenName,
                        FundsTrackerTag.Fund.Event.FOLD_DETAIL.eventName
                    )
                }
            }
            FundHomeGroupType.TRANSACTIONS -> {
                if (item.isExpanded) {
                    fundsExpandableAction?.onItemLongClick(item)
                    trackerManager.trackEvent(
                        FundsTrackerTag.Fund.FUND.screenName,
                        FundsTrackerTag.Fund.Event.UNFOLD_ORDER_TRANSACTION.eventName
                    )
                } else {
                    trackerManager.trackEvent(
                        FundsTrackerTag.Fund.FUND.screenName,
                        FundsTrackerTag.Fund.Event.FOLD_ORDER_TRANSACTION.eventName
                    )
                }
            }
        }
    }
    
    private fun updateDescription(view: View, item: FundsExpandableParentItem) {
        // For example, an expanded group gets its title followed by the expandedState string.
        // Focus then moves to that view so the new text is read out, and because bind also calls
        // this, focus is requested on every bind.
        val state = stringLoader.getString(
            if (item.isExpanded) ResourceIds2.expandedState else ResourceIds2.collapsedState
        )
        view.contentDescription = "${viewHelper.getGroupTitle(item.type)} $state"
        view.setAccessibilityFocus()
    }

    private fun animateVisibility(recycler: RecyclerView, isShow: Boolean) {
        // Visibility is switched before the alpha animation starts, so a row that is being shown
        // fades in from its current alpha.
        recycler.visibility = if (isShow) View.VISIBLE else View.GONE
        recycler.animateAlpha(if (isShow) 1f else 0f).start()
    }
    
    private fun trackToggle(type: FundHomeGroupType, isExpanded: Boolean) {
        // Passes the group's event name, the new state and the expand button to
        // viewHelper.bindArrowIcon; nothing is tracked directly here.
        val event = when (type) {
            FundHomeGroupType.DETAILS -> FundsTrackerTag.Fund.Event.DETAILS.eventName
            FundHomeGroupType.TRANSACTIONS -> FundsTrackerTag.Fund.Event.TRANSACTIONS.eventName
        }
        viewHelper.bindArrowIcon(binding.expandButton, event, isExpanded)
    }
}
