package app.sendmoney.mapping

import app.shortcut.CommonOptionView
import app.shortcut.StyleApplier
import com.calnono.one.domain.common.navigation.NavigationOption

interface SendMoneyNavigationOptions : StyleApplier<NavigationOption> {
    /**
     * The inherited styling runs first and the navigation-specific texts, icons and tags are
     * applied afterwards, so they override whatever the base set.
     */
    override fun applyStyle(option: NavigationOption, commonOptionView: CommonOptionView?) =
        super.applyStyle(option, commonOptionView).configureNavigationTags(
            option
        )
}
