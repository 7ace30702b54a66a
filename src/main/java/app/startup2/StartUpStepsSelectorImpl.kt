/*
 * Returns the kids or the adult step provider depending on one flag, and is bound through Anvil as
 * the app-scoped StartUpStepsSelector.
 */
package app.startup2

import injection.config.AppScope
import com.squareup.anvil.annotations.ContributesBinding

@AppScope
@ContributesBinding(AppScope::class)
class StartUpStepsSelectorImpl(
    private val kidsStartUpStepsProvider: StartUpStepsProvider,
    private val adultStartUpStepsProvider: StartUpStepsProvider,
) : StartUpStepsSelector {

    override fun selectSteps(isKid: Boolean): StartUpStepsProvider {
        return if (isKid) {
            kidsStartUpStepsProvider
        } else {
            adultStartUpStepsProvider
        }
    }
}
