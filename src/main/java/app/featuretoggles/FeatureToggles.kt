/*
 * Declares five feature checks that all default to enabled, and binds an implementation overriding
 * none of them into AppScope through Anvil.
 */
package app.featuretoggles

import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
interface FeatureToggles {
    fun isFeatureOneEnabled(): Boolean = true
    fun isFeatureTwoEnabled(): Boolean = true
    fun isFeatureThreeEnabled(): Boolean = true
    fun isFeatureFourEnabled(): Boolean = true
    fun isFeatureFiveEnabled(): Boolean = true


    @ContributesBinding(AppScope::class)
    class DefaultFeatureToggles : FeatureToggles
}
