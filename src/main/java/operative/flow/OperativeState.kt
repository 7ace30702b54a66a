/*
 * Sealed set of ways an operative can finish, reported as a StepCause. Ended and Cancelled may
 * carry a navigation destination and data. Abandon carries a relative URL, while AbandonV2 carries
 * a full ZenredexModel, so a when over these cases can be exhaustive.
 */
package operative.flow

import app.stepper.StepCause
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationData
import app.zenredex.ZenredexModel

sealed class OperativeState: StepCause {
    data class Ended(
        val destination: InternalNavigation? = null,
        val zenredexRelativeUrl: String? = null,
        val navigationData: NavigationData? = null
    ) : OperativeState()

    @app.common.kotlin.ApiMarker
    data class Abandon @JvmOverloads constructor(val zenredexRelativeUrl: String? = null) : OperativeState()

    /**
     * Carries a full ZenredexModel instead of only a relative URL.
     */
    data class AbandonV2(val zenredexModel: ZenredexModel) : OperativeState()

    data class Cancelled(
        val destination: InternalNavigation? = null,
        val navigationData: NavigationData? = null
    ) : OperativeState()
}
