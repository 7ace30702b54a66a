/*
 * A FlagProvider bound into the app scope whose flag is always null; the Nothing? return narrows
 * Boolean?.
 */
package feature.uri

import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
@AppScope
@ContributesBinding(scope = AppScope::class)
class NullFlagProvider : FlagProvider {
    override fun getFlag(): Nothing? = null
}
