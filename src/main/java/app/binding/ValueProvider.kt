/*
 * Integer provider whose Default implementation, bound in AppScope, always returns zero.
 */
package app.binding

import injection.config.AppScope
import com.squareup.anvil.annotations.ContributesBinding

interface ValueProvider {
    fun getValue(): Int = 0

    @ContributesBinding(AppScope::class)
    @AppScope
    class Default : ValueProvider
}
