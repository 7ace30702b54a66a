/*
 * Renders one standing order row in a RecyclerView list. bind fills the title, a schedule line,
 * the amount and the click handler from a StandingOrdersModel. formatPeriodicity builds that
 * schedule line from the order's type, period and start date, using the shared TimeManager and
 * localized strings. The holder keeps no per-item state: each bind overwrites every view it
 * touches, so a recycled holder shows only the latest item.
 */
package app.standingorders

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.common.view.formatAmountText
import app.common.view.setDefaultThrottledClickListener
import app.datetime.formatDateText
import app.datetime.weekdayName
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.util.android.toSentenceCase
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.presentation.extension.TypeScale
import com.calnono.one.sendmoney.domain.model.PeriodicityType
import com.calnono.one.sendmoney.domain.model.StandingOrderType
import com.calnono.one.sendmoney.ui.databinding.ViewSendMoneyStandingOrdersItemBinding
import com.calnono.one.strings.StringReplacement
import standingorders.StandingOrdersModel

class StandingOrderViewHolder(
    private val binding: ViewSendMoneyStandingOrdersItemBinding,
    private val stringLoader: LocalizedStrings,
    private val timeManager: TimeManager
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * SCHEDULED orders show their full start date and PERIODIC orders show a localized recurrence
     * phrase. Any other type value yields an empty string, which leaves the date line blank.
     */
    private fun formatPeriodicity(item: StandingOrdersModel): CharSequence = when {
        item.standingOrderType == StandingOrderType.SCHEDULED -> formatDateText(
            timeManager,
            item.startDate,
            TimeManager.TimeFormat.D_MMM_YYYY,
            stringLoader
        )

        item.standingOrderType == StandingOrderType.PERIODIC -> {
            // Annual and unknown periodicities share the generic text
            val periodicityId = when (item.standingOrderPeriod) {
                PeriodicityType.MONTHLY -> ResourceIds2.sendMoney_periodicity_monthly
                PeriodicityType.BIMONTHLY -> ResourceIds2.sendMoney_periodicity_bimonthly
                PeriodicityType.TRIMONTHLY -> ResourceIds2.sendMoney_periodicity_trimonthly
                PeriodicityType.HALF_YEARLY -> ResourceIds2.sendMoney_periodicity_halfYearly
                PeriodicityType.WEEK -> ResourceIds2.sendMoney_periodicity_weekly
                else -> ResourceIds2.sendMoney_periodicity_default
            }

            // The placeholder value also comes from startDate. WEEK uses the weekday name, ANNUAL
            // uses day and month, and every other period uses only the D pattern as a number
            // replacement, so a monthly order starting on the 15th would pass "15".
            val replacement = when (item.standingOrderPeriod) {
                PeriodicityType.WEEK -> {
                    val weekday = weekdayName(timeManager, item.startDate, stringLoader)
                    StringReplacement.forValue().withText(weekday)
                }

                PeriodicityType.ANNUAL -> {
                    val periodicityParam = formatDateText(
                        timeManager,
                        item.startDate,
                        TimeManager.TimeFormat.D_MMM,
                        stringLoader
                    )
                    StringReplacement.forDate().withText(periodicityParam)
                }

                else -> {
                    val periodicityParam = formatDateText(
                        timeManager,
                        item.startDate,
                        TimeManager.TimeFormat.D,
                        stringLoader
                    )
                    StringReplacement.forNumber().withText(periodicityParam)
                }
            }
            stringLoader.formatString(
                id = periodicityId,
                replacement = replacement
            )
        }

        else -> ""
    }

    fun bind(
        item: StandingOrdersModel,
        lastItem: Boolean,
        onClickItemListener: (StandingOrdersModel) -> Unit
    ) {
        // An empty subject falls back to a label chosen by type: the periodic transfer label for
        // PERIODIC and the melmeRen label otherwise. Both paths become a String and are then
        // sentence-cased.
        binding.titleText.text = (if (item.subject.isNotEmpty()) {
            item.subject.toString()
        } else {
            stringLoader.getString(
                if (item.standingOrderType == StandingOrderType.PERIODIC) {
                    ResourceIds2.sendMoney_periodicTransfer_label
                } else {
                    ResourceIds2.sendMoney_melmeRen_label
                }
            ).toString()
        })
            .toSentenceCase()

        binding.dateText.text = formatPeriodicity(item)
        val formatAmountText = item.paymentAmount.formatAmountText(
            scaleType = TypeScale.THREE_QUARTERS_SCALED
        )

        binding.amountText.text = formatAmountText

        // The listener is set again on each bind, so the captured item is always the one currently
        // bound and never one from before the holder was recycled.
        binding.root.setDefaultThrottledClickListener {
            onClickItemListener(item)
        }
        // leadingIcon is shown only on the final row, and the adapter decides which row that is.
        binding.leadingIcon.isVisible = lastItem
    }
}
