/*
 * Supplies the cookies policy text as a label, read fresh on each access; a null data,
 * cookiesPolicy or text yields an empty string.
 */
package cookiespolicy2

import injection.config.AppScope
import app.labels.Labeled
import com.squareup.anvil.annotations.ContributesBinding
import cookiespolicy.CookiesPolicyDataSource

@ContributesBinding(AppScope::class)
class CookiesPolicyTextProvider(
    private val configRepository: CookiesPolicyDataSource
) : Labeled {
    override val label: String
        get() = configRepository.data?.cookiesPolicy?.text ?: ""
}
