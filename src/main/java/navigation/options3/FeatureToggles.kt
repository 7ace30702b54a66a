package navigation.options3

import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
/**
 * Feature toggles that determine whether search, filter, sort and share are enabled.
 */
interface FeatureToggles {
    /**
     * Check if search feature is enabled.
     */
    fun isSearchEnabled(): Boolean

    /**
     * Check if filter feature is enabled.
     */
    fun isFilterEnabled(): Boolean

    /**
     * Check if sort feature is enabled.
     */
    fun isSortEnabled(): Boolean

    /**
     * Check if share feature is enabled.
     */
    fun isShareEnabled(): Boolean

    /**
     * Anvil binds this class as the app-scoped FeatureToggles implementation, so injecting
     * FeatureToggles yields this class.
     */
    @ContributesBinding(AppScope::class)
    class DefaultFeatureToggles : FeatureToggles {
        override fun isSearchEnabled(): Boolean {
            TODO()
        }

        override fun isFilterEnabled(): Boolean {
            TODO()
        }

        override fun isSortEnabled(): Boolean {
            TODO()
        }

        override fun isShareEnabled(): Boolean {
            TODO()
        }
    }
}
