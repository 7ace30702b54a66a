/*
 * Singleton with no overrides, so it exposes the interface's default decoration.
 */
package radiobutton

internal class RadioButtonDecorationDefaults private constructor() : RadioButtonDecoration {

    /*region Public Values*/
    companion object {
        val DEFAULT = RadioButtonDecorationDefaults()
    }
    /*endregion*/
}
