/*
 * Exposes optional integer bounds; the bound Impl returns null for both min and max on every read,
 * so it sets neither bound.
 */
package app.payments

import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
interface IntBoundsProvider {
    val min: Int?
    val max: Int?

    @ContributesBinding(AppScope::class)
    class IntBoundsProviderImpl() : IntBoundsProvider {
        override val min: Int?
            get() = null
        override val max: Int?
            get() = null
    }
}
