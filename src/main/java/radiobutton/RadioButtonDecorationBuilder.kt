/*
 * Assembles a RadioButtonDecoration from an existing one, or from
 * RadioButtonDecorationDefaults.DEFAULT when no source is given. Icons are fixed at construction;
 * size and state can be changed. build() returns a new RadioButtonDecorationData each time.
 */
package radiobutton

import com.calnono.flame.components.view.v2.selectable.radiobutton.RadioButtonSize

internal class RadioButtonDecorationBuilder(
    source: RadioButtonDecoration? = null
) {

    /*region Private Properties*/
    private var icons: RadioButtonIcons =
        source?.icons ?: RadioButtonDecorationDefaults.DEFAULT.icons

    /**
     * The source's properties are non-null, so the default applies only when the source itself is
     * null.
     */
    private var size: RadioButtonSize =
        source?.size ?: RadioButtonDecorationDefaults.DEFAULT.size

    private var state: AccessMode =
        source?.state ?: RadioButtonDecorationDefaults.DEFAULT.state
    /*endregion*/

    /*region Public Functions*/
    fun build(): RadioButtonDecoration =
        RadioButtonDecorationData(
            icons = this.icons,
            size = this.size,
            state = this.state
        )
    /**
     * Changes which typography labelStyle picks on the built decoration.
     */
    fun setSize(size: RadioButtonSize){
        this.size = size
    }

    /**
     * Changes which icon getters icon() uses for the selected and unselected states.
     */
    fun setState(state: AccessMode) {
        this.state = state
    }
    /*endregion*/
}
