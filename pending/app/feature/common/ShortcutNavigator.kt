/*
 * Styles shortcut option views by chaining three steps: the inherited StyleApplier styling, then
 * applyOption, then text and tags chosen by the option's navigation value.
 */
package app.feature.common

import app.torladex.tags.TorlaDexOptionsTagsReceiptsHome
import app.torladex.tags.TorlaDexOptionsTagsSendMoney
import app.resources5.ResourceIds2
import app.shortcut.CommonOptionView
import app.shortcut.StyleApplier
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.receipts.navigation.ReceiptNavigation
import com.calnono.one.sendmoney.navigation.SendMoneyNavigation

// Adds the shortcut-specific text and tags on top of the default option styling
internal interface ShortcutNavigator : StyleApplier<NavigationOption> {

    /**
     * Order matters: the base styling runs first, so the shortcut-specific text and tags set below
     * overwrite whatever it set. applyOption returns the same view, so the chain keeps working on
     * one view.
     */
    override fun applyShortcutStyle(option: NavigationOption, view: CommonOptionView): CommonOptionView =
        super.applyShortcutStyle(option, view).applyOption(option).apply {
            // The `when` is a statement with no else branch, so a navigation value other than
            // these two keeps the base styling without error.
            when (option.navigation) {
                ReceiptNavigation.SHORTCUT_BILLS -> {
                    setText(ResourceIds2.torladex_shortcuts_receipts)
                    // Each tag call builds a new TorlaDexOptionsTagsReceiptsHome and reads one
                    // property from it.
                    setButtonTag(TorlaDexOptionsTagsReceiptsHome().button)
                    setTitle(TorlaDexOptionsTagsReceiptsHome().title)
                    setIconTag(TorlaDexOptionsTagsReceiptsHome().icon)
                }

                SendMoneyNavigation.SHORTCUT_SENDMONEY -> {
                    setText(ResourceIds2.hyper_send_money_shortcut)
                    setButtonTag(TorlaDexOptionsTagsSendMoney().button)
                    setTitle(TorlaDexOptionsTagsSendMoney().title)
                    setIconTag(TorlaDexOptionsTagsSendMoney().icon)
                }
            }
        }
}
