/*
 * Customizes how navigation shortcut options are drawn. The default binding from
 * NavigationOptionViewBinder runs first. This decorator then overrides text, artwork, colors and
 * test tags according to the option's navigation and marks the view active or inactive. Only two
 * instances exist, one per flag, and forActive hands them out.
 */
package com.calnono.one.helloworld.ui.feature.sample.compose.ui

import app.navigation.binding.NavigationOptionViewBinder
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.LegacyNavigation
import com.calnono.one.domain.common.navigation.NavigationOption
import drawables.DrawableIds
import kotlin.random.Random
import app.activity.result.ColorIds
import app.activity.result.IdIds
import app.shortcut.CommonOptionView
import app.shortcut.ShortcutLabel
import strings.StringIds

private class ShortcutOptionDecorator(
    private val active: Boolean
) : NavigationOptionViewBinder {

    override fun bindView(item: NavigationOption, optionView: CommonOptionView): CommonOptionView {
        // super.bindView runs the interface's default binding. Every setter below then acts on the
        // view it returns, and that same view is what this method returns.
        with(super.bindView(item, optionView)) {
            when (item.navigation) {
                CoreNavigation.SHORTCUT_ANALYSIS -> {
                    setText(StringIds.bizumText)
                    setBg(DrawableIds.bizumBackground)
                    setIconColor(ColorIds.bizumColor)
                    setTextColor(ColorIds.bizumColor)
                    setFont(IdIds.bizumFont)
                    setButtonTag("shortcut_bizum")
                    setIconTag("btn_bizum")
                    setLabelTag("text_bizum")
                }
                // The offer shortcut clears the text, icon and background image and shows an image
                // loaded from a fixed address instead.
                LegacyNavigation.SHORTCUT_OFFER_2 -> {
                    setText(null)
                    setIcon(null)
                    setImageBackground(null)
                    setOfferUrl("https://assets.example/img/dummys/offer_auto.png")
                    setTitleTag(ShortcutLabel.OfferDescription("offer"))
                    setButtonTag("shortcut_offer")
                }
                CoreNavigation.SHORTCUT_BRANCH_LOCATOR -> {
                    setText(StringIds.atmText)
                    setLabelTag("text_atm")
                }
                else -> {
                    // Any other shortcut gets a randomly chosen label
                    when (Random.nextInt(from = 1, until = 10)) {
                        in 1..2 -> {
                            // nextInt excludes its until bound, so the draw is 1 to 9. Values 1–2
                            // (2 in 9) give ShortlyLabel, 3–4 (2 in 9) give NewLabel and 5–9 (5 in
                            // 9) leave the title empty. The label can therefore change each time
                            // the view is bound.
                            setTitleTag(ShortcutLabel.ShortlyLabel())
                        }
                        in 3..4 -> {
                            setTitleTag(ShortcutLabel.NewLabel(StringIds.newLabelText))
                        }
                        else -> {
                            setTitleTag(ShortcutLabel.Empty)
                        }
                    }
                    setButtonTag("shortcut_other")
                    setLabelTag("text_other")
                }
            }
            // Runs after every branch, so the active flag is applied whatever the navigation.
            setActive(active)
            return this
        }
    }

    companion object {
        /**
         * Sharing works because the decorator's only state is its immutable active flag.
         */
        private val inactiveInstance = ShortcutOptionDecorator(active = false)
        private val activeInstance = ShortcutOptionDecorator(active = true)

        fun forActive(active: Boolean): ShortcutOptionDecorator =
            if (active) activeInstance
            else inactiveInstance
    }
}
