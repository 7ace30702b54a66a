/*
 * Describes how a radio button looks: its size, access state and icon set. The label style and the
 * icon come from these three properties. Every member has a default body, so an implementation
 * overrides only what it changes. The defaults are LARGE, Enabled and an icon set built with
 * RadioButtonIconsBuilder. The default icons getter builds a new set on every read.
 */
package radiobutton

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import app.ui.wrapper.FlameImage
import theme.FlameTheme
import com.calnono.flame.components.view.v2.selectable.radiobutton.RadioButtonSize

internal interface RadioButtonDecoration {

    /*region Composable Functions*/
    @Composable
    fun labelStyle(
        accessibility: RadioButtonAccessibility,
        theme: FlameTheme
    ): TextStyle = when (size) {
        // The when must cover every RadioButtonSize, so a new size needs its own branch here. The
        // font scaling comes from the accessibility data, not from this decoration.
        RadioButtonSize.LARGE -> theme.decisionTypography.bodyLargeDefault(accessibility.fontScaling)
        RadioButtonSize.MEDIUM -> theme.decisionTypography.bodyMediumDefault(accessibility.fontScaling)
    }
    /*endregion*/

    /*region Public Functions*/
    @Composable
    fun icon(selected: Boolean): FlameImage = with(state) {
        // Reads state and icons on every call and picks one of ten icon getters by the selection
        // flag and the access mode. For example, selected = true with state Error returns
        // icons.errorSelected().
        when {
            selected -> when (this) {
                AccessMode.Disabled -> icons.disabledSelected()
                AccessMode.Enabled -> icons.enabledSelected()
                AccessMode.ReadOnly -> icons.readOnlySelected()
                AccessMode.Error -> icons.errorSelected()

                AccessMode.Link -> icons.linkSelected()
            }
            else -> when (this) {
                AccessMode.Disabled -> icons.disabledNotSelected()
                AccessMode.Enabled -> icons.enabledNotSelected()
                AccessMode.ReadOnly -> icons.readOnlyNotSelected()
                AccessMode.Error -> icons.errorNotSelected()

                AccessMode.Link -> icons.linkNotSelected()
            }
        }
    }
    /*endregion*/

    /*region Public Properties*/
    val icons: RadioButtonIcons
        get() = RadioButtonIconsBuilder().build()

    val size: RadioButtonSize
        get() = RadioButtonSize.LARGE

    val state: AccessMode
        get() = AccessMode.Enabled
    /*endregion*/
}
