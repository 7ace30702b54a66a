/*
 * Decorates navigation option views, adding share styling on top of the inherited StyleApplier
 * decoration when the option targets system share.
 */
package fund.presentation

import app.ids3.IconKeys
import app.shortcut.CommonOptionView
import app.shortcut.StyleApplier
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.NavigationOption
import funds.labels.TextKey

interface ShareNavigationOptions : StyleApplier<NavigationOption> {

    override fun decorate(
        navigationOption: NavigationOption,
        commonOptionView: CommonOptionView,
    ): CommonOptionView {
        // The inherited decoration runs first, so the share icon and tags set afterwards override
        // it; other navigations return the base decoration unchanged.
        return super.decorate(
            navigationOption,
            commonOptionView,
        ).also { view ->
            if (navigationOption.navigation == CoreNavigation.SHARE_SYSTEM) {
                view.setIcon(IconKeys.shareIcon)
                view.setIconTintable(false)
                view.setButtonTag(TextKey.FundsButtonKey.FundsShareButton.label.text)
                view.setLabelTag(TextKey.FundsButtonKey.FundsShareLabel.label.text)
            }
        }
    }
}
