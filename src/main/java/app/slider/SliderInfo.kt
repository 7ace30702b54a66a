/*
 * Last slider value plus its change lambda; toString prints the lambda's class name.
 */
package app.slider

internal class SliderInfo(
    val puckPosition: Float,
    val source: (Float) -> Unit
) {
    override fun toString(): String {
        return "SliderInfo{" +
                "puckPosition=" + puckPosition +
                ", source=" + source.javaClass.name +
                '}'
    }
}
