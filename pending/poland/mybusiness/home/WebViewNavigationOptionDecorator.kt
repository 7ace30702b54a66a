/*
 * Styles shortcut option views according to their navigation target. applyStyle builds a new
 * CommonOptionView. It sets the label and icon for five web-view targets, plus tags for the POS
 * and deposit ones, and hands every other target to applyNavigationShortcut. Afterwards it copies
 * the resulting text into the description.
 */
package poland.mybusiness.home

import app.ids3.IconKeys
import app.resids2.DrawableIds
import app.resources5.ResourceIds2
import app.shortcut.CommonOptionView
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.pl.webview.common.PolandWebViewNavigation
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import navigation.shortcuts2.NavigationOptionBinder
import navigation.shortcuts2.NavigationOptionBinding
import navigation.shortcuts2.applyNavigationShortcut

/**
 * The replaces argument makes this class the NavigationOptionBinder in AppScope instead of
 * NavigationOptionBinding's contribution.
 */
@AppScope
@ContributesBinding(AppScope::class, replaces = [NavigationOptionBinding::class])
class WebViewNavigationOptionDecorator : NavigationOptionBinder {
    override fun applyStyle(item: NavigationOption, optionView: CommonOptionView): CommonOptionView {
        // The view is created fresh here and returned. Styling is applied to this new view, not to
        // the optionView argument.
        var view = CommonOptionView().apply {
            when (item.navigation) {
                PolandWebViewNavigation.E_LEASING -> {
                    setText(ResourceIds2.shortcuts_item_e_leasing)
                    setIcon(IconKeys.EInvoice)
                    setIconTintable(false)
                }

                PolandWebViewNavigation.E_HEALTH -> {
                    setText(ResourceIds2.health_center_wsm_shortcut_label)
                    setIcon(IconKeys.FolderAdd)
                    setIconTintable(false)
                }

                PolandWebViewNavigation.FACTORING -> {
                    setText(ResourceIds2.onb_factoring_shortcut_label)
                    setIcon(IconKeys.BriefcaseHand)
                    setIconTintable(false)
                }

                PolandWebViewNavigation.POS_TERMINAL -> {
                    setText(ResourceIds2.onb_pos_shortcut_label)
                    setIcon(IconKeys.Scanning)
                    setIconTintable(false)
                    // Only the POS and deposit branches set button, icon and label tags. Other
                    // branches leave the tags to CommonOptionView defaults or to
                    // applyNavigationShortcut.
                    setButtonTag("shortcut_pos")
                    setIconTag("btn_pos")
                    setLabelTag("text_pos")
                }

                // Both deposit targets share one label, icon and tag set, so the two look
                // identical.
                PolandWebViewNavigation.OPEN_DEPOSIT_COMPANY,
                PolandWebViewNavigation.DEPOSIT_OPEN -> {
                    setText(ResourceIds2.onb_new_deposit_shortcut_label)
                    setIcon(DrawableIds.slide6)
                    setIconTintable(false)
                    setButtonTag("shortcut_deposit")
                    setIconTag("btn_deposit")
                    setLabelTag("text_deposit")
                }

                else -> applyNavigationShortcut(this, item)
            }
        }
        // Description for all cases
        view.apply {
            // This runs after the when, so the description mirrors the text of whichever branch
            // ran, fallback included. For example, for E_LEASING the description is the e-leasing
            // label text.
            view.setDescription(
                view.text
            )
        }
        return view
    }
}
