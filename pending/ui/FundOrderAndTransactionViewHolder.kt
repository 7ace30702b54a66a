/*
 * Renders one fund order or transaction row: execution date, optional submitted date, units,
 * signed amount, name and an expandable details panel. bind fills every view from the item on each
 * call because holders are recycled. The expand toggle writes its state back into
 * item.isExpandedUnits, so the next bind reproduces it. Two separate discreet switches are read.
 * The enableDiscreetMode argument masks the units text, while decorator.isDiscreet() decides the
 * colors, the icon and whether the separator gets an expand listener. shouldShowDetails decides
 * whether the details panel is visible, and bindDetails fills it.
 */
package ui

import android.text.format.DateUtils
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import app.amount.format.AmountFormatter
import app.common.view.animateRotation
import extensions.formatAmountText
import app.common.view.getColorCompat
import app.common.view.setDefaultThrottledClickListener
import app.datetime.formatDateText
import app.ids.main.DrawableIds
import colors.ColorIds
import app.items2.ListItem
import app.resources5.LocalizedStrings
import localization.ResourceIds
import com.calnono.one.components.extension.hide
import com.calnono.one.components.extension.show
import com.calnono.one.domain.common.extension.isPositive
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.funds.ui.databinding.ItemFundOrderAndTransactionsBinding
import com.calnono.one.strings.StringReplacement
import fund.presentation.FundPresenter
import injection.config.ProductFlags
import java.util.Date

