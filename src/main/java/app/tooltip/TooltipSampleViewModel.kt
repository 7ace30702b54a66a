/*
 * Holds editable text and builds sample option items for a tooltip, each with a randomly chosen
 * icon.
 */
package app.tooltip

import androidx.lifecycle.ViewModel
import app.activity.result.DrawableIds
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlin.random.Random
import listitems2.OperativeSummaryButtonsItem
import injection.config.AppScope
@ContributesMultibinding(scope = AppScope::class, boundType = ViewModel::class)
class TooltipSampleViewModel : ViewModel() {

    var text = ""

    /**
     * Re-evaluated on every read, so each option draws its own icon; nextInt(4) yields 0 to 3, so
     * the else branch never runs.
     */
    private val randomIconRes: Int
        get() = when(Random.nextInt(4)) {
            0 -> DrawableIds.defaultOptionIcon
            1 -> DrawableIds.firstAlternativeOptionIcon
            2 -> DrawableIds.secondAlternativeOptionIcon
            3 -> DrawableIds.thirdAlternativeOptionIcon
            else -> DrawableIds.defaultOptionIcon
        }

    // Without a size, two options are created.
    fun createOptions(size: Int?): List<OperativeSummaryButtonsItem> {
        // Size 3 gives the range 0..2 and three items; null gives 0..1; size 0 gives 0..-1, an
        // empty list.
        return (0..(size?.minus(1) ?: 1)).map { index ->
            OperativeSummaryButtonsItem(
                randomIconRes,
                "Option $index",
            )
        }
    }
}
