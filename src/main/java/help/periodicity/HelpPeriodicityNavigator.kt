/*
 * Contract for applying styles to navigation options and for showing the periodicity help icon
 * inside a supplied image view.
 */
package help.periodicity

import androidx.appcompat.widget.AppCompatImageView
import app.shortcut.StyleApplier
import com.calnono.one.domain.common.navigation.NavigationOption

interface HelpPeriodicityNavigator : StyleApplier<NavigationOption> {

    fun showHelpPeriodicityIcon(icnHelpPeriodicity: AppCompatImageView)
}
