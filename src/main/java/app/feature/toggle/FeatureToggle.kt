/*
 * Declares a toggle whose default isEnabled always returns true, and binds the empty
 * FeatureToggleImpl as its singleton implementation through Anvil.
 */
package app.feature.toggle

import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject
import javax.inject.Singleton

interface FeatureToggle {
    fun isEnabled(): Boolean = true

    @Singleton
    @ContributesBinding(scope = Singleton::class)
    class FeatureToggleImpl @Inject constructor() : FeatureToggle
}
