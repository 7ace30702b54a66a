/*
 * Runs when a slider drag ends. With capture off it only forwards the app's callback. With capture
 * on it builds a new clock, action factory and reporter on every call and reports the last value
 * recorded by setCurrentValue, which the change callback calls for each value.
 */
package app.slider

import androidx.compose.ui.Modifier
import app.agent.AgentConfig
import app.agent.TimeSources
import app.logging.AgentLog
import app.measure.ClockMeasurementSource
import app.measure.MeasurementSource
import app.useraction.DefaultUserActionFactory
import app.useraction.UserActionFactory
import com.dynatrace.android.compose.SemanticsManager

class SliderValueFinishedCallback(
    private val onValueChange: (Float) -> Unit,
    private val modifier: Modifier,
    private val onValueChangeFinished: (() -> Unit)?,
    private val useSemantics: Boolean
) :
    () -> Unit {
    /**
     * Stays 0.0f until the first setCurrentValue call, so a finish before any change reports 0.0.
     */
    private var currentValue: Float = 0.0f
    private val tag = AgentConfig.TAG_PREFIX + "SliderValueFinishedCallback"

    override fun invoke() {
        // The flag is read on each call, so switching capture takes effect on the next finish.
        if (AgentConfig.ENABLED.get().not()) {
            // Not capturing: only forward the callback
            onValueChangeFinished?.invoke()
        } else {
            val clock: MeasurementSource = ClockMeasurementSource(TimeSources.SYSTEM)
            val actionFactory: UserActionFactory = DefaultUserActionFactory()
            // The app's onValueChange is the source, so the class name of that lambda is what gets
            // reported.
            val sliderInfo = SliderInfo(puckPosition = currentValue, source = onValueChange)
            if (AgentConfig.DEBUG) {
                AgentLog.debug(tag, "onUA: $sliderInfo")
            }
            val reporter = SliderActionReporter(
                measurementProvider = clock,
                userActionFactory = actionFactory,
                sliderInfo = sliderInfo,
                semanticsName = SemanticsManager.g(modifier),
                useSemantics = useSemantics
            )
            reporter.reportValueChangeFinished(onValueChangeFinished = onValueChangeFinished)
        }
    }

    fun setCurrentValue(value: Float) {
        currentValue = value
    }
}
