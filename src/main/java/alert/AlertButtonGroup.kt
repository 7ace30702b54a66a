/*
 * Pairs an ordered list of alert buttons with one button direction value.
 */
package alert

import com.calnono.one.components.view.bottomsheet.OneAlertButtonDirection

class AlertButtonGroup(
    val direction: OneAlertButtonDirection,
    val buttons: List<AlertButton>
)
