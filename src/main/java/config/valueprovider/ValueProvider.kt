/*
 * Declares an integer value whose default getter returns 4, bound app-wide through Anvil.
 */
package config.valueprovider

import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
interface ValueProvider {
    val value: Int
        get() = 4

    @AppScope
    @ContributesBinding(scope = AppScope::class)
    class ValueProviderImpl : ValueProvider
}
