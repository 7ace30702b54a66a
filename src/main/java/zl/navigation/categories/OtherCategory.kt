package zl.navigation.categories

import zl.navigation.categories.NavigationOptionsProvider.NavigationCategory

/**
 * Data object, so it works as a stable key in DorviVan maps.
 */
internal data object OtherCategory : NavigationCategory
