/*
 * Turns the end of a slider drag into a user action: a builder is opened with a measurement
 * reading, tagged with value and type, and finished only after the app's callback returns.
 */
package app.slider

import app.measure.MeasurementSource
import app.useraction.UserActionFactory
import com.dynatrace.android.compose.b_2

internal class SliderActionReporter(
    private val measurementProvider: MeasurementSource,
    private val userActionFactory: UserActionFactory,
    private val sliderInfo: SliderInfo,
    private val semanticsName: String,
    private val useSemantics: Boolean
) {
    fun reportValueChangeFinished(onValueChangeFinished: (() -> Unit)?) {
        val builder = userActionFactory.create(
            b_2.d(sliderInfo, semanticsName, !useSemantics),
            measurementProvider.read()
        )
        builder.addParameter("function", sliderInfo.source.javaClass.name)
        // The value is written as float text, so a puck at 0.5f gives "0.5".
        builder.addParameter("toState", sliderInfo.puckPosition.toString())
        builder.addParameter("type", "slide")
        onValueChangeFinished?.invoke()
        builder.finish()
    }
}
