/*
 * Stores each new slider value in the finished callback before forwarding it, so the end of the
 * drag reports the last value.
 */
package app.slider

class SliderValueChangeCallback(
    private val onValueChange: (Float) -> Unit,
    private val onValueChangeFinished: SliderValueFinishedCallback,
) : (Float) -> Unit {

    override fun invoke(value: Float) {
        onValueChangeFinished.setCurrentValue(value)
        onValueChange(value)
    }
}
