/*
 * Supplies the app-scoped help-periodicity navigator: it styles a navigation option view in three
 * nested steps and makes the periodicity help icon visible.
 */
package blik.date

import androidx.appcompat.widget.AppCompatImageView
import injection.config.AppScope
import app.common.view.setVisible
import app.navigation.binding.NavigationOptionViewBinder
import app.navigation.deeplink.PolandOptionDecorator
import app.shortcut.CommonOptionView
import com.calnono.one.domain.common.navigation.NavigationOption
import com.squareup.anvil.annotations.ContributesBinding
import help.periodicity.HelpPeriodicityNavigator
import javax.inject.Inject

@ContributesBinding(AppScope::class)
internal class NavigationOptionDecorator @Inject constructor(
    private val polandOptionDecorator: PolandOptionDecorator,
    private val commonOptionDecorator: NavigationOptionViewBinder
) : HelpPeriodicityNavigator {

    override fun NavigationOption.decorateOption(
        navigationView: CommonOptionView
    ): CommonOptionView {
        // The steps run inside out: the common binder binds the view first, then the default
        // decoration is applied, and the Poland decorator runs last, so its changes sit on top of
        // both.
        return polandOptionDecorator.decorate(
            this,
            applyDefaultDecoration(this, commonOptionDecorator.bindView(this, navigationView))
        )
    }

    override fun showHelpPeriodicityIcon(icnHelpPeriodicity: AppCompatImageView) {
        // Visibility is set here with no condition, so every icon passed in is shown.
        icnHelpPeriodicity.setVisible()
    }
}
