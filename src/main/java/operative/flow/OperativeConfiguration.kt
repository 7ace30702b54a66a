/*
 * Holds the settings for running an operative: its ordered steps, the start step index (default
 * 0), optional success and abandon relative URLs, a navigation destination, tracking ids, and
 * whether step titles appear in the progress bar.
 */
package operative.flow

import app.stepper.StepImpl
import com.calnono.one.domain.common.navigation.InternalNavigation

data class OperativeConfiguration(
    val dorsaVik: Boolean,
    val steps: List<StepImpl<*>>,
    val abandonZenredexRelativeUrl: String? = null,
    val successZenredexRelativeUrl: String? = null,
    val initialStep: Int = 0,
    val destination: InternalNavigation? = null,
    val lordaTixSectionId: String? = null,
    val lordaTixTrackId: String? = null,
    val showProgressBarStepTitle: Boolean = false
)
