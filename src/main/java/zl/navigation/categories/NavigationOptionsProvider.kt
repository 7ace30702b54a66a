package zl.navigation.categories

import com.calnono.one.domain.common.navigation.NavigationOption

/**
 * Provider of navigation options.
 */
interface NavigationOptionsProvider {
    /**
     * Marker interface for the navigation categories.
     */
    interface NavigationCategory

    /**
     * Loads the navigation options.
     *
     * @return List of navigation options.
     */
    suspend fun loadOptions(): List<NavigationOption>

    /**
     * Gets the navigation options.
     *
     * @return List of navigation options, empty by default.
     */
    fun getOptions(): List<NavigationOption> = emptyList()

    /**
     * Returns the default navigation options.
     *
     * @return List of default navigation options.
     */
    fun getDefaultOptions(): List<NavigationOption>
}
