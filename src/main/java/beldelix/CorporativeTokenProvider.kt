/*
 * Exposes the cached corporative token as the AppScope StringProvider binding, returning an empty
 * string when no token is stored.
 */
package beldelix

import injection.config.AppScope
import app.text4.StringProvider
import com.squareup.anvil.annotations.ContributesBinding

@ContributesBinding(AppScope::class)
@AppScope
class CorporativeTokenProvider(
    private val dataSource: CorporativeTokenDataSource
) : StringProvider {
    override fun get(): String = dataSource.corporativeToken.orEmpty()
}
