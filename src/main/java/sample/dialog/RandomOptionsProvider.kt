package sample.dialog

import androidx.lifecycle.ViewModel
import bottomsheet.items.CustomBottomSheetItem
import com.squareup.anvil.annotations.ContributesMultibinding
import app.activity.result.DrawableIds
import injection.config.AppScope
import kotlin.random.Random

/**
 * Provider in charge of managing the items to be displayed in a list of options
 */
@ContributesMultibinding(boundType = ViewModel::class, scope = AppScope::class)
class RandomOptionsProvider : ViewModel() {

    /**
     * Random.nextInt(5) returns 0 to 4, so the else branch is never taken and only makes the when
     * exhaustive. Each call picks independently, so icons can repeat across options.
     */
    private fun randomOptionType() = when (Random.nextInt(5)) {
        0 -> DrawableIds.optionIconDefault
        1 -> DrawableIds.optionIconFirst
        2 -> DrawableIds.optionIconSecond
        3 -> DrawableIds.optionIconThird
        4 -> DrawableIds.optionIconFourth
        else -> DrawableIds.optionIconDefault
    }

    /**
     * @param [size] the amount of optional items. Default is `3` otherwise.
     *
     * @return [List] of [CustomBottomSheetItem]
     */
    fun createOptions(size: Int?): List<CustomBottomSheetItem> {
        /* randomly produce icons */
        return (0..(size?.minus(1) ?: 2)).map { index ->
            CustomBottomSheetItem(
                optionIcon = randomOptionType(),
                title = "Option $index",
                description = "Additional information for $index",
            )
        }
    }
}
