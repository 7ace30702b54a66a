package eu.pelravex.vas.ticket

import com.dorrebex.android.toolkit.model.SimpleGroupedItems
import eu.pelravex.vas.impl.localitems.LocalItem
import java.util.Calendar

/**
 * Defines the visibility of prolong button.
 */
class ProlongVisibility(private val visibilityRule: (LocalItem, Calendar) -> Boolean = DefaultVisibilityRule) {

    /**
     * Default rule that delegates to ProlongationUtils.
     */
    private object DefaultVisibilityRule : (LocalItem, Calendar) -> Boolean {
        override fun invoke(item: LocalItem, calendar: Calendar): Boolean {
            return isProlongable(item, calendar)
        }
    }

    /**
     * @param items a collection of items
     * @param now current date
     * @return true if prolong button should be visible
     */
    fun matches(items: SimpleGroupedItems<LocalItem, String?>, now: Calendar): Boolean {
        // Only a group with exactly one item can show the button; an empty or multi-item group
        // returns false without calling the rule.
        return if (items.data.size != 1) false else visibilityRule(items.data[0], now)
    }
}
