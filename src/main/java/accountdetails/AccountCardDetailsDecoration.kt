/*
 * Groups how the account card is drawn: whether its toggle switch shows, the toggle's decoration,
 * and the separators used for digits.
 */
package accountdetails

import com.calnono.flame.components.view.v2.selectable.toggleswitch.ToggleSwitchDecoration
import com.calnono.flame.components.view.v2.text.figures.FiguresDecoration

data class AccountCardDetailsDecoration(
    val isToggleSwitchVisible: Boolean,
    val toggleDecoration: ToggleSwitchDecoration,
    val digitSeparators: FiguresDecoration.DigitSeparators
)
