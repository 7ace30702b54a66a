/*
 * Exposes the fixed path prefix "apps/SAN/" as its key, bound app-wide as the Keyed
 * implementation.
 */
package config.endpoint

import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import offers.list.Keyed

@ContributesBinding(AppScope::class)
@AppScope
class AppsPathProvider : Keyed {

    private val path = "apps/SAN/"

    override fun getKey(): String = path
}
