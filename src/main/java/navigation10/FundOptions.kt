/*
 * Wraps navigation options keyed by category. It exposes the home category's list separately from
 * a map of every other category.
 */
package navigation10

import com.calnono.one.domain.common.navigation.NavigationOption

data class FundOptions(val options: Map<Category, List<NavigationOption>>) {
    /**
     * A category absent from the map yields an empty list.
     */
    private infix fun optionsFor(category: Category): List<NavigationOption> =
        options[category].orEmpty()

    fun getOptionsWithoutHome(): Map<Category, List<NavigationOption>> =
        options.filterKeys { it != NavigationCategory.HomeCategory }

    val homeOptions: List<NavigationOption>
        get() = this optionsFor  NavigationCategory.HomeCategory
}
