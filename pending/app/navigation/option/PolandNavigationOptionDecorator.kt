/*
 * Decorates a navigation option view in two passes, first the shared binder and then the Poland
 * decorator. It then applies local adjustments: an icon tint for tintable icons, no description,
 * and dedicated texts for three options.
 */
package app.navigation.option

import app.activity.result.ColorIds
import app.navigation.binding.NavigationOptionViewBinder
import app.navigation.deeplink.PolandOptionDecorator
import app.resources5.ResourceIds2
import app.shortcut.CommonOptionView
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.pl.blik.common.BlikNavigation
import com.calnono.one.pl.valsarex.common.ValsarexNavigation
import com.calnono.one.sendmoney.navigation.SendMoneyNavigation

/**
 * Applies the common decorator and then the Poland decorator to an option view,
 * clears its description and sets dedicated texts for selected options.
 */
class PolandNavigationOptionDecorator(
    private val polandDecorator: PolandOptionDecorator,
    private val commonDecorator: NavigationOptionViewBinder,
) : PolandOptionDecorator {
    override fun decorate(item: NavigationOption, optionView: CommonOptionView): CommonOptionView {
        // The common binding runs first, so the Poland decorator works on its result and may
        // override it.
        val commonView = commonDecorator.bindView(item, optionView)
        val polandView = polandDecorator.decorate(item, commonView)

        if (polandView.isIconTintable) {
            polandView.iconColor = ColorIds.iconTint
        }
        // Clears any description that either decorator set, for every option.
        polandView.description = null

        // Options other than the three listed keep the text the decorators gave them.
        when (item.navigation) {
            BlikNavigation.BLIK_CODE -> {
                polandView.text = ResourceIds2.evtaRelOptionText
                polandView.description = null
            }
            ValsarexNavigation.TRANSPORT -> {
                polandView.text = ResourceIds2.transportOptionText
                polandView.description = null
            }
            SendMoneyNavigation.SHORTCUT_SENDMONEY -> {
                polandView.text = ResourceIds2.sendMoneyOptionText
                polandView.description = null
            }
        }

        return polandView
    }
}