class FundOrderAndTransactionViewHolder(
    private val stringLoader: LocalizedStrings,
    private val binding: ItemFundOrderAndTransactionsBinding,
    private val onButtonClicked: ((ListItem.OrderAndTransactionItem, Int) -> kotlin.Unit)?,
    private val onExpandClick: ((Int, ListItem.OrderAndTransactionItem) -> kotlin.Unit)?,
    private val fundsConfig: ProductFlags,
    private val decorator: FundPresenter,
    private val timeManager: TimeManager,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        item: ListItem.OrderAndTransactionItem,
        enableDiscreetMode: Boolean,
    ): Unit = with(binding) {
        // Formatted up front because the same text feeds both the title and its spoken
        // description.
        val executionDate = item.executionDate.formatDate()
        // Computed before the null check below; the result is only displayed when submittedDate is
        // non-null.
        val submittedDate = timeManager.formatDateText(item.submittedDate, TimeManager.TimeFormat.D_MMM, stringLoader)

        root.tag = item.tag
        titleText.apply {
            text = executionDate
            contentDescription = stringLoader.formatString(ResourceIds.ExecutionDateDescription, StringReplacement.forDate().withText(executionDate))
        }

        when {
            item.submittedDate != null -> {
                group.show()
                subtitleText.text = stringLoader.getString(ResourceIds.SubmittedDateLabel)
                valueText.text = submittedDate
                group.contentDescription =
                    stringLoader.formatString(ResourceIds.SubmittedDateDescription, StringReplacement.forDate().withText(submittedDate))
            }

            else -> group.hide()
        }

        val units: String? = item.units
        amountText.apply {
            if (units != null) {
                // units are masked in discreet mode
                val alias = if(enableDiscreetMode) {
                    "······"
                } else {
                    decorator.formatUnitsString(units)
                }
                text = stringLoader.formatString(ResourceIds.fundOrderHeader, StringReplacement.forValue().withText(alias)).toString()
                // Screen readers get a fixed discreet alias instead of the unit count, so masked
                // values are not read aloud.
                contentDescription = if(enableDiscreetMode)
                        stringLoader.getString(ResourceIds.DiscreetModeViewButtonAlias)
                    else
                        stringLoader.formatString(ResourceIds.ViewButtonAlias, StringReplacement.forNumber().withText(item.units))
                container.show()
            } else {
                // Without units the whole container is hidden, not only the text.
                container.hide()
            }
        }

        when {
            // This reads the decorator's discreet state, which is separate from the
            // enableDiscreetMode argument used for the units text above.
            decorator.isDiscreet() -> {
                icon.hide()
                amountText.setTextColor(this@FundOrderAndTransactionViewHolder.getColorCompat(ColorIds.DiscreetTextColor))
            }
            else -> {
                icon.show()
                amountText.setTextColor(this@FundOrderAndTransactionViewHolder.getColorCompat(ColorIds.DefaultTextColor))
            }
        }

        statusText.also { view ->
            item.amount?.let { amount ->
                view.text = amount.formatAmountText()
                // The background is cleared when isPositive is false, so a recycled view does not
                // keep the highlight from an earlier row.
                if (amount.isPositive) {
                    view.setBackgroundResource(DrawableIds.PositiveAmountBackground)
                }else{
                    view.background = null
                }
                view.contentDescription = stringLoader.formatString(ResourceIds.AmountDescription, StringReplacement.forValue().withText(AmountFormatter.formatAmount(amount)))
                view.show()
            } ?: run { view.hide() }
        }

        dateText.apply {
            // Visible text goes through the decorator, while the description below uses the raw
            // item name.
            text = decorator.toDisplayAlias(item.name)
            contentDescription = stringLoader.formatString(ResourceIds.NameDescription, StringReplacement.forValue().withText(item.name))
        }

        // In discreet mode the masked title replaces the unit count in the separator descriptions.
        val totalUnitsTitle: CharSequence? = if (enableDiscreetMode) stringLoader.getString(ResourceIds.DiscreetUnitsTitle) else item.units

        // When the decorator is discreet, only a description is set here and no expand listener is
        // attached in this bind.
        if(decorator.isDiscreet()) {
            separator.contentDescription = stringLoader.formatString(ResourceIds.ViewButtonAlias, StringReplacement.forNumber().withText(totalUnitsTitle))
        } else {
            // The toggle mutates the item itself and redraws the icon, content and details
            // directly instead of waiting for a rebind. It then reports the adapter position
            // through onExpandClick.
            separator.setDefaultThrottledClickListener { view ->
                item.isExpandedUnits = !item.isExpandedUnits
                view.announceForAccessibility(
                    when  {
                        item.isExpandedUnits -> stringLoader.getString(ResourceIds.ExpandedAnnouncement)
                        else -> stringLoader.getString(ResourceIds.CollapsedAnnouncement)
                    }
                )
                rotateExpandIcon(item.isExpandedUnits)
                detailsBinding.contentLayout.visibility = if (item.isExpandedUnits) View.VISIBLE else View.GONE
                // Details are bound before the panel is made visible, and only when
                // shouldShowDetails passes.
                detailsBinding.detailsLayout.visibility = if (shouldShowDetails(item)) {
                    item.detail?.let { bindDetails(it) }
                    View.VISIBLE
                } else {
                    View.GONE
                }
                // bindingAdapterPosition is read at click time, so it reflects the row's current
                // place in the adapter.
                onExpandClick?.invoke(bindingAdapterPosition, item)
            }
            separator.contentDescription = stringLoader.formatString(ResourceIds.ExpandButtonDescription, StringReplacement.forNumber().withText(totalUnitsTitle), StringReplacement.forValue().withText(item.name))
        }

        // Re-applied on every bind so a recycled holder reflects this item's expansion and detail
        // state rather than the previous one.
        detailsBinding.detailsLayout.visibility = if (shouldShowDetails(item)) View.VISIBLE else View.GONE
        item.detail?.let { bindDetails(it) }


        // Restores the icon and content to the expansion state stored on the item.
        rotateExpandIcon(item.isExpandedUnits)

        detailsBinding.contentLayout.visibility = if (item.isExpandedUnits) View.VISIBLE else View.GONE
        // The click hands over the item with a fixed second argument of 0.
        detailsBinding.pelmeTor.setOnClick {
            onButtonClicked?.invoke(item, 0)
        }

        divider.visibility = if (item.showDottedSeparator) View.VISIBLE else View.GONE
    }

    // Fills the detail rows and gives each group a "label value" description
    private fun ItemFundOrderAndTransactionsBinding.bindDetails(detail: ListItem.TransactionDetail) {
        // The field-to-view pairing does not follow the view names. Alias goes to secondValue and
        // balanceGroup, associated account to firstValue and headerGroup, fees to thirdValue and
        // ordersGroup, and status to footerText and transactionsGroup.
        detailsBinding.secondValue.bindTextOrHide(detail.alias)
        detailsBinding.balanceGroup.setGroupDescription("${stringLoader.getString(ResourceIds.AliasLabel)} ${detail.alias}")
        detailsBinding.firstValue.bindTextOrHide(detail.associatedAccount)
        detailsBinding.headerGroup.setGroupDescription("${stringLoader.getString(ResourceIds.AssociatedAccountLabel)} ${detail.associatedAccount}")
        detailsBinding.thirdValue.bindTextOrHide(detail.fees)
        detailsBinding.ordersGroup.setGroupDescription("${stringLoader.getString(ResourceIds.FeesLabel)} ${detail.fees}")
        detailsBinding.footerText.bindTextOrHide(detail.status)
        detailsBinding.transactionsGroup.setGroupDescription("${stringLoader.getString(ResourceIds.StatusLabel)} ${detail.status}")
        detailsBinding.detailsLayout.show()
    }

    /**
     * A null string leaves the group's existing description unchanged rather than clearing it.
     */
    private fun Group.setGroupDescription(string: CharSequence?) {
        string?.let {
            this.contentDescription = string
        }
    }

    /**
     * Only null hides the view; an empty string is still set and shown.
     */
    private fun AppCompatTextView.bindTextOrHide(value: CharSequence?) {
        if (value != null) {
            text = value
            show()
        } else {
            hide()
        }
    }

    /**
     * Formats with the long weekday-day-month pattern. DateUtils.isToday compares against the
     * device clock, and a match wraps the text in the TodayDate string.
     */
    private fun Date.formatDate(): String {
        var res = timeManager.formatDateText(this, TimeManager.TimeFormat.EEEE_D_MMMM, stringLoader)
        if (DateUtils.isToday(time)) {
            res =stringLoader.formatString(ResourceIds.TodayDate, StringReplacement.forDate().withText(res))
                .toString()
        }else{
            res= res.v()
        }
        return res
    }

    /**
     * All three conditions must hold: tutorial shown in fundsConfig, row expanded, and detail
     * present. For example, an expanded row with detail still hides its details while
     * isTutorialShown is false.
     */
    private fun shouldShowDetails(item: ListItem.OrderAndTransactionItem): Boolean =
        fundsConfig.isTutorialShown && item.isExpandedUnits && item.detail != null

    /**
     * Passes an absolute target angle, 180 when expanded and 0 when collapsed, rather than a
     * relative turn.
     */
    private fun rotateExpandIcon(isExpanded: Boolean) {
        binding.icon.animateRotation(if (isExpanded) 180f else 0f)
    }
}
