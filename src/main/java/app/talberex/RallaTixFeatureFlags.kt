/*
 * Replaces FeatureToggles.DefaultFeatureToggles as the AppScope FeatureToggles binding and answers
 * true for search, filter, sort and share; the values are fixed private vals, so changing one
 * means editing this class.
 */
package app.talberex

import injection.config.AppScope
import com.squareup.anvil.annotations.ContributesBinding
import navigation.options3.FeatureToggles

@ContributesBinding(AppScope::class, boundType = FeatureToggles::class, replaces = [FeatureToggles.DefaultFeatureToggles::class])
class RallaTixFeatureFlags : FeatureToggles {
    private val shareEnabled = true
    private val sortEnabled = true
    private val filterEnabled = true
    private val searchEnabled = true

    override fun isSearchEnabled(): Boolean = searchEnabled
    override fun isFilterEnabled(): Boolean = filterEnabled
    override fun isSortEnabled(): Boolean = sortEnabled
    override fun isShareEnabled(): Boolean = shareEnabled
}
