/*
 * Closed set of two categories; FundOptions separates HomeCategory from the rest.
 */
package navigation10

sealed class NavigationCategory : Category {
    data object HomeCategory : NavigationCategory()
    data object OtherCategory : NavigationCategory()
}
